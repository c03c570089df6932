package co.syvitro.android.wind.q.start.device;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * The device the app runs on here (the host of the start and the tests): Robolectric, set up as a phone
 * would be. The system names the app's process after its package (ShadowAppProcess) and creates the
 * app's content providers when the process starts, before the Application's onCreate (the Opal SDK
 * starts from its provider, WorkManager from the start-up one);
 * and the device's Google Play services (answered by device.gms, default true, as on most phones) with
 * the maps and fused location they serve, which can't run here (see the shadows in this package).
 */
public class DeviceRunner extends RobolectricTestRunner {

    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[] {ShadowAppProcess.class, ShadowGoogleApiAvailability.class, ShadowMapView.class, ShadowGoogleMap.class,
                ShadowCameraUpdateFactory.class, ShadowCameraUpdateFactory.ShadowBitmapDescriptorFactory.class,
                ShadowFusedLocationProviderClient.class};
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The test's static set-up (the backend stand-in it points the app at) comes first: it is the
        // network and the settings the device has when the app's process starts.
        Class<?> test = bootstrappedMethod.getDeclaringClass();
        Class.forName(test.getName(), true, test.getClassLoader());
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
