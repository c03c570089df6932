/*
 * Opens the information screens by deep link or by tapping through About, and checks which
 * fragment is on top and what each tap starts. Screens are identified by the simple class name of
 * the topmost visible non-dialog fragment. Intents started by the app are read from the
 * application shadow, with permission prompts skipped by started. The stores test places the
 * device first with locateDevice, then reads the map markers and the dial and directions intents.
 */
package co.syvitro.android.wind.q.info;

import co.syvitro.android.wind.q.Ui;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

import co.syvitro.android.wind.q.AppTest;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.activity.MainActivity;
import co.syvitro.android.wind.q.fragment.dialog.QDialog;
import co.syvitro.android.wind.q.start.device.ShadowGoogleMap;
import co.syvitro.android.wind.q.start.device.ShadowMapView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores map, about, libraries, web view and info screens, as a user reaches them. */
public class InfoTest extends AppTest {

    /**
     * Shared by started and locateDevice: started activities and granted permissions are recorded
     * on the application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Walks the manager's fragments from the end of its list and returns the first visible one
     * that is not a QDialog, so a dialog over a screen does not hide it; null when none is
     * visible.
     */
    static Fragment top(MainActivity activity) {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isVisible() && !(list.get(i) instanceof QDialog)) return list.get(i);
        }
        return null;
    }

    /**
     * Package-visible so InboxTest can check its own screen the same way.
     */
    static String topName(MainActivity activity) {
        Fragment f = top(activity);
        return f == null ? null : f.getClass().getSimpleName();
    }

    /** The next activity the app started, past the system's permission prompts; null when none. */
    private Intent started() {
        Intent i;
        // Permission prompts show up as started activities with this action; draining them lets
        // the caller see the app's own intent, or null once nothing is left.
        do {
            i = shadowOf(app).getNextStartedActivity();
        } while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction()));
        return i;
    }

    /** The device is in central Athens with location allowed. */
    private void locateDevice() {
        // Granted before the screen opens, so the stores screen can read the location without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(37.9755);
        here.setLongitude(23.7348);
        // Stamped with the current time so the simulated fix reads as a fresh one.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void storesMapShowsTheBackendStoresNearestFirstAndDialsTheTappedOne() {
        locateDevice();
        MainActivity activity = Ui.open("screen/stores");
        assertEquals("StoresFragment", topName(activity));
        ShadowMapView mapView = Shadow.extract(Ui.find(activity, "mapV"));
        // Waits until the map exists and holds the backend's four store markers.
        Ui.until(() -> mapView.getMap() != null && ((ShadowGoogleMap) Shadow.extract(mapView.getMap())).getMarkers().size() == 4, 10000);
        ShadowGoogleMap map = Shadow.extract(mapView.getMap());
        // Marker 0 being the Syntagma store is what checks the nearest-first order from the
        // located point.
        assertEquals("Stadiou 10, Syntagma", map.getMarkerOptions().get(0).getSnippet());

        Marker nearest = map.getMarkers().get(0);
        map.tapMarker(nearest);
        Ui.settle(300);
        // The details view adds the postcode, which the marker snippet leaves out.
        assertEquals("Stadiou 10, 10564, Syntagma", Ui.text(activity, "addressTV"));
        Ui.click(activity, "callB");
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:2100000001", String.valueOf(dial.getData()));
        Ui.click(activity, "directionsB");
        // Directions are a maps URL built from the tapped store's coordinates.
        assertEquals("http://maps.google.com/maps?daddr=37.978,23.733", String.valueOf(started().getData()));
    }

    @Test
    public void aboutDialsTheLinesAndCustomerCareAfterItsCostNotice() {
        MainActivity activity = Ui.open("screen/about");
        assertEquals("AboutFragment", topName(activity));
        Ui.click(activity, "recharge");
        assertEquals("tel:1250", String.valueOf(started().getData()));

        Ui.click(activity, "customerSupport");
        // Customer care starts nothing at first, because a QDialog cost notice appears; the dial
        // follows only its yes button.
        assertEquals(null, started());
        QDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof QDialog) dialog = (QDialog) f;
        }
        View yes = dialog.requireView().findViewById(R.id.yesB);
        yes.performClick();
        // Lets the click's work run before the dial intent is read.
        Ui.settle(300);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:1260", String.valueOf(dial.getData()));
    }

    @Test
    public void librariesListTheLicencesOfTheBundledFile() {
        MainActivity activity = Ui.open("screen/about");
        Ui.click(activity, "acknowledgements");
        Ui.settle(500);
        assertEquals("LibrariesFragment", topName(activity));
        List<String> texts = Ui.texts(activity);
        // The list of texts is passed as the failure message so a miss shows what the screen held.
        assertTrue(texts.toString(), texts.contains("Kotlin"));
        assertTrue(texts.toString(), texts.contains("Apache License 2.0"));
    }

    @Test
    public void termsOpenTheLocalPageInTheWebView() {
        MainActivity activity = Ui.open("screen/about");
        Ui.click(activity, "terms");
        Ui.settle(500);
        assertEquals("WebViewFragment", topName(activity));
        WebView web = (WebView) top(activity).requireView().findViewById(R.id.webview);
        // Either the Greek or the English asset page is accepted, since the one loaded follows the
        // app's language.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches("file:///android_asset/index_(el|en)\\.html"));
    }

    @Test
    public void infoScreenShowsItsTextAndItsButtonFollowsTheAction() {
        // Each parameter is URL-encoded, and the action parameter is itself a deep link to the
        // About screen.
        MainActivity activity = Ui.open("screen/info?title=Maintenance&text=The%20shop%20is%20closed%20today"
                + "&action=myq%3A%2F%2Fdeeplink%2Fscreen%2Fabout&actiontitle=About%20us");
        assertEquals("GenericInfoFragment", topName(activity));
        // The titleTV view carries the text parameter, not the title one.
        assertEquals("The shop is closed today", Ui.text(activity, "titleTV"));
        Ui.click(activity, "buttonL/actionB");
        Ui.settle(500);
        // The button follows the action deep link, so About becomes the top screen.
        assertEquals("AboutFragment", topName(activity));
    }
}
