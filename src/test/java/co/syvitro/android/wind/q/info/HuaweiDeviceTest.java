/*
 * Runs the stores map and the inbox with the device.hms and device.gms properties describing a
 * device with HMS and without Google Play services, and checks the HMS fragments and the map flow.
 * Location permission and an enabled GPS provider are set up before the activity is built, a fix
 * is pushed once the map exists, and private fields of the map classes are read by reflection to
 * reach the markers and the tap listener.
 */
package co.syvitro.android.wind.q.info;

import co.syvitro.android.wind.q.Ui;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.MapView;
import com.huawei.hms.maps.model.Marker;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A device with Huawei Mobile Services and without Google Play services: the app's Huawei branches. */
public class HuaweiDeviceTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void googleDeviceAgain() {
        // System properties are global to the JVM, so clearing them after each test keeps them out
        // of later tests.
        System.clearProperty("device.hms");
        System.clearProperty("device.gms");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses; the
        // unchecked cast leaves a wrong type to fail where the caller uses the value.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    private void fix(LocationManager lm, double lat, double lon) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lon);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void storesMapUsesTheHuaweiMapAndTheInboxItsHuaweiScreen() throws Exception {
        System.setProperty("device.gms", "false");
        System.setProperty("device.hms", "true");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MainActivity activity = Ui.open("screen/stores");
        assertEquals("StoresHMSFragment", InfoTest.topName(activity));
        MapView mapView = (MapView) Ui.find(activity, "mapV");
        HuaweiMap map = field(mapView, "map");
        fix(lm, 40.6264, 22.9484); // the device is in Thessaloniki
        // The wait starts after the fix and needs exactly four markers within 10 s; reflection
        // errors are rethrown unchecked because a BooleanSupplier cannot throw checked exceptions.
        Ui.until(() -> {
            try {
                return ((List<Marker>) field(map, "markers")).size() == 4;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 10000);
        List<Marker> markers = field(map, "markers");
        Marker nearest = markers.get(0);
        // The listener the map keeps is called directly with the first marker, in place of a tap
        // on it.
        HuaweiMap.OnMarkerClickListener tap = field(map, "onMarkerClickListener");
        tap.onMarkerClick(nearest);
        Ui.settle(300);
        assertEquals("Tsimiski 40, 54623, Kentro", Ui.text(activity, "addressTV"));
        Ui.click(activity, "callB");
        // The call button starts an intent whose data is the store's tel: number.
        Intent dial = Ui.nextStarted(2000);
        assertEquals("tel:2310000002", String.valueOf(dial.getData()));

        MainActivity inbox = Ui.open("screen/inbox");
        assertEquals("InboxHMSFragment", InfoTest.topName(inbox));
    }
}
