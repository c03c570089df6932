package co.syvitro.android.wind.q.start;

import android.app.Activity;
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

import androidx.viewpager.widget.ViewPager;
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
import co.syvitro.android.wind.q.start.device.PhoneApps;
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
 *   <li>{@code -Dstart.actions=...}: what a user does, separated by ';': {@code type:ID=TEXT}, {@code click:ID} (a finger's
 *       tap on the middle of the view: the view there that takes touches gets it; none out of the window or under a
 *       dialog), {@code back} (the back key), {@code wait:MS}, {@code show} (print the screen now), {@code sms:MSISDN} (the stand-in's last
 *       code SMS to that number reaches the phone); in TEXT, {@code {otp:MSISDN}} stands for the code that SMS
 *       carries; {@code page:ID=N}: the user swipes the pager ID to page N; {@code expire}: the stand-in ends every
 *       session, as its time-out does; {@code pull:ID}: the user drags the view ID down with a finger and lets go
 *       (pull to refresh); {@code topup:MSISDN=CENTS}: the line is topped up elsewhere (a shop);
 *       {@code push:KEY=VALUE,...}: FCM delivers a data message with these keys to the
 *       app's messaging service (the shade's notifications are printed); {@code notification}: the user taps the
 *       newest notification; {@code grant:PERMISSION,...}: the user allows these (short names, e.g.
 *       READ_PHONE_STATE) in the system's permission prompt open, refusing its others; {@code deny}: refuses it all;
 *       {@code link:URI}: the user taps a link to the app; {@code form:NAME=VALUE,...}: the browser in the web view sends
 *       the page's form with these fields filled; {@code weblink:TEXT}: it follows the page's link that shows TEXT;
 *       {@code say:WORDS}: the user says these words to the speech recogniser listening;
 *       {@code widget:small} (medium, large): the home screen adds the app's widget and opens its configuration;
 *       {@code widget:N/ID}: the user taps the view ID of widget N; {@code widgets}: print the widgets;
 *       {@code reboot}: the phone starts again (BOOT_COMPLETED); an ID may be {@code OUTER/INNER} or {@code TEXT>ID}
 *       (the view ID in the list row that shows TEXT; {@code TEXT>}: the row itself)</li>
 *   <li>{@code -Ddevice.network=LTE}, {@code -Ddevice.sim=20209}: the phone's mobile data network and SIM operator;
 *       {@code -Dbackend.rate=BYTES}: the measurement server stand-in's throughput per second (0: unlimited)</li>
 *   <li>{@code -Ddevice.speech=true}: the phone has a speech recogniser; {@code -Ddevice.photo=400x300,#1E78C8}: the
 *       photo the phone's picker and camera give (PhoneApps)</li>
 * </ul>
 * It prints the visible views' ids and texts and writes target/start/screen.png.
 */
@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h760dp") // a phone's screen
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
            android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
            mobile(app);
            PhoneApps.mediaPlayer();
            PhoneApps.gpuTextureLimit();
            if (Boolean.getBoolean("device.speech")) PhoneApps.speechRecogniser(app);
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
                    act(top(controller), backend, action);
                    controller = follow(controller);
                }
            }
            show(top(controller));
            if (!backend.measuredDownloads().isEmpty()) {
                System.out.println("measurement server stand-in, downloads measured (bit/s): " + backend.measuredDownloads());
            }
            System.out.println("Opal stand-in received:");
            for (String line : backend.opalRecord()) System.out.println("  " + line);
            shot(top(controller), new File(System.getProperty("start.out", "target/start"), "screen.png"));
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
     * phone's mobile data network (its active network, then) and its SIM's operator, as each context's telephony
     * and connectivity services tell them. The phone's active network reaches the internet (validated).
     */
    public static void mobile(android.content.Context context) {
        String type = System.getProperty("device.network", "");
        String sim = System.getProperty("device.sim", "");
        android.telephony.TelephonyManager telephony =
                (android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE);
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        if (!type.isEmpty()) {
            int code;
            try {
                code = android.telephony.TelephonyManager.class.getField("NETWORK_TYPE_" + type).getInt(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no network type " + type);
            }
            shadowOf(telephony).setDataNetworkType(code);
            android.net.NetworkInfo network = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, code, true,
                    android.net.NetworkInfo.State.CONNECTED);
            network.setSubtype(code, type);
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }
        if (!sim.isEmpty()) shadowOf(telephony).setSimOperator(sim);
        android.net.NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * The user answers the system's permission prompt the app opened last: the permissions named (short names, e.g.
     * READ_PHONE_STATE; null: all) allowed when granting, the prompt's others refused; a refused permission gets its
     * rationale from then on, as the system does after a refusal. The activity is paused while the prompt is over it
     * and resumed when it closes. Returns the permissions asked (null: no prompt open).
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
        ActivityController<?> controller = org.robolectric.util.ReflectionHelpers.getField(shadowOf(activity), "controller");
        if (controller != null) controller.pause();
        shadowOf(activity).receiveResult(prompt, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        if (controller != null) controller.resume();
        return asked;
    }

    /** The app's activities over its main one, the top last (a widget's configuration, the picture cropper). */
    private static final List<ActivityController<? extends Activity>> over = new ArrayList<>();

    /** The activity on top of the app's task. */
    public static Activity top(ActivityController<MainActivity> main) {
        over.removeIf(c -> c.get().getApplication() != main.get().getApplication()); // an ended test's
        return over.isEmpty() ? main.get() : over.get(over.size() - 1).get();
    }

    /**
     * What the system does with the activities the app starts and finishes: its main activity again (a logout, a
     * widget) comes new in place of the old when the task is cleared or the old one finishes, else the running one
     * gets the intent; another of its activities opens over it, and when the top one finishes the one under it comes
     * back; the phone's picker and camera answer; an intent for another app is printed.
     */
    public static ActivityController<MainActivity> follow(ActivityController<MainActivity> controller) {
        boolean moved = true;
        while (moved) {
            moved = false;
            while (!over.isEmpty() && top(controller).isFinishing()) {
                ActivityController<? extends Activity> done = over.remove(over.size() - 1);
                System.out.println("  (" + done.get().getClass().getSimpleName() + " closed, result "
                        + shadowOf(done.get()).getResultCode() + ")");
                done.pause().stop().destroy();
                (over.isEmpty() ? controller : over.get(over.size() - 1)).restart().resume();
                moved = true;
            }
            Intent next;
            while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) continue; // grant:, deny
                moved = true;
                if (next.getComponent() == null) {
                    // an implicit intent (a deep link) goes to the activity the system resolves it to
                    android.content.pm.ResolveInfo to = controller.get().getPackageManager().resolveActivity(next, 0);
                    if (to != null) {
                        next.setClassName(to.activityInfo.packageName, to.activityInfo.name);
                    } else if (PhoneApps.answer(top(controller), next, PhoneApps.photo(System.getProperty("device.photo", "")))) {
                        System.out.println("  (the phone's " + (Intent.ACTION_GET_CONTENT.equals(next.getAction()) ? "picker" : "camera")
                                + " gives its photo)");
                        continue;
                    } else {
                        Intent chosen = next.getParcelableExtra(Intent.EXTRA_INTENT);
                        System.out.println("  (started: " + next + " " + (chosen != null ? chosen.getExtras() : next.getExtras()) + ")");
                        continue;
                    }
                }
                String started = next.getComponent().getClassName();
                if (started.equals(MainActivity.class.getName())) {
                    System.out.println("  (MainActivity started: " + next.getExtras() + ")");
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || controller.get().isFinishing()) {
                        for (ActivityController<? extends Activity> c : over) c.pause().stop().destroy();
                        over.clear();
                        controller.pause().stop().destroy();
                        controller = Robolectric.buildActivity(MainActivity.class, next).setup();
                        mobile(controller.get());
                    } else {
                        controller.newIntent(next);
                    }
                } else if (next.getComponent().getPackageName().equals(controller.get().getPackageName())) {
                    System.out.println("  (" + started.substring(started.lastIndexOf('.') + 1) + " started)");
                    (over.isEmpty() ? controller : over.get(over.size() - 1)).pause().stop();
                    try {
                        @SuppressWarnings("unchecked")
                        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started);
                        ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, next).setup();
                        mobile(opened.get());
                        over.add(opened);
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    System.out.println("  (started: " + next + " " + next.getExtras() + ")");
                }
            }
            if (moved) settle(2000);
        }
        return controller;
    }

    private static void act(Activity activity, Backend backend, String action) throws Exception {
        System.out.println("> " + action);
        if (action.equals("back")) {
            back(activity);
        } else if (action.equals("show")) {
            show(activity);
            return;
        } else if (action.startsWith("wait:")) {
            settle(Long.parseLong(action.substring(5)));
            return;
        } else if (action.startsWith("click:")) {
            tap(find(activity, action.substring(6)));
        } else if (action.startsWith("page:")) {
            String rest = action.substring(5);
            int eq = rest.indexOf('=');
            swipe(find(activity, rest.substring(0, eq)), Integer.parseInt(rest.substring(eq + 1)));
        } else if (action.startsWith("form:") || action.startsWith("weblink:")) {
            android.webkit.WebView web = webView(activity.getWindow().getDecorView());
            if (web == null) throw new IllegalArgumentException("no web page on the screen");
            String page = shadowOf(web).getLastLoadedUrl();
            String to = action.startsWith("form:") ? submitForm(page, fields(action.substring(5))) : pageLink(page, action.substring(8));
            System.out.println("  (the page leads to " + to + ")");
            if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, to)) web.loadUrl(to);
        } else if (action.startsWith("say:")) {
            if (!PhoneApps.say(action.substring(4))) System.out.println("  (no speech recogniser listens)");
        } else if (action.startsWith("widget:")) {
            String what = action.substring(7);
            int slash = what.indexOf('/');
            if (slash > 0) {
                Home.tap(Integer.parseInt(what.substring(0, slash)), what.substring(slash + 1));
            } else {
                Object[] added = Home.add(what);
                System.out.println("  (widget " + added[0] + " added)");
                // the home screen opens the widget's configuration
                if (added[1] != null) activity.getApplication().startActivity(((Intent) added[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (action.equals("widgets")) {
            Home.show();
            return;
        } else if (action.equals("reboot")) {
            Home.reboot(activity);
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
            data.putAll(fields(action.substring(5)));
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
            if (shown.isEmpty()) {
                System.out.println("  (no notification in the shade; nothing tapped)");
                return;
            }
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

    /** KEY=VALUE,... in order. */
    private static java.util.Map<String, String> fields(String list) {
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        for (String kv : list.split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) fields.put(kv.substring(0, eq).trim(), kv.substring(eq + 1).trim());
        }
        return fields;
    }

    /**
     * A finger taps the middle of the view, scrolled into sight first: the window sends the touch to the view that
     * takes touches there (the view itself, a parent that handles clicks, or the list whose row it is).
     */
    public static void tap(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(0);
        View taker = v;
        while (!taker.isClickable() && taker.getParent() instanceof View && !(taker.getParent() instanceof android.widget.AdapterView)) {
            taker = (View) taker.getParent();
        }
        // A disabled button takes the touch and does nothing.
        if (!taker.isEnabled()) System.out.println("  (not enabled: the tap does nothing)");
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View window = v.getRootView();
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            System.out.println("  (out of a finger's reach: the middle of " + name(v) + " lies outside the window; nothing tapped)");
            return;
        }
        Dialog over = topDialog(activityOf(v.getContext()));
        if (over != null && over.getWindow().getDecorView() != window) {
            System.out.println("  (a dialog lies over it: the tap does not reach the view under the dialog)");
            return;
        }
        long down = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The web page at this address, as the browser in the web view gets it. */
    private static String webPage(String address) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The address of the page's link that shows this text. */
    private static String pageLink(String address, String text) throws java.io.IOException {
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>").matcher(webPage(address));
        while (link.find()) {
            if (link.group(2).trim().equals(text)) return java.net.URI.create(address).resolve(link.group(1).replace("&amp;", "&")).toString(); // any scheme, as the browser
        }
        throw new IllegalArgumentException("the page has no link " + text);
    }

    /**
     * What the browser in the web view does with the page's form: fills the fields given, keeps its hidden ones, sends
     * it where the form says, and returns the address its answer leads to.
     */
    public static String submitForm(String address, java.util.Map<String, String> given) throws java.io.IOException {
        String html = webPage(address);
        java.util.regex.Matcher form = java.util.regex.Pattern.compile("<form method=\"([^\"]*)\" action=\"([^\"]*)\">").matcher(html);
        if (!form.find()) throw new IllegalArgumentException("the page has no form");
        java.util.Map<String, String> fields = new java.util.LinkedHashMap<>();
        java.util.regex.Matcher input = java.util.regex.Pattern.compile("<input (?:type=\"hidden\" )?name=\"([^\"]+)\"(?: value=\"([^\"]*)\")?").matcher(html);
        while (input.find()) fields.put(input.group(1), input.group(2) == null ? "" : input.group(2).replace("&amp;", "&").replace("&quot;", "\""));
        fields.putAll(given);
        StringBuilder body = new StringBuilder();
        for (java.util.Map.Entry<String, String> e : fields.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(java.net.URLEncoder.encode(e.getKey(), java.nio.charset.StandardCharsets.UTF_8)).append('=')
                    .append(java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8));
        }
        java.net.HttpURLConnection send = (java.net.HttpURLConnection) new java.net.URL(new java.net.URL(address), form.group(2)).openConnection();
        send.setInstanceFollowRedirects(false);
        send.setRequestMethod(form.group(1).toUpperCase());
        send.setDoOutput(true);
        try (java.io.OutputStream out = send.getOutputStream()) {
            out.write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (send.getResponseCode() / 100 != 3) throw new IllegalStateException("the form's answer: HTTP " + send.getResponseCode());
        return send.getHeaderField("Location");
    }

    /** The web view shown under v, or null. */
    private static android.webkit.WebView webView(View v) {
        if (!v.isShown()) return null;
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The open dialog on top of the activity's screen, or null. */
    public static Dialog topDialog(Activity activity) {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && activityOf(d.getContext()) == activity) top = d;
        return top;
    }

    private static Activity activityOf(android.content.Context context) {
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * The back key is pressed and let go on the open dialog on top, else on the screen: the focused view gets it
     * first, then the window's owner.
     */
    public static void back(Activity activity) {
        Dialog top = topDialog(activity);
        for (int key : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
            android.view.KeyEvent event = new android.view.KeyEvent(key, android.view.KeyEvent.KEYCODE_BACK);
            if (top != null) top.dispatchKeyEvent(event);
            else activity.dispatchKeyEvent(event);
        }
    }

    /**
     * The user swipes the pager to this page: a ViewPager2 slides there, its page transformer moving the pages each
     * frame; a ViewPager, which scrolls only as it is drawn, is set on it.
     */
    public static void swipe(View pager, int page) {
        if (pager instanceof ViewPager) ((ViewPager) pager).setCurrentItem(page, false);
        else ((ViewPager2) pager).setCurrentItem(page, true);
        settle(1000);
    }

    /** A finger put on the view, drawn down over half its height in small steps, and lifted, as the window gets it. */
    public static void pull(Activity activity, View v) {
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

    private static android.app.NotificationManager notifications(Activity activity) {
        return (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    public static View find(Activity activity, String name) {
        // "outer/inner": the view inner inside the view outer (two buttons of one id in two includes).
        int slash = name.lastIndexOf('/');
        View within = slash > 0 ? find(activity, name.substring(0, slash)) : null;
        name = name.substring(slash + 1);
        // "TEXT>id": the view id in the list row that shows TEXT (the button of the row a user reads).
        int gt = name.indexOf('>');
        if (gt > 0) {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (within == null && d.isShowing()) within = row(d.getWindow().getDecorView(), name.substring(0, gt));
            }
            if (within == null) within = row(activity.getWindow().getDecorView(), name.substring(0, gt));
            if (within == null) throw new IllegalArgumentException("no list row shows " + name.substring(0, gt));
            name = name.substring(gt + 1);
            if (name.isEmpty()) return within;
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

    /** The list row (a child of a RecyclerView or a ListView) under v that shows this text, or null. */
    public static View row(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            View r = v;
            while (r.getParent() instanceof View && !isList(r.getParent())) {
                r = (View) r.getParent();
            }
            return isList(r.getParent()) ? r : null;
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

    private static boolean isList(Object v) {
        return v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.AdapterView;
    }

    private static void collectShown(View v, int id, List<View> out) {
        if (!v.isShown()) return;
        int before = out.size();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // A screen (a fragment's view) lies over the earlier children of its container; a pager's pages lie side by side.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View child = g.getChildAt(i);
                collectShown(child, id, out);
                if (child.isShown() && child.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null
                        && !(g instanceof ViewPager)) break;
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

    public static void show(Activity activity) {
        System.out.println("=== screen: " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), 0);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("--- dialog: " + d.getClass().getSimpleName());
                dump(d.getWindow().getDecorView(), 0);
            }
        }
        if (Home.ids().length > 0) Home.show();
        // the status bar: the app's notifications
        android.app.NotificationManager notifications =
                (android.app.NotificationManager) activity.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("--- notification: " + n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        System.out.println("===");
    }

    /** Whether a visible view lies, in part at least, in its window (not moved wholly out, as a panel slid away). */
    public static boolean onScreen(View v) {
        return !v.isAttachedToWindow() || v.getWidth() == 0 || v.getHeight() == 0 || v.getGlobalVisibleRect(new Rect());
    }

    /** Prints the visible views under v (in a window, or a widget's on the home screen): ids and texts. */
    static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (!onScreen(v)) return;
        String id = v.getId() > 0 && (v.getId() >>> 24) != 0 ? name(v) : null;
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
        if (v instanceof android.webkit.WebView && shadowOf((android.webkit.WebView) v).getLastLoadedUrl() != null) {
            // the browser draws nothing here: the page's address, texts, fields and links are told instead
            String address = shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
            System.out.println("  ".repeat(depth + 1) + "page " + address);
            try {
                String html = webPage(address).replaceAll("(?s)<title>.*?</title>", "");
                java.util.regex.Matcher part = java.util.regex.Pattern.compile("<input (?:type=\"hidden\" )?name=\"([^\"]+)\"|<a href=\"[^\"]*\">([^<]*)</a>|>([^<]+)<").matcher(html);
                while (part.find()) {
                    String line = part.group(1) != null ? (part.group(0).contains("hidden") ? null : "field " + part.group(1))
                            : part.group(2) != null ? "link \"" + part.group(2) + "\"" : part.group(3).trim().isEmpty() ? null : "\"" + part.group(3).trim() + "\"";
                    if (line != null) System.out.println("  ".repeat(depth + 2) + line);
                }
            } catch (java.io.IOException e) {
                System.out.println("  ".repeat(depth + 2) + "(not loaded: " + e + ")");
            }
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
        if (v instanceof android.widget.AbsListView) {
            // a widget's list: the rows its RemoteViewsService gives the home screen
            for (View row : Home.rows((android.widget.AbsListView) v)) dump(row, depth + 1);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    static void shot(Activity activity, File file) throws Exception {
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
