/*
 * The phone's own apps and services that the app hands work to, played here as the device does its part:
 * the photo picker and the camera (answering with a photo of a given size and colour), the speech recogniser
 * (hearing the words a user says), the media player (playing what a URL serves), and the GPU's texture limit.
 */
package co.syvitro.android.wind.q.start.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

public final class PhoneApps {

    private PhoneApps() {
    }

    /**
     * The phone's photo: WIDTHxHEIGHT,#RRGGBB (e.g. 400x300,#1E78C8), the picture the gallery picker and the camera
     * give; null: none set.
     */
    public static byte[] photo(String spec) {
        if (spec == null || spec.isEmpty()) return null;
        String[] parts = spec.split(",");
        String[] size = parts[0].trim().split("x");
        Bitmap bitmap = Bitmap.createBitmap(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(parts.length > 1 ? Color.parseColor(parts[1].trim()) : Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    /**
     * The picker or the camera answers the activity that asked (GET_CONTENT of images, IMAGE_CAPTURE) with the photo:
     * the picker with a content URI serving it, the camera by writing it where the app asked. Returns false for
     * other intents.
     */
    public static boolean answer(Activity asking, Intent intent, byte[] photo) {
        if (photo == null) return false;
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && intent.getType() != null && intent.getType().startsWith("image/")) {
            Uri picked = Uri.parse("content://media/external/images/media/" + Arrays.hashCode(photo));
            shadowOf(asking.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(photo));
            shadowOf(asking).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(picked));
            return true;
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = asking.getContentResolver().openOutputStream(output)) {
                out.write(photo);
            } catch (IOException | RuntimeException e) {
                shadowOf(asking).receiveResult(intent, Activity.RESULT_CANCELED, null);
                return true;
            }
            shadowOf(asking).receiveResult(intent, Activity.RESULT_OK, new Intent());
            return true;
        }
        return false;
    }

    /**
     * The phone has a speech recogniser: an activity for RECOGNIZE_SPEECH and the recognition service that
     * SpeechRecognizer binds.
     */
    public static void speechRecogniser(Context context) {
        ResolveInfo activity = new ResolveInfo();
        activity.activityInfo = new ActivityInfo();
        activity.activityInfo.packageName = "com.example.speech";
        activity.activityInfo.name = "com.example.speech.Recognise";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), activity);
        ResolveInfo service = new ResolveInfo();
        service.serviceInfo = new ServiceInfo();
        service.serviceInfo.packageName = "com.example.speech";
        service.serviceInfo.name = "com.example.speech.RecognitionService";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent("android.speech.RecognitionService"), service);
    }

    /** The user says these words to the recogniser listening last: it hears them as it goes, then in full. */
    public static boolean say(String words) {
        SpeechRecognizer recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
        if (recognizer == null) return false;
        Bundle heard = new Bundle();
        heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(words)));
        shadowOf(recognizer).triggerOnPartialResults(heard);
        shadowOf(recognizer).triggerOnResults(heard);
        return true;
    }

    /** The phone's media player plays what an http(s) address serves: a WAV's length is its playing time. */
    public static void mediaPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            String address = org.robolectric.util.ReflectionHelpers.getField(source, "dataSource");
            if (address == null || !address.startsWith("http")) return null;
            try (InputStream in = new URL(address).openStream()) {
                ByteBuffer wav = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                int millis = wav.limit() < 44 ? 0 : (int) (wav.getInt(40) * 1000L / Math.max(1, wav.getInt(28)));
                System.out.println("  (the phone plays " + address + ": " + millis + " ms)");
                return new ShadowMediaPlayer.MediaInfo(millis, 0);
            } catch (IOException e) {
                return null;
            }
        });
    }

    /**
     * The GPU's largest texture: the cropper asks the GPU (EGL) for it once and keeps the answer; the host has no GPU
     * driver, so the device's answer is given: 4096 pixels.
     */
    public static void gpuTextureLimit() throws ReflectiveOperationException {
        java.lang.reflect.Field limit = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        limit.setAccessible(true);
        limit.setInt(null, 4096);
    }
}
