package co.syvitro.android.wind.q.signin;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import co.syvitro.android.wind.common.WApplication;
import co.syvitro.android.wind.common.database.WDatabase;
import co.syvitro.android.wind.common.model.User;
import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.Ui;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.start.StartApp;
import stubs.backend.Backend;

/**
 * The sign-in jobs as a user does them: the app started from the launcher, taps and typing on the views a touch
 * finds (the start's finder), against the backend stand-in.
 */
public abstract class SignInTest extends AppTest {

    protected ActivityController<MainActivity> app;

    @Before
    public void seededBackend() {
        backend.reset();
    }

    protected void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        app = Robolectric.buildActivity(MainActivity.class, intent).setup();
        StartApp.settle(500);
    }

    protected MainActivity activity() {
        return app.get();
    }

    protected View view(String id) {
        return StartApp.find(activity(), id);
    }

    protected boolean shown(String id) {
        try {
            view(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    protected String text(String id) {
        return String.valueOf(((TextView) view(id)).getText());
    }

    protected boolean takesTap(String id) {
        View v = view(id);
        return v.isEnabled() && v.isClickable();
    }

    protected void tap(String id) {
        assertTrue(id + " takes a tap", takesTap(id));
        StartApp.tap(view(id));
        settled();
    }

    protected void type(String id, String text) {
        ((TextView) view(id)).setText(text);
        settled();
    }

    /** The user closes the dialogs the screen shows (the back key on each). */
    protected void closeDialogs() {
        Ui.closeDialogs(activity());
        settled();
    }

    /** The screen after the main thread has run what is due, and the main activity the app started, if any. */
    protected void settled() {
        StartApp.settle(100);
        app = StartApp.follow(app);
    }

    /** Waits (at most 20 s) while the app talks to the stand-in, until the screen shows what is expected. */
    protected void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            settled();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        StartApp.show(activity());
        fail("the screen never showed " + what);
    }

    protected String string(int id) {
        return activity().getString(id);
    }

    protected void loginWithPassword(String username, String password) {
        tap("signInB");
        tap("modeToUsernameTV");
        type("usernameET", username);
        type("passwordET", password);
        tap("actionB");
    }

    /** Phone number, the code from the stand-in's SMS, and (for a line without an account) email and terms. */
    protected void loginWithCode(String msisdn) {
        tap("signInB");
        type("msisdnET", msisdn);
        tap("actionB");
        until("the code step", () -> shown("codeEt"));
        receiveSms(backend.lastSmsPdu(msisdn));
        if (shown("emailEt")) {
            type("emailEt", "nikos@mail.example");
            tap("newletterOFF");
            tap("termsON");
        }
        tap("actionB");
    }

    protected void receiveSms(byte[] pdu) {
        Intent sms = new Intent("android.provider.Telephony.SMS_RECEIVED");
        sms.putExtra("pdus", new Object[] {pdu});
        sms.putExtra("format", "3gpp");
        activity().sendOrderedBroadcast(sms, null);
        settled();
    }

    protected void untilDashboardOf(String balance) {
        until("the dashboard with " + balance, () -> shown("balanceTV") && text("balanceTV").contains(balance));
    }

    /** The account the device keeps for a line, read as the app reads it (off the main thread). */
    protected User savedUser(String msisdn) throws Exception {
        String encrypted = backend.encryptedMsisdn(msisdn);
        Callable<User> read = () -> WDatabase.Companion.getInstance(activity()).userDao().getWithEncryptedMsisdn(encrypted);
        ExecutorService disk = Executors.newSingleThreadExecutor();
        try {
            return disk.submit(read).get();
        } finally {
            disk.shutdown();
        }
    }

    protected boolean saved(String msisdn) {
        try {
            return savedUser(msisdn) != null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected static String activeMsisdn() {
        return WApplication.activeUser == null ? null : WApplication.activeUser.getMsisdn();
    }

    protected static final String A = Backend.MSISDN_A;
    protected static final String B = Backend.MSISDN_B;
}
