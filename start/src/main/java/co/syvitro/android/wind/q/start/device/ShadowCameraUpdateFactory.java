/*
 * Stands in for the Google Maps camera and marker-icon factories, which need the maps renderer of
 * Google Play services: camera updates carry their target, icons their resource.
 */
package co.syvitro.android.wind.q.start.device;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Only newLatLngZoom is replaced here, so only an update made by it carries a target that the map
 * shadow can read back; the zoom is not kept.
 */
@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {

    /**
     * Maps each update made by newLatLngZoom to its target. Weak keys let an entry go once nothing
     * holds the update any more. The class lock taken by the synchronized methods guards this map.
     */
    private static final Map<CameraUpdate, LatLng> targets = new WeakHashMap<>();

    /**
     * Returns null for an update this factory did not make, and ShadowGoogleMap then sets its
     * camera target to null.
     */
    static synchronized LatLng target(CameraUpdate update) {
        return targets.get(update);
    }

    @Implementation
    protected static synchronized CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        try {
            // CameraUpdate's constructor takes the wrapped object and is not public, so it is
            // reached by reflection; the wrapped target is what the update carries.
            Constructor<CameraUpdate> c = CameraUpdate.class.getDeclaredConstructor(IObjectWrapper.class);
            c.setAccessible(true);
            CameraUpdate update = c.newInstance(ObjectWrapper.wrap(target));
            targets.put(update, target);
            return update;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Marker icons. */
    @Implements(BitmapDescriptorFactory.class)
    public static class ShadowBitmapDescriptorFactory {
        @Implementation
        protected static BitmapDescriptor fromResource(int resourceId) {
            return new BitmapDescriptor(ObjectWrapper.wrap(resourceId));
        }
    }
}
