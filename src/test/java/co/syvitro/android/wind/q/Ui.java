package co.syvitro.android.wind.q;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.start.StartApp;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the screen, for the tests: open the app, find, tap and type into the top screen's views. */
public final class Ui {

    private Ui() {
    }

    public static MainActivity open(String deepLink) {
        return open(Uri.parse("myq://deeplink/" + deepLink));
    }

    /** Opens the app with a link, as the system does for a tap on it. */
    public static MainActivity open(Uri link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, link);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        settle(1500);
        return activity;
    }

    /** Signs in with a username and password on the login screen; the app ends on its home screen. */
    public static MainActivity login(String username, String password) {
        MainActivity activity = open("screen/login");
        enterCredentials(activity, username, password);
        until(() -> find(activity, "usernameET") == null && find(activity, "dashboardRV") != null, 10000);
        return activity;
    }

    /** On the login screen: switches to username mode, types the credentials and taps the login button. */
    public static void enterCredentials(Activity activity, String username, String password) {
        click(activity, "modeToUsernameTV");
        type(activity, "usernameET", username);
        type(activity, "passwordET", password);
        click(activity, "loginButton/actionB");
    }

    /** Waits for the next activity the app starts (past the system's permission prompts) and returns it. */
    public static Intent nextStarted(long millis) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            while ((i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        }, millis);
        return found[0];
    }

    /**
     * Answers the system's permission prompt open, as the user does (a refused permission gets its rationale from
     * then on, as the system does); returns the permissions it asked for (null: none open).
     */
    public static String[] answerPermissions(Activity activity, boolean grant) {
        String[] asked = StartApp.answer(activity, null, grant);
        settle(300);
        return asked;
    }

    /** The user closes the open dialogs with the back key, the top one first. */
    public static void closeDialogs(Activity activity) {
        settle(300);
        for (int i = 0; i < 5 && StartApp.topDialog(activity) != null; i++) {
            StartApp.back(activity);
            settle(300);
        }
    }

    /** Runs the main looper while background work (network, database, workers) goes on. */
    public static void settle(long millis) {
        StartApp.settle(millis);
    }

    /** Runs the main looper until the condition holds; fails after the time given. */
    public static void until(BooleanSupplier condition, long millis) {
        if (!waitFor(condition, millis)) throw new AssertionError("waited " + millis + " ms in vain");
    }

    /** Runs the main looper until the condition holds or the time is up; tells whether it holds. */
    public static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            idle();
        }
        idle();
        return true;
    }

    private static void idle() {
        StartApp.settle(0);
    }

    public static void click(Activity activity, String id) {
        View v = find(activity, id);
        if (v == null) throw new AssertionError("no visible view " + id + " on " + texts(activity));
        v.performClick();
        settle(300);
    }

    public static void type(Activity activity, String id, String text) {
        View v = find(activity, id);
        if (v == null) throw new AssertionError("no visible view " + id + " on " + texts(activity));
        ((TextView) v).setText(text);
        idle();
    }

    /**
     * The visible view with this id on the top screen (the last screen in the container), else anywhere;
     * "outer/inner" finds inner inside outer.
     */
    public static View find(Activity activity, String id) {
        View in = top(activity);
        View found = null;
        for (String part : id.split("/")) {
            int res = activity.getResources().getIdentifier(part, "id", activity.getPackageName());
            found = res == 0 ? null : shown(in, res);
            if (found == null && in == top(activity) && res != 0) found = shown(activity.getWindow().getDecorView(), res);
            if (found == null) return null;
            in = found;
        }
        return found;
    }

    public static String text(Activity activity, String id) {
        View v = find(activity, id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The visible texts of the top screen. */
    public static List<String> texts(Activity activity) {
        return texts(top(activity));
    }

    /** The visible texts under a view (a screen, a dialog's window), in screen order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static View top(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.layout_container);
        if (container != null) {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                if (container.getChildAt(i).isShown()) return container.getChildAt(i);
            }
        }
        return activity.getWindow().getDecorView();
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first visible view with this id under v, or null. */
    public static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
