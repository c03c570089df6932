package co.syvitro.android.wind.q;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.start.StartApp;
import stubs.backend.Backend;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user signed in as the seeded account: the app starts on the login screen (myq://deeplink/screen/login), the
 * user switches to username mode, types the credentials and taps the login button, and the dashboard comes.
 * Each test starts from the seeded accounts.
 */
public abstract class SignedInTest extends AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void seededAccount() {
        backend.reset();
    }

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
        Ui.enterCredentials(activity, username, password);
        settle(500);
    }

    /** Signs in with the seeded account, waits for its balances and closes the offer the dashboard opens with (back). */
    protected void signInClosingOffer() {
        signInKeepingOffer();
        Ui.closeDialogs(activity);
    }

    /** Signs in with the seeded account and waits for its balances on the dashboard; the dashboard's offer stays. */
    protected void signInKeepingOffer() {
        signIn();
        waitFor(() -> view("mainL") != null && shows("€"), 15000);
        settle(1500);
    }

    /** A line without an account signs in from the launcher by the code the stand-in sends; it lands on the dashboard. */
    protected void signInByCode(String msisdn) {
        Intent launcher = new Intent(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, launcher).setup();
        activity = controller.get();
        settle(1500);
        click("signInB");
        type("msisdnET", msisdn);
        click("actionB");
        waitFor(() -> view("codeEt") != null && backend.lastOtp(msisdn) != null, 10000);
        type("codeEt", backend.lastOtp(msisdn));
        type("emailEt", "nikos@mail.example");
        click("newletterOFF");
        click("termsON");
        click("actionB");
        waitFor(() -> view("mainL") != null && shows("€"), 15000);
        settle(1500);
    }

    /**
     * Answers the system's permission dialog, as the user does, with the permission names it asked for; returns
     * them (null: no dialog was open).
     */
    protected String[] answerPermissionRequest(boolean grant) {
        return Ui.answerPermissions(activity, grant);
    }

    /** Opens a deep link as a tap on a link (a tile, a push) would, in the running app. */
    protected void open(String uri) {
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        settle(2500);
    }

    /** Runs the main looper until the condition holds (background work included) or the time is up. */
    protected static boolean waitFor(BooleanSupplier condition, long millis) {
        return Ui.waitFor(condition, millis);
    }

    protected static void settle(long millis) {
        Ui.settle(millis);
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

    /** Taps the visible view with this id name on the top screen (else anywhere) and waits for what it starts. */
    protected void click(String id) {
        Ui.click(activity, id);
        settle(1200);
    }

    /** A finger's tap on the view with this id name where the screen shows it (the start's finder). */
    protected void tap(String id) {
        StartApp.tap(StartApp.find(activity, id));
        settle(1200);
    }

    protected void type(String id, String text) {
        Ui.type(activity, id, text);
        settle(200);
    }

    /** The visible view with this id name on the top screen (else anywhere), or null. */
    protected View view(String id) {
        return Ui.find(activity, id);
    }

    /** The first shown view with this id name under root, or null. */
    protected View in(View root, String id) {
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return res == 0 ? null : Ui.shown(root, res);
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
        return StartApp.row(activity.getWindow().getDecorView(), text);
    }

    /** The window of the dialog shown last (QDialog and the like), or null. */
    protected View dialog() {
        List<Dialog> shown = dialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).getWindow().getDecorView();
    }

    /** The texts of every shown text view of the activity's window, in screen order. */
    protected List<String> texts() {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(View root) {
        return Ui.texts(root);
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

    /** The visible view with the last id inside the visible views with the ids before it (dialogs first). */
    protected View shown(int... path) {
        for (View root : roots()) {
            View v = root;
            for (int id : path) {
                v = Ui.shown(v, id);
                if (v == null) break;
            }
            if (v != null) return v;
        }
        return null;
    }

    /** Every text the user sees now, the open dialogs' included. */
    protected String screenText() {
        return lines(roots());
    }

    /** The texts of the open dialogs. */
    protected String dialogText() {
        List<View> windows = new ArrayList<>();
        for (Dialog d : dialogs()) windows.add(d.getWindow().getDecorView());
        return lines(windows);
    }

    /** An amount in cents as the app and the backend show it in Greek, the app's first language ("12,50 €"). */
    protected static String euros(long cents) {
        return String.format(java.util.Locale.GERMANY, "%.2f €", cents / 100.0);
    }

    /** The open dialogs, in the order they were shown. */
    private static List<Dialog> dialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.getWindow() != null) open.add(d);
        }
        return open;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : dialogs()) roots.add(d.getWindow().getDecorView());
        roots.add(activity.getWindow().getDecorView());
        return roots;
    }

    private static String lines(List<View> roots) {
        StringBuilder sb = new StringBuilder();
        for (View root : roots) {
            for (String t : Ui.texts(root)) sb.append(t).append('\n');
        }
        return sb.toString();
    }

    private String name(int id) {
        try {
            return activity.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return Integer.toString(id);
        }
    }
}
