package co.syvitro.android.wind.q;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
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
        click(R.id.modeToUsernameTV);
        type(R.id.usernameET, username);
        type(R.id.passwordET, password);
        click(R.id.loginButton, R.id.actionB);
        settle(500);
    }

    /** Opens a deep link as a tap on a link would, in the running app. */
    protected void open(String uri) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        settle(300);
    }

    /** Runs the main looper until the condition holds (background work included) or the time is up. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
