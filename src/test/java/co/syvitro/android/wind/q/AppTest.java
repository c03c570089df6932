package co.syvitro.android.wind.q;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;

import co.syvitro.android.wind.common.database.WDatabase;
import co.syvitro.android.wind.q.start.device.DeviceRunner;
import stubs.backend.Backend;

/**
 * Base of the tests: the app (Q) runs against the backend stand-in on loopback. Robolectric creates the
 * Application anew for each test in the same class loader, so what a device process holds once (Picasso's
 * singleton, the open database) is let go after each test.
 */
@RunWith(DeviceRunner.class)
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

    @Before
    public void startUp() throws Exception {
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
        // The process's threads end with it: the Opal SDK's, WorkManager's (the workers, Opal's among them) and the
        // app's disk thread.
        Field opalExecutor = co.syvitro.opal.sdk.util.TBOpalExecutor.class.getDeclaredField("executor");
        opalExecutor.setAccessible(true);
        end(opalExecutor.get(null));
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance();
        if (workManager != null) {
            end(workManager.getConfiguration().getExecutor());
            end(workManager.getConfiguration().getTaskExecutor());
        }
        // The app's disk thread ends with its process: what it still has queued (Q's anonymous user) is done first.
        java.util.concurrent.ExecutorService disk = (java.util.concurrent.ExecutorService)
                ((co.syvitro.android.wind.common.WApplication) RuntimeEnvironment.getApplication()).getAppExecutors().diskIO();
        disk.shutdown();
        disk.awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
        Field instance = WDatabase.Companion.getClass().getDeclaringClass().getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        WDatabase db = (WDatabase) instance.get(null);
        if (db != null) {
            // Opened first: a close while the app's start-up still opens it (Q's anonymous user) locks both.
            db.getOpenHelper().getWritableDatabase();
            db.close();
        }
        instance.set(null, null);
        // WorkManager is initialised again by the next Application's start-up provider.
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        clearStatic(androidx.startup.AppInitializer.class, "sInstance");
        clearStatic(co.syvitro.android.wind.q.appwidget.WidgetJobManager.class, "instance");
        // FileProviders (camera photos, the cropper's output) keep each authority's roots: this app's files dir.
        Field fileRoots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        fileRoots.setAccessible(true);
        ((java.util.Map<?, ?>) fileRoots.get(null)).clear();
        endOpal();
    }

    /** The Opal SDK's process-wide state: its database, kits, managers and inbox. */
    private static final String[] OPAL_SINGLETONS = {"database.TBOpalManager#instance", "database.DatabaseManager#singleton",
            "database.Application#instance", "database.CoreKit#singleton", "database.MessagingToken#instance",
            "push.PushKit#sharedInstance", "analytics.AnalyticsKit#instance", "configuration.ConfigurationManager#instance",
            "push.inbox.OpalInbox#instance", "push.inbox.InboxManager#instance", "io.RequestManager#instance",
            "user.UserManager#defaultUserId", "analytics.Session#sessionId", "database.Device#entityId"};

    private static void endOpal() throws Exception {
        for (String s : OPAL_SINGLETONS) {
            clearStatic(Class.forName("co.syvitro.opal.sdk." + s.substring(0, s.indexOf('#'))), s.substring(s.indexOf('#') + 1));
        }
        endOpalDatabase();
        co.syvitro.opal.sdk.kit.TBOpalKit.Companion.getAvailableKits().clear();
        co.syvitro.opal.sdk.kit.TBOpalKit.Companion.getAvailableJobs().clear();
        co.syvitro.opal.sdk.push.inbox.InboxManager.Companion.setFetchInProgress(false);
        app.push.NotificationCanceller.tags.clear();
    }

    /**
     * The SDK's database, opened on first use once per process (TBOpalBaseDatabaseObject's db and dbHelper): closed,
     * and opened again from the next process's helper on its first use.
     */
    private static void endOpalDatabase() throws Exception {
        Field delegate = co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject.class.getDeclaredField("db$delegate");
        delegate.setAccessible(true);
        kotlin.Lazy<?> db = (kotlin.Lazy<?>) delegate.get(null);
        if (db.isInitialized()) ((android.database.sqlite.SQLiteDatabase) db.getValue()).close();
        Field value = db.getClass().getDeclaredField("_value");
        Field initializer = db.getClass().getDeclaredField("initializer");
        value.setAccessible(true);
        initializer.setAccessible(true);
        initializer.set(db, (kotlin.jvm.functions.Function0<Object>) () -> {
            // The helper is the one for the context of the process that opens it.
            try {
                clearStatic(co.syvitro.opal.sdk.database.DatabaseManager.class, "singleton");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            co.syvitro.opal.sdk.database.DatabaseManager helper = co.syvitro.opal.sdk.database.DatabaseManager.Companion.getInstance();
            co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject.Companion.setDbHelper$app(helper);
            return helper.getWritableDatabase();
        });
        value.set(db, kotlin.UNINITIALIZED_VALUE.INSTANCE);
    }

    /** Stops a thread pool of the ended process and waits for what it runs. */
    private static void end(Object executor) throws InterruptedException {
        if (executor instanceof java.util.concurrent.ExecutorService) {
            ((java.util.concurrent.ExecutorService) executor).shutdownNow();
            ((java.util.concurrent.ExecutorService) executor).awaitTermination(10, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
