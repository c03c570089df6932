/*
 * Stands in for the Google Maps view, whose renderer (served by Google Play services) can't run here:
 * the view shows a plain colour, its lifecycle calls do nothing, and getMapAsync hands a state-only
 * GoogleMap (ShadowGoogleMap) to the callback once the view is ready.
 */
package co.syvitro.android.wind.q.start.device;

import android.graphics.Color;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {

    @RealObject
    private MapView view;
    private GoogleMap map;

    @Implementation
    protected void onCreate(android.os.Bundle savedInstanceState) {
        view.setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xDF));
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onLowMemory() {
    }

    @Implementation
    protected void onSaveInstanceState(android.os.Bundle outState) {
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap((IGoogleMapDelegate) null);
        }
        view.post(() -> callback.onMapReady(map));
    }

    /** The map getMapAsync handed out, or null before. */
    public GoogleMap getMap() {
        return map;
    }
}
