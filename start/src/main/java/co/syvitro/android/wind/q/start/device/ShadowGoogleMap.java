/*
 * Stands in for the Google map (drawn by Google Play services, which can't run here): it keeps the
 * camera, the markers, the listeners and the settings as state and draws nothing. A test taps a marker
 * through tapMarker, as a user would on the map.
 */
package co.syvitro.android.wind.q.start.device;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@Implements(GoogleMap.class)
public class ShadowGoogleMap {

    /**
     * Markers and the options they were added with are kept side by side at the same index, and
     * they are cleared together.
     */
    private final List<Marker> markers = new ArrayList<>();
    private final List<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Gives the ids m0, m1 and so on. Clear does not reset it, so ids stay distinct across clears.
     */
    private int nextMarkerId;
    /**
     * Set by moveCamera and animateCamera; it is null until then, or after an update that
     * ShadowCameraUpdateFactory did not make.
     */
    private LatLng cameraTarget;
    private boolean myLocationEnabled;
    private boolean myLocationButtonEnabled;
    private UiSettings uiSettings;
    private GoogleMap.OnMarkerClickListener onMarkerClickListener;
    private GoogleMap.OnInfoWindowClickListener onInfoWindowClickListener;

    /**
     * Empty, so the map never touches the delegate it is given.
     */
    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        String id = "m" + nextMarkerId++;
        try {
            // the marker's own delegate: it answers the marker's id and options
            Constructor<?> c = Marker.class.getConstructors()[0];
            Class<?> type = c.getParameterTypes()[0];
            Object delegate = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
                switch (m.getName()) {
                    // The id, position, title and snippet come from the id chosen here and the
                    // options as they were when the marker was added.
                    case "getId": return id;
                    case "getPosition": return options.getPosition();
                    case "getTitle": return options.getTitle();
                    case "getSnippet": return options.getSnippet();
                    case "hashCode": return id.hashCode();
                    // Equality is identity of the proxy, and the hash is taken from the id.
                    case "equals": return p == a[0];
                    case "toString": return "marker " + id;
                    // Any other method answers its type's default. For a primitive type this is
                    // zero or false, read from a fresh one-element array; for void and object
                    // types it is null, so setters do nothing.
                    default: return m.getReturnType().isPrimitive() && m.getReturnType() != void.class
                            ? Array.get(Array.newInstance(m.getReturnType(), 1), 0) : null;
                }
            });
            Marker marker = (Marker) c.newInstance(delegate);
            markers.add(marker);
            markerOptions.add(options);
            return marker;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected void clear() {
        // Only the markers go; the camera, the settings and the listeners stay.
        markers.clear();
        markerOptions.clear();
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        cameraTarget = ShadowCameraUpdateFactory.target(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        // Moves at once, with no animation.
        moveCamera(update);
    }

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    @Implementation
    protected boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    @Implementation
    protected UiSettings getUiSettings() {
        // Built once and kept, so every call returns the same settings object and the button flag
        // it records.
        if (uiSettings == null) {
            try {
                Constructor<?> c = UiSettings.class.getDeclaredConstructors()[0];
                c.setAccessible(true);
                Class<?> type = c.getParameterTypes()[0];
                Object delegate = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
                    // Only the my-location button flag is kept, in this map's field. Any other
                    // boolean getter answers false, and every other method answers null.
                    if (m.getName().equals("setMyLocationButtonEnabled")) myLocationButtonEnabled = (Boolean) a[0];
                    if (m.getName().equals("isMyLocationButtonEnabled")) return myLocationButtonEnabled;
                    return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
                uiSettings = (UiSettings) c.newInstance(delegate);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return uiSettings;
    }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** The markers on the map now. */
    public List<Marker> getMarkers() {
        // Returns a copy, so a caller changing the list does not change the map's markers.
        return new ArrayList<>(markers);
    }

    /** The options each marker was added with (position, title, snippet). */
    public List<MarkerOptions> getMarkerOptions() {
        return new ArrayList<>(markerOptions);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    /** A tap on a marker: the marker listener, and the info window's when the listener leaves it open. */
    public void tapMarker(Marker marker) {
        // If the marker listener returns true, the tap stops there. If it returns false, or no
        // listener is set, the info-window listener (if one is set) gets the marker.
        boolean consumed = onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
        if (!consumed && onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
