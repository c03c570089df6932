package co.syvitro.android.wind.q;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, null);
    }
}
