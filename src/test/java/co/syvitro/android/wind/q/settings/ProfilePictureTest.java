/*
 * Signs in, opens the picture option from the settings sheet and builds the image crop activity it
 * starts. Inside that activity the test picks the gallery from the source dialog and answers the
 * picker with a photo, then confirms the crop. It then waits for the backend to store the image,
 * for the signed-in user to hold the same image, and for the dashboard to replace its placeholder
 * drawable.
 */
package co.syvitro.android.wind.q.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;


import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.SignedInTest;
import co.syvitro.android.wind.q.activity.ImageCropActivity;
import co.syvitro.android.wind.q.start.device.PhoneApps;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile picture: picked from the gallery, cropped, sent, and shown on the dashboard. */
public class ProfilePictureTest extends SignedInTest {

    @Test
    public void aPickedAndCroppedPictureBecomesTheProfilePicture() throws Exception {
        PhoneApps.gpuTextureLimit();
        // The account starts with no picture, so a non-null value later can only come from this
        // upload.
        assertNull(backend.profileImage(Backend.MSISDN_A));
        signInClosingOffer();

        tap("thumbIV");
        tap("settingsIV/actionB");
        tap("changePicture");
        // The option starts the crop activity, which Robolectric does not launch, so the test
        // builds it from the intent.
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        ActivityController<ImageCropActivity> cropping = Robolectric.buildActivity(ImageCropActivity.class, crop).setup();
        ImageCropActivity cropActivity = cropping.get();
        settle(200);

        AlertDialog source = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("camera or gallery", source);
        // Item 1 of the camera-or-gallery dialog chooses the gallery.
        shadowOf(source).clickOnItem(1);
        settle(100);
        // The gallery request asks for any image type through ACTION_GET_CONTENT.
        ShadowActivity.IntentForResult gallery = shadowOf(cropActivity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        // The phone's picker answers with its photo.
        assertTrue(PhoneApps.answer(cropActivity, gallery.intent, PhoneApps.photo("400x300,#1E78C8")));
        String ok = cropActivity.getString(R.string.ok);
        // The crop screen is ready once the OK text appears among its texts.
        assertTrue(waitFor(() -> screenTextOf(cropActivity).contains(ok), 5000));

        cropActivity.findViewById(R.id.actionL).findViewById(R.id.actionB).performClick();
        // Allows up to 30 seconds for the crop and the upload.
        assertTrue(waitFor(() -> backend.profileImage(Backend.MSISDN_A) != null, 30000));
        assertTrue(waitFor(cropActivity::isFinishing, 5000));
        // The signed-in user's profile image is the same value the backend stored.
        assertEquals(backend.profileImage(Backend.MSISDN_A), WApplication.activeUser.getProfileImage());

        ImageView picture = (ImageView) shown(R.id.profilePicIV);
        Drawable placeholder = picture.getDrawable();
        // Compares by identity: it passes once the view holds a drawable other than the
        // placeholder it had first.
        assertTrue(waitFor(() -> picture.getDrawable() != placeholder, 5000));
    }

    /**
     * Joins the text of every TextView in the window depth-first, one per line, for substring
     * checks.
     */
    private static String screenTextOf(Activity a) {
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void texts(android.view.View v, StringBuilder sb) {
        if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) texts(((android.view.ViewGroup) v).getChildAt(i), sb);
        }
    }
}
