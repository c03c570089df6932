package co.syvitro.android.wind.q;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

import co.syvitro.android.wind.common.database.WDatabase;
import stubs.backend.Backend;

/**
 * Base of the tests: the app (Q) runs against the backend stand-in on loopback. Robolectric creates the
 * Application anew for each test in the same class loader, so what a device process holds once (Picasso's
 * singleton, the open database) is let go after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Backend backend = startBackend();

    private static Backend startBackend() {
        try {
            Backend b = Backend.start();
            b.pointAppAtMe();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What the manifest's start-up provider does on a device (Robolectric creates no content providers); the
     * process is named after the package, as on a device, so WorkManager runs work in it.
     */
    @Before
    public void startUp() throws Exception {
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        // WidgetUpdateJob keeps the process's WorkManager from its first use.
        Field workManager = co.syvitro.android.wind.q.appwidget.WidgetUpdateJob.class.getDeclaredField("workManager");
        workManager.setAccessible(true);
        workManager.set(null, androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    @After
    public void endProcess() throws Exception {
        clearStatic(com.squareup.picasso.Picasso.class, "singleton");
        clearStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        co.syvitro.android.wind.common.WApplication.activeUser = null;
        co.syvitro.android.wind.common.io.network.SessionInterceptor.Companion.setRetryCount(0);
        Field instance = WDatabase.Companion.getClass().getDeclaringClass().getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        WDatabase db = (WDatabase) instance.get(null);
        if (db != null) db.close();
        instance.set(null, null);
        // WorkManager is initialised again for the next Application (startUp).
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        clearStatic(co.syvitro.android.wind.q.appwidget.WidgetJobManager.class, "instance");
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
