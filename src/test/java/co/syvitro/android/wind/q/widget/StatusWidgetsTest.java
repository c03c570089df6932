/*
 * Tests the app's status widgets on the home screen that Home simulates. Each widget is added, its
 * configuration activity is run to RESULT_OK, and Ui.until waits for its text to equal the stub
 * backend's balance, formatted as balance does. The later tests then change the balance on the
 * backend and drive one refresh path: a tap on the widget, its refresh button, a new status in the
 * app, or a boot broadcast. They poll until the widget or the app's stored status shows the new
 * amount. A login comes before any widget is added in every test.
 */
package co.syvitro.android.wind.q.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import co.syvitro.android.wind.common.model.Status;
import co.syvitro.android.wind.common.util.BalanceFormatter;
import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.appwidget.activity.StatusLargeWidgetConfigurationActivity;
import co.syvitro.android.wind.q.appwidget.activity.StatusMediumWidgetConfigurationActivity;
import co.syvitro.android.wind.q.appwidget.activity.StatusSmallWidgetConfigurationActivity;
import co.syvitro.android.wind.q.appwidget.activity.WidgetProxyActivity;
import co.syvitro.android.wind.q.appwidget.service.StatusLargeRemoteService;
import co.syvitro.android.wind.q.Ui;
import co.syvitro.android.wind.q.start.Home;
import co.syvitro.android.wind.q.start.StartApp;
import co.syvitro.android.wind.q.util.helper.UserHelper;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher that hosts the widgets is Robolectric's AppWidgetManager shadow. */
public class StatusWidgetsTest extends AppTest {

    /** The phone's network reaches the internet (validated), which the update job's network constraint asks. */
    @Before
    public void online() {
        StartApp.mobile(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eachWidgetSizeIsConfiguredAndShowsTheAccountsBalances() throws Exception {
        Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        int small = add("small", StatusSmallWidgetConfigurationActivity.class);
        int medium = add("medium", StatusMediumWidgetConfigurationActivity.class);
        int large = add("large", StatusLargeWidgetConfigurationActivity.class);

        // The expected text is built once; all three sizes must show it within twenty seconds.
        String balance = balance(Backend.MSISDN_A);
        Ui.until(() -> balance.equals(text(small, R.id.widget_status_small_title))
                && balance.equals(text(medium, R.id.widget_status_medium_title))
                && balance.equals(text(large, R.id.widget_status_large_title)), 20000);

        // The large widget's list, as the launcher binds it through the widget's RemoteViewsService.
        assertEquals(View.VISIBLE, Home.view(large).findViewById(R.id.widget_status_large_list_view).getVisibility());
        // The list intent carries what the launcher passes: the widget id and the account's
        // encrypted MSISDN.
        Intent list = new Intent(RuntimeEnvironment.getApplication(), StatusLargeRemoteService.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, large)
                .putExtra("appWidgetEncryptedMsisdn", backend.encryptedMsisdn(Backend.MSISDN_A));
        // onCreate, then onDataSetChanged, must run before getCount and getViewAt; each row is
        // applied with no parent.
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(StatusLargeRemoteService.class).onGetViewFactory(list);
        factory.onCreate();
        factory.onDataSetChanged();
        List<String> balances = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            View item = factory.getViewAt(i).apply(RuntimeEnvironment.getApplication(), null);
            balances.add(((TextView) item.findViewById(R.id.widget_status_large_item_balance_account_balance)).getText().toString());
        }
        // The list must hold at least one row, and the first row's balance must not be blank.
        assertTrue("list " + balances, !balances.isEmpty() && !balances.get(0).isEmpty());
    }

    @Test
    public void tapOpensTheAccountAndRefreshShowsTheNewBalance() throws Exception {
        Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        int id = add("small", StatusSmallWidgetConfigurationActivity.class);
        Ui.until(() -> balance(Backend.MSISDN_A).equals(text(id, R.id.widget_status_small_title)), 20000);

        // The balance changes only after the widget shows the old one, so a later match proves a
        // fresh fetch.
        backend.topUp(Backend.MSISDN_A, 200);
        String topped = balance(Backend.MSISDN_A);
        Intent opened = tap(id, R.id.widget_status_small_title);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The tap opens MainActivity for this account; starting it with that intent stores the new
        // status, awaited through latestBalance.
        assertEquals(backend.encryptedMsisdn(Backend.MSISDN_A), opened.getStringExtra("encrypted_msisdn"));
        Robolectric.buildActivity(MainActivity.class, opened).setup();
        Ui.until(() -> topped.equals(latestBalance()), 10000);

        Intent refresh = tap(id, R.id.widget_status_small_refresh);
        assertEquals(WidgetProxyActivity.class.getName(), refresh.getComponent().getClassName());
        // The refresh goes through WidgetProxyActivity, which is finishing straight after setup;
        // the widget then shows the new balance.
        assertTrue(Robolectric.buildActivity(WidgetProxyActivity.class, refresh).setup().get().isFinishing());
        Ui.until(() -> topped.equals(text(id, R.id.widget_status_small_title)), 20000);
    }

    @Test
    public void theAppsNewStatusReachesTheAccountsWidget() throws Exception {
        Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        int id = add("small", StatusSmallWidgetConfigurationActivity.class);
        Ui.until(() -> balance(Backend.MSISDN_A).equals(text(id, R.id.widget_status_small_title)), 20000);
        backend.topUp(Backend.MSISDN_A, 300);
        String topped = balance(Backend.MSISDN_A);
        // Opening the app for the account, with no tap on the widget, must carry the new status
        // into the widget.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("account_name", Backend.USERNAME_A)).setup();
        Ui.until(() -> topped.equals(text(id, R.id.widget_status_small_title)), 20000);
    }

    @Test
    public void bootBroadcastRebuildsTheWidgets() throws Exception {
        Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        int id = add("medium", StatusMediumWidgetConfigurationActivity.class);
        Ui.until(() -> balance(Backend.MSISDN_A).equals(text(id, R.id.widget_status_medium_title)), 20000);
        backend.topUp(Backend.MSISDN_A, 100);
        String topped = balance(Backend.MSISDN_A);
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("account_name", Backend.USERNAME_A)).setup();
        // The app stores the new status first, so after the boot broadcast the rebuilt widget must
        // show it.
        Ui.until(() -> topped.equals(latestBalance()), 10000);

        Home.reboot(RuntimeEnvironment.getApplication());
        Ui.until(() -> topped.equals(text(id, R.id.widget_status_medium_title)), 20000);
    }

    /** Adds a widget as the home screen does (Home), then runs the configuration it opens to the end. */
    private int add(String size, Class<? extends Activity> configuration) throws Exception {
        // Home.add returns the widget id and the configuration intent; the intent must name this
        // size's configuration activity.
        Object[] added = Home.add(size);
        Intent intent = (Intent) added[1];
        assertEquals(configuration.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(configuration, intent).setup().get();
        Ui.settle(500);
        // The configuration is confirmed through its action button, and the activity must then
        // finish with RESULT_OK.
        Ui.click(activity, "loginButton/actionB");
        Ui.until(activity::isFinishing, 10000);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return (int) added[0];
    }

    private Intent tap(int widgetId, int viewId) {
        // Clearing the started activities first makes getNextStartedActivity return the one this
        // click started, or null.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Home.view(widgetId).findViewById(viewId).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String balance(String msisdn) {
        // Converts cents to euros before formatting, e.g. 1234 becomes 12.34.
        return BalanceFormatter.INSTANCE.formatData(backend.balanceCents(msisdn) / 100.0, "€", true).toString();
    }

    /** The balance of the status the app fetched last for the account. */
    private static String latestBalance() {
        Status status = UserHelper.Companion.getLatestStatus(RuntimeEnvironment.getApplication(), backend.encryptedMsisdn(Backend.MSISDN_A));
        // Null while the app has no stored status, so Ui.until keeps waiting instead of throwing.
        return status == null ? null : status.getBasketBalance();
    }

    private String text(int widgetId, int viewId) {
        View view = Home.view(widgetId);
        // Null while the widget has no view or lacks the id; the caller's balance.equals(null) is
        // then simply false.
        TextView text = view == null ? null : view.findViewById(viewId);
        return text == null ? null : text.getText().toString();
    }
}
