package co.syvitro.android.wind.q.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import co.syvitro.android.wind.common.util.BalanceFormatter;
import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.appwidget.StatusSmallWidget;
import co.syvitro.android.wind.q.appwidget.activity.StatusSmallWidgetConfigurationActivity;
import co.syvitro.android.wind.q.speedtest.Ui;
import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StatusWidgetsTest extends AppTest {

    private final AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());

    /** The phone's mobile network reaches the internet (validated), which the update job's network constraint asks. */
    @Before
    public void online() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @Test
    public void configuredSmallWidgetShowsTheAccountsBalance() {
        Ui.login(Backend.USERNAME_A, Backend.PASSWORD_A);
        int id = shadowOf(manager).createWidget(StatusSmallWidget.class, R.layout.widget_status_small);
        Activity configuration = configure(StatusSmallWidgetConfigurationActivity.class, id);

        assertEquals(Activity.RESULT_OK, shadowOf(configuration).getResultCode());
        String balance = balance(Backend.MSISDN_A);
        try { Ui.until(() -> balance.equals(text(id, R.id.widget_status_small_title)), 20000); } finally {
            System.out.println("DBG balance=" + balance + " title=" + text(id, R.id.widget_status_small_title) + " msg=" + text(id, R.id.widget_status_small_message_title) + " view=" + shadowOf(manager).getViewFor(id));
            try { System.out.println("DBG work=" + androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("ONE_TIME:" + StatusSmallWidget.STATUS_UPDATE + ":" + id).get()); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    private static <T extends Activity> T configure(Class<T> type, int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Ui.settle(500);
        Ui.click(activity, "loginButton/actionB");
        Ui.until(activity::isFinishing, 10000);
        return activity;
    }

    private static String balance(String msisdn) {
        return BalanceFormatter.INSTANCE.formatData(backend.balanceCents(msisdn) / 100.0, "€", true).toString();
    }

    private String text(int widgetId, int viewId) {
        View view = shadowOf(manager).getViewFor(widgetId);
        TextView text = view == null ? null : view.findViewById(viewId);
        return text == null ? null : text.getText().toString();
    }
}
