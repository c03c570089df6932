package co.syvitro.android.wind.q.start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.start.device.DeviceRunner;
import stubs.backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher would, with Robolectric as its host: the real Application (Q) and MainActivity,
 * against the backend stand-in on loopback. Run with {@code mvn -B test -Pstart} (see README).
 * <ul>
 *   <li>{@code -Dstart.uri=...}: the intent's data (a deep link such as myq://deeplink/screen/login)</li>
 *   <li>{@code -Dstart.extras=key=value,...}: string extras</li>
 *   <li>{@code -Ddevice.location=LAT,LON}: the device's location fix (location allowed); {@code -Ddevice.gms=false},
 *       {@code -Ddevice.hms=true}: a device without Google Play services, with Huawei Mobile Services (DeviceRunner)</li>
 *   <li>{@code -Dstart.actions=...}: what a user does, separated by ';': {@code type:ID=TEXT}, {@code click:ID},
 *       {@code back}, {@code wait:MS}, {@code show} (print the screen now)</li>
 * </ul>
 * It prints the visible views' ids and texts and writes target/start/screen.png.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Started before the app's process (see DeviceRunner); none when the tests' base has already pointed the
     * app at its own (they use settle and show).
     */
    private static final Backend started = System.getProperty("q.api.base_url") == null ? startBackend() : null;

    private static Backend startBackend() {
        try {
            Backend b = Backend.start();
            b.pointAppAtMe();
            return b;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void start() throws Exception {
        try (Backend backend = started) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            String uri = System.getProperty("start.uri", "");
            if (!uri.isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            }
            for (String kv : System.getProperty("start.extras", "").split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) intent.putExtra(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
            }
            locate(System.getProperty("device.location", ""));
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            settle(3000);
            FragmentActivity activity = controller.get();
            for (String action : System.getProperty("start.actions", "").split(";")) {
                action = action.trim();
                if (!action.isEmpty()) act(activity, action);
            }
            show(activity);
            shot(activity, new File(System.getProperty("start.out", "target/start"), "screen.png"));
        }
    }

    /** -Ddevice.location=LAT,LON: the device has a location fix there, and the user allowed the app location. */
    private static void locate(String latLon) {
        if (latLon.isEmpty()) return;
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager lm = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(Double.parseDouble(latLon.split(",")[0].trim()));
        fix.setLongitude(Double.parseDouble(latLon.split(",")[1].trim()));
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
    }

    private static void act(FragmentActivity activity, String action) {
        System.out.println("> " + action);
        if (action.equals("back")) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (action.equals("show")) {
            show(activity);
            return;
        } else if (action.startsWith("wait:")) {
            settle(Long.parseLong(action.substring(5)));
            return;
        } else if (action.startsWith("click:")) {
            View v = find(activity, action.substring(6));
            v.performClick();
        } else if (action.startsWith("type:")) {
            String rest = action.substring(5);
            int eq = rest.indexOf('=');
            View v = find(activity, rest.substring(0, eq));
            ((TextView) v).setText(rest.substring(eq + 1));
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
        settle(2000);
    }

    private static View find(FragmentActivity activity, String name) {
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        View root = activity.getWindow().getDecorView();
        View found = id == 0 ? null : findShown(root, id);
        if (found == null) throw new IllegalArgumentException("no visible view with id " + name);
        return found;
    }

    private static View findShown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findShown(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Runs the main looper until the background work (network, database) has had time to finish. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void show(FragmentActivity activity) {
        System.out.println("=== screen: " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), activity, 0);
        System.out.println("===");
    }

    private static void dump(View v, FragmentActivity activity, int depth) {
        if (!v.isShown()) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) != 0 ? name(activity, v.getId()) : null;
        String text = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        if (v instanceof EditText && ((EditText) v).getText().length() == 0 && ((EditText) v).getHint() != null) {
            text = "[" + ((EditText) v).getHint() + "]";
        }
        if (id != null || (text != null && !text.isEmpty())) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(v.getClass().getSimpleName());
            if (id != null) line.append(" #").append(id);
            if (text != null && !text.isEmpty()) line.append(" \"").append(text.replace('\n', ' ')).append('"');
            System.out.println(line);
        }
        if (v instanceof com.google.android.gms.maps.MapView) {
            // the map draws nothing here: its markers are told instead
            co.syvitro.android.wind.q.start.device.ShadowMapView map = org.robolectric.shadow.api.Shadow.extract(v);
            if (map.getMap() != null) {
                co.syvitro.android.wind.q.start.device.ShadowGoogleMap gm = org.robolectric.shadow.api.Shadow.extract(map.getMap());
                for (com.google.android.gms.maps.model.MarkerOptions m : gm.getMarkerOptions()) {
                    System.out.println("  ".repeat(depth + 1) + "marker " + m.getPosition().latitude + "," + m.getPosition().longitude + " \"" + m.getSnippet() + "\"");
                }
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), activity, depth + 1);
        }
    }

    private static String name(FragmentActivity activity, int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void shot(FragmentActivity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
