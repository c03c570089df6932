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

    /** Each job starts from the seeded account. */
    @org.junit.Before
    public void seededAccount() {
        backend.reset();
    }
    protected MainActivity activity;

    /** Signs in with the seeded account and closes the offer the dashboard opens with (back). */
    protected MainActivity signIn() {
        signInKeepingOffer();
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                android.app.Dialog offer = ((androidx.fragment.app.DialogFragment) f).getDialog();
                if (offer != null && offer.isShowing()) offer.onBackPressed();
            }
        }
        settle(500);
        return activity;
    }

    /** Opens the login deep link and signs in with the seeded account. */
    protected MainActivity signInKeepingOffer() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("myq://deeplink/screen/login"))).setup();
        activity = controller.get();
        settle(1500);
        click("modeToUsernameTV");
        type("usernameET", Backend.USERNAME_A);
        type("passwordET", Backend.PASSWORD_A);
        click("actionB");
        await(() -> view("mainL") != null && shows("€"), 15000);
        settle(1500);
        return activity;
    }

    /** A line without an account signs in from the launcher by the code the stand-in sends; it lands on the dashboard. */
    protected MainActivity signInByCode(String msisdn) {
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        settle(1500);
        click("signInB");
        type("msisdnET", msisdn);
        click("actionB");
        await(() -> view("codeEt") != null && backend.lastOtp(msisdn) != null, 10000);
        type("codeEt", backend.lastOtp(msisdn));
        type("emailEt", "nikos@mail.example");
        click("newletterOFF");
        click("termsON");
        click("actionB");
        await(() -> view("mainL") != null && shows("€"), 15000);
        settle(1500);
        return activity;
    }

    /** Opens a deep link in the running activity, as a tile, a push or a link does. */
    protected void open(String uri) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        settle(2500);
    }

    /** Settles until the condition holds, at most millis. */
    protected static void await(java.util.function.BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle(100);
    }

    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            // The main looper's clock moves with the time waited, so delayed posts come due.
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
        return in(activity.getWindow().getDecorView(), id);
    }

    /** The first shown view with this id name under root, or null. */
    protected View in(View root, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return res == 0 ? null : find(root, res);
    }

    /** Clicks the view with this id under root. */
    protected void clickIn(View root, String id) {
        View v = in(root, id);
        assertNotNull("no visible view " + id, v);
        v.performClick();
        settle(2500);
    }

    /** The list row (a child of a RecyclerView) that shows this text, or null. */
    protected View row(String text) {
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View v, String text) {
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

    /** The window of the dialog shown last (QDialog and the like), or null. */
    protected View dialog() {
        View shown = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                android.app.Dialog d = ((androidx.fragment.app.DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) shown = d.getWindow().getDecorView();
            }
        }
        return shown;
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
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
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
        return shows(activity.getWindow().getDecorView(), text);
    }

    protected static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) return true;
        }
        return false;
    }
}
