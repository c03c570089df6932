package co.syvitro.android.wind.q;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.activity.MainActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user signed in as the seeded account: the app starts on the login screen (myq://deeplink/screen/login), the
 * user switches to username mode, types the credentials and taps the login button, and the dashboard comes.
 */
public abstract class SignedInTest extends AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected void signIn() {
        signIn(Backend.USERNAME_A, Backend.PASSWORD_A);
        assertTrue("signed in", waitFor(() -> WApplication.activeUser != null && shown(R.id.balanceTV) != null, 10000));
    }

    /** Starts the app on the login screen and logs in with the given credentials. */
    protected void signIn(String username, String password) {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/login"))).setup();
        activity = controller.get();
        settle(500);
        // The app asks for the notification permission at its start; the user answers "not now".
        answerPermissionRequest(false);
        click(R.id.modeToUsernameTV);
        type(R.id.usernameET, username);
        type(R.id.passwordET, password);
        click(R.id.loginButton, R.id.actionB);
        settle(500);
    }

    /**
     * Answers the system's permission dialog, as the user does, with the permission names it asked for; returns
     * them (null: no dialog was open).
     */
    protected String[] answerPermissionRequest(boolean grant) {
        Intent request = null;
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (REQUEST_PERMISSIONS.equals(started.intent.getAction())) request = started.intent;
        }
        if (request == null) return null;
        String[] names = request.getStringArrayExtra(REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) shadowOf(activity.getApplication()).grantPermissions(names);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(REQUEST_PERMISSIONS_NAMES, names).putExtra(REQUEST_PERMISSIONS_RESULTS, results));
        settle(100);
        return names;
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String REQUEST_PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String REQUEST_PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** Opens a deep link as a tap on a link would, in the running app. */
    protected void open(String uri) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        settle(300);
    }

    /**
     * Runs the main looper until the condition holds (background work included) or the time is up; the looper's
     * clock goes on with the time waited, so delayed work comes due.
     */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    protected static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    protected void click(int... path) {
        View v = shown(path);
        if (v == null) throw new AssertionError("no visible view " + name(path[path.length - 1]));
        if (!v.isEnabled()) throw new AssertionError("a tap on a disabled view: " + name(path[path.length - 1]));
        v.performClick();
        settle(100);
    }

    protected void type(int id, String text) {
        View v = shown(id);
        if (v == null) throw new AssertionError("no visible view " + name(id));
        ((TextView) v).setText(text);
        settle(50);
    }

    /** The visible view with the last id inside the visible views with the ids before it (dialogs first). */
    protected View shown(int... path) {
        for (View root : roots()) {
            View v = root;
            for (int id : path) {
                v = find(v, id);
                if (v == null) break;
            }
            if (v != null) return v;
        }
        return null;
    }

    /** Every text the user sees now, the open dialogs' included. */
    protected String screenText() {
        StringBuilder sb = new StringBuilder();
        for (View root : roots()) texts(root, sb);
        return sb.toString();
    }

    /** The texts of the open dialogs. */
    protected String dialogText() {
        StringBuilder sb = new StringBuilder();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) texts(d.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    /** An amount in cents as the app and the backend show it in Greek, the app's first language ("12,50 €"). */
    protected static String euros(long cents) {
        return String.format(java.util.Locale.GERMANY, "%.2f €", cents / 100.0);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static View find(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }

    private String name(int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }
}
