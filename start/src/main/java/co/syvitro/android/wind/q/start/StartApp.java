package co.syvitro.android.wind.q.start;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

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
 *   <li>{@code -Dstart.actions=...}: what a user does, separated by ';': {@code type:ID=TEXT}, {@code click:ID} (ID may be
 *       OUTER/INNER),
 *       {@code back}, {@code wait:MS}, {@code show} (print the screen now), {@code sms:MSISDN} (the stand-in's last
 *       code SMS to that number reaches the phone); in TEXT, {@code {otp:MSISDN}} stands for the code that SMS
 *       carries; {@code page:ID=N}: the user swipes the pager ID to page N; {@code expire}: the stand-in ends every
 *       session, as its time-out does; {@code pull:ID}: the user drags the view ID down with a finger and lets go
 *       (pull to refresh); {@code topup:MSISDN=CENTS}: the line is topped up elsewhere (a shop);
 *       {@code push:KEY=VALUE,...}: FCM delivers a data message with these keys to the
 *       app's messaging service (the shade's notifications are printed); {@code notification}: the user taps the
 *       newest notification; {@code grant:PERMISSION,...}: the user allows these (short names, e.g.
 *       READ_PHONE_STATE) in the system's permission prompt open, refusing its others; {@code deny}: refuses it all;
 *       {@code link:URI}: the user taps a link to the app; an ID may be {@code OUTER/INNER} or {@code TEXT>ID} (the view
 *       ID in the list row that shows TEXT)</li>
 *   <li>{@code -Ddevice.network=LTE}, {@code -Ddevice.sim=20209}: the phone's mobile data network and SIM operator;
 *       {@code -Dbackend.rate=BYTES}: the measurement server stand-in's throughput per second (0: unlimited)</li>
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
            b.measurementRate(Long.getLong("backend.rate", 0L));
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
            mobile(org.robolectric.RuntimeEnvironment.getApplication());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
            mobile(controller.get());
            settle(3000);
            for (String action : System.getProperty("start.actions", "").split(";")) {
                action = action.trim();
                if (action.startsWith("link:")) {
                    // A tap on a link while the app runs: the running activity gets it.
                    System.out.println("> " + action);
                    controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(action.substring(5))));
                    settle(2000);
                } else if (!action.isEmpty()) {
                    act(controller.get(), backend, action);
                    controller = follow(controller);
                }
            }
            show(controller.get());
            if (!backend.measuredDownloads().isEmpty()) {
                System.out.println("measurement server stand-in, downloads measured (bit/s): " + backend.measuredDownloads());
            }
            shot(controller.get(), new File(System.getProperty("start.out", "target/start"), "screen.png"));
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

    /**
     * -Ddevice.network=TYPE (a TelephonyManager.NETWORK_TYPE_ name: LTE, NR, HSPA...) and -Ddevice.sim=MCCMNC: the
     * phone's mobile data network and its SIM's operator, as each context's telephony service tells them.
     */
    private static void mobile(android.content.Context context) {
        String type = System.getProperty("device.network", "");
        String sim = System.getProperty("device.sim", "");
        android.telephony.TelephonyManager telephony =
                (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        try {
            if (!type.isEmpty()) shadowOf(telephony).setDataNetworkType(
                    android.telephony.TelephonyManager.class.getField("NETWORK_TYPE_" + type).getInt(null));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no network type " + type);
        }
        if (!sim.isEmpty()) shadowOf(telephony).setSimOperator(sim);
    }

    /**
     * The user answers the system's permission prompt the app opened last: the permissions named (short names, e.g.
     * READ_PHONE_STATE; null: all) allowed when granting, the prompt's others refused; a refused permission gets its
     * rationale from then on, as the system does after a refusal. Returns the permissions asked (null: no prompt open).
     */
    public static String[] answer(android.app.Activity activity, List<String> names, boolean grant) {
        Intent prompt = null;
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) prompt = started.intent;
        }
        if (prompt == null) {
            System.out.println("  (no permission prompt open)");
            return null;
        }
        String[] asked = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        System.out.println("  (prompt for " + String.join(", ", asked) + ")");
        int[] results = new int[asked.length];
        for (int i = 0; i < asked.length; i++) {
            boolean allowed = grant && (names == null || names.contains(asked[i].substring(asked[i].lastIndexOf('.') + 1)));
            results[i] = allowed ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED;
            if (allowed) shadowOf(activity.getApplication()).grantPermissions(asked[i]);
            else shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(asked[i], true);
        }
        shadowOf(activity).receiveResult(prompt, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        return asked;
    }

    /**
     * What the system does when the app starts its main activity again (a logout, a widget): a new one in place of
     * the old when the task is cleared or the old one finishes, else the running one gets the intent.
     */
    public static ActivityController<MainActivity> follow(ActivityController<MainActivity> controller) {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        if (next != null && next.getComponent() == null) {
            // an implicit intent (a deep link) goes to the activity the system resolves it to; one for another app is printed
            android.content.pm.ResolveInfo to = controller.get().getPackageManager().resolveActivity(next, 0);
            if (to != null) {
                next.setClassName(to.activityInfo.packageName, to.activityInfo.name);
            } else {
                Intent chosen = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  (started: " + next + " " + (chosen != null ? chosen.getExtras() : next.getExtras()) + ")");
            }
        }
        if (next == null || next.getComponent() == null
                || !next.getComponent().getClassName().equals(MainActivity.class.getName())) return controller;
        System.out.println("  (MainActivity started: " + next.getExtras() + ")");
        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || controller.get().isFinishing()) {
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            mobile(controller.get());
        } else {
            controller.newIntent(next);
        }
        settle(2000);
        return controller;
    }

    private static void act(FragmentActivity activity, Backend backend, String action) {
        System.out.println("> " + action);
        if (action.equals("back")) {
            // The back key goes to the open dialog on top, else to the screen.
            Dialog top = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) top = d;
            if (top != null) top.onBackPressed();
            else activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (action.equals("show")) {
            show(activity);
            return;
        } else if (action.startsWith("wait:")) {
            settle(Long.parseLong(action.substring(5)));
            return;
        } else if (action.startsWith("click:")) {
            View v = find(activity, action.substring(6));
            // A disabled button takes no tap.
            if (v.isEnabled() && v.isClickable()) v.performClick();
            else System.out.println("  (not enabled: the tap does nothing)");
        } else if (action.startsWith("page:")) {
            String rest = action.substring(5);
            int eq = rest.indexOf('=');
            ((ViewPager2) find(activity, rest.substring(0, eq))).setCurrentItem(Integer.parseInt(rest.substring(eq + 1)), false);
        } else if (action.startsWith("pull:")) {
            pull(activity, find(activity, action.substring(5)));
        } else if (action.startsWith("topup:")) {
            String[] line = action.substring(6).split("=");
            backend.topUp(line[0], Long.parseLong(line[1]));
            return;
        } else if (action.startsWith("grant:") || action.equals("deny")) {
            answer(activity, java.util.Arrays.asList(action.substring(action.indexOf(':') + 1).split(",")), action.startsWith("grant:"));
        } else if (action.equals("expire")) {
            backend.expireSessions();
            return;
        } else if (action.startsWith("push:")) {
            // FCM hands a data message to the app's messaging service; the shade then shows what it posted.
            java.util.Map<String, String> data = new java.util.LinkedHashMap<>();
            for (String kv : action.substring(5).split(",")) {
                int eq = kv.indexOf('=');
                if (eq > 0) data.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
            }
            Robolectric.setupService(co.syvitro.android.wind.q.push.CustomFirebaseMessagingService.class).onMessageReceived(
                    new com.google.firebase.messaging.RemoteMessage.Builder("q@fcm.googleapis.com").setData(data).build());
            settle(2000);
            for (android.app.Notification n : shadowOf(notifications(activity)).getAllNotifications()) {
                System.out.println("  notification \"" + shadowOf(n).getContentTitle() + "\" \"" + shadowOf(n).getContentText() + "\"");
            }
            return;
        } else if (action.equals("notification")) {
            // The user taps the newest notification in the shade.
            List<android.app.Notification> shown = shadowOf(notifications(activity)).getAllNotifications();
            try {
                shown.get(shown.size() - 1).contentIntent.send();
            } catch (android.app.PendingIntent.CanceledException e) {
                throw new IllegalStateException(e);
            }
        } else if (action.startsWith("sms:")) {
            Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
            sms.putExtra("pdus", new Object[] {backend.lastSmsPdu(action.substring(4))});
            sms.putExtra("format", "3gpp");
            activity.sendOrderedBroadcast(sms, null);
        } else if (action.startsWith("type:")) {
            String rest = action.substring(5);
            int eq = rest.indexOf('=');
            View v = find(activity, rest.substring(0, eq));
            String text = rest.substring(eq + 1);
            if (text.startsWith("{otp:") && text.endsWith("}")) text = backend.lastOtp(text.substring(5, text.length() - 1));
            ((TextView) v).setText(text);
        } else {
            throw new IllegalArgumentException("unknown action " + action);
        }
        settle(2000);
    }

    /** A finger put on the view, drawn down over half its height in small steps, and lifted, as the window gets it. */
    public static void pull(FragmentActivity activity, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 8f;
        View window = activity.getWindow().getDecorView();
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    android.view.MotionEvent.ACTION_MOVE, x, y + i * v.getHeight() / 40f, 0));
        }
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y + v.getHeight() / 2f, 0));
    }

    private static android.app.NotificationManager notifications(FragmentActivity activity) {
        return (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    public static View find(FragmentActivity activity, String name) {
        // "outer/inner": the view inner inside the view outer (two buttons of one id in two includes).
        int slash = name.lastIndexOf('/');
        View within = slash > 0 ? find(activity, name.substring(0, slash)) : null;
        name = name.substring(slash + 1);
        // "TEXT>id": the view id in the list row that shows TEXT (the button of the row a user reads).
        int gt = name.indexOf('>');
        if (gt > 0) {
            within = row(activity.getWindow().getDecorView(), name.substring(0, gt));
            if (within == null) throw new IllegalArgumentException("no list row shows " + name.substring(0, gt));
            name = name.substring(gt + 1);
        }
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        // An open dialog lies over the screen, the last one shown on top. Within a window the view a touch finds:
        // on the topmost screen (a fragment added over another covers it), the innermost (an included button's root
        // carries the id of the button inside), the one with the most of it on the screen (a pager's current page,
        // not a neighbour peeking in).
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        if (within != null) roots = java.util.Collections.singletonList(within);
        for (View root : roots) {
            List<View> matches = new ArrayList<>();
            if (id != 0) collectShown(root, id, matches);
            View best = null;
            int bestArea = -1;
            for (View m : matches) {
                Rect r = new Rect();
                int area = m.getGlobalVisibleRect(r) ? r.width() * r.height() : 0;
                if (area > bestArea) {
                    best = m;
                    bestArea = area;
                }
            }
            if (best != null) return best;
        }
        throw new IllegalArgumentException("no visible view with id " + name);
    }

    /** The list row (a child of a RecyclerView) under v that shows this text, or null. */
    public static View row(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            View r = v;
            while (r.getParent() instanceof View && !(r.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                r = (View) r.getParent();
            }
            return r.getParent() instanceof androidx.recyclerview.widget.RecyclerView ? r : null;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = row(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void collectShown(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        int before = out.size();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // A screen (a fragment's view) lies over the earlier children of its container.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                collectShown(child, id, out);
                if (child.isShown() && child.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null) break;
            }
        }
        if (v.getId() == id && out.size() == before) out.add(v);
    }

    /** Runs the main looper until the background work (network, database) has had time to finish. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The main looper's clock is Robolectric's own: it moves on with real time here, so that frames,
            // animations and delayed messages run as they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void show(FragmentActivity activity) {
        System.out.println("=== screen: " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), activity, 0);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("--- dialog: " + d.getClass().getSimpleName());
                dump(d.getWindow().getDecorView(), activity, 0);
            }
        }
        // the status bar: the app's notifications
        android.app.NotificationManager notifications =
                (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("--- notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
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
