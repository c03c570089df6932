/*
 * Sends FCM data messages to the app's messaging service and follows them to notifications,
 * analytics events and deep links. launch grants notifications and starts the app, then waits
 * until the device is registered and has push on, so every test begins with a known device id.
 * deliver hands one message map to a fresh service instance. The static waitFor and opalDevice
 * helpers are shared with other push tests in this package.
 */
package co.syvitro.android.wind.q.push;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages through the Opal SDK: FCM message → notification → tap → the campaign's action. */
public class PushTest extends AppTest {

    /**
     * Used for its shadow, which records permissions, started activities and the notification
     * service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls the condition for up to 15 seconds and throws an AssertionError naming what was
     * awaited when time runs out. Between checks it drains the main looper so posted work runs,
     * and sleeps 20 ms so background threads progress. A final idle after success runs whatever
     * the finishing work posted.
     */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's id in Opal, once the SDK has started, or null. */
    public static String opalDevice() {
        // Any exception, including the SDK not having started yet, maps to null, so callers can
        // poll this until it has a value.
        try {
            return co.syvitro.opal.sdk.database.TBOpalManager.getInstance().getCurrentApplicationOrThrow().getDeviceEntityId();
        } catch (Exception e) {
            return null;
        }
    }

    /** Starts the app as the launcher does, with notifications allowed; returns the device's Opal id. */
    private String launch() {
        // Granted before the activity starts, so no notification prompt interrupts the launch.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The device must both have an id locally and be known to the backend before its id is
        // trusted.
        waitFor("the device's registration in Opal", () -> opalDevice() != null && backend.opalDevices().contains(opalDevice()));
        String device = opalDevice();
        waitFor("push turned on in Opal", () -> backend.opalPushEnabled(device));
        return device;
    }

    private void deliver(Map<String, String> data) {
        CustomFirebaseMessagingService service = Robolectric.setupService(CustomFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("q@fcm.googleapis.com").setData(data).build());
    }

    @Test
    public void pushShowsItsNotificationAndTheTapOpensTheDeepLinkedScreen() throws Exception {
        String device = launch();
        // The backend builds the FCM data map for a campaign with this title, text and deep-link
        // action; its op_id entry names the campaign in later events.
        Map<String, String> data = backend.opalPush("Speed test", "Measure your line", 4, "OP8y7o9yc7yepb:screen/about", null);
        deliver(data);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor("the notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Speed test", shadowOf(n).getContentTitle().toString());
        // The small icon must be the drawable named ic_opal_statusbar, looked up by name in the
        // app's resources.
        assertEquals(app.getResources().getIdentifier("ic_opal_statusbar", "drawable", app.getPackageName()), n.getSmallIcon().getResId());
        waitFor("the received event", () -> backend.opalEvents().contains("+PUSH_CAMPAIGN_RECEIVED@" + data.get("op_id")));

        // Sending the content intent stands for the user's tap on the notification.
        n.contentIntent.send();
        // Peeked first so the started intent is consumed only once it is there.
        waitFor("the deep link", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("OP8y7o9yc7yepb://deeplink/screen/about", String.valueOf(opened.getData()));
        waitFor("the opened event", () -> backend.opalEvents().contains("+PUSH_CAMPAIGN_OPENED@" + data.get("op_id")));

        // The deep-link intent is started by hand, because Robolectric records it but does not
        // launch it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        waitFor("the about screen", () -> activity.getSupportFragmentManager().findFragmentByTag("AboutFragment") != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("AboutFragment").isVisible());
    }

    @Test
    public void onlyValidOpalCampaignsForThisDeviceAreShownAndEachOnce() {
        launch();
        // A map with only a title lacks the campaign fields, so it is not treated as a campaign.
        deliver(java.util.Collections.singletonMap("title", "Not an Opal message"));
        // Addressed to another user, so this device must not show it.
        deliver(backend.opalPush("For another user", "Not signed in here", 1, null, "someone-else"));
        Map<String, String> malformed = new java.util.HashMap<>(backend.opalPush("Malformed", "Bad action type", 1, null, null));
        // Overwrites the action type with an unrecognised value.
        malformed.put("op_action_type", "x");
        deliver(malformed);
        Map<String, String> data = backend.opalPush("For every device", "Shown once", 1, null, null);
        deliver(data);
        // The same campaign twice; it must be shown and counted once.
        deliver(data);

        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // the SDK handles the messages in order, on one thread: the last ones come after the others
        waitFor("the campaign's notification", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        waitFor("the received event", () -> backend.opalEvents().contains("+PUSH_CAMPAIGN_RECEIVED@" + data.get("op_id")));
        // Waits half a second past the receipt, so a late second notification would have time to
        // appear.
        long later = System.currentTimeMillis() + 500;
        waitFor("a moment for anything else", () -> System.currentTimeMillis() > later);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("For every device", shadowOf(shown.get(0)).getContentTitle().toString());
        // Exactly one received event for the campaign, despite two deliveries.
        assertEquals(1, java.util.Collections.frequency(backend.opalEvents(), "+PUSH_CAMPAIGN_RECEIVED@" + data.get("op_id")));
    }
}
