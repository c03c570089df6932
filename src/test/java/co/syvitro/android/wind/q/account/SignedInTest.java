package co.syvitro.android.wind.q.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.activity.MainActivity;
import stubs.backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs start from a signed-in user: the seeded account signs in on the login screen
 * (username mode), as a user does, and lands on the dashboard.
 */
public abstract class SignedInTest extends AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Opens the login deep link and signs in with the seeded account. */
    protected MainActivity signIn() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/login"))).setup();
        activity = controller.get();
        settle(1500);
        click("modeToUsernameTV");
        type("usernameET", Backend.USERNAME_A);
        type("passwordET", Backend.PASSWORD_A);
        click("actionB");
        settle(4000);
        return activity;
    }

    /** Opens a deep link in the running activity, as a tile, a push or a link does. */
    protected void open(String uri) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        settle(2500);
    }

    protected static void settle(long millis) {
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

    protected void click(String id) {
        View v = view(id);
        assertNotNull("no visible view " + id, v);
        v.performClick();
        settle(1500);
    }

    protected void type(String id, String text) {
        ((TextView) view(id)).setText(text);
        settle(200);
    }

    /** The first shown view with this id name, or null. */
    protected View view(String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return res == 0 ? null : find(activity.getWindow().getDecorView(), res);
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

    /** The texts of every shown text view, in screen order. */
    protected List<String> texts() {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected boolean shows(String text) {
        for (String t : texts()) {
            if (t.contains(text)) return true;
        }
        return false;
    }
}
