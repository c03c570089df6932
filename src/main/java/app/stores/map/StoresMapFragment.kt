/*
 * Shows nearby stores on a Google map, centred on the user's location, with a panel giving
 * address, distance, directions and a call action for a tapped store. If the availability check
 * passes, the map view follows the fragment lifecycle and loads asynchronously into onMapReady.
 * onMapReady either asks for fine location permission or starts fused location updates. Accepted
 * fixes move the camera and ask the view model for stores near that point. The observed result
 * redraws every marker and records it in markerStores, so a tapped marker can be mapped back to
 * its Store. lastLocation, selectedStore and recenterPending are shared by the location callback,
 * the marker handler and the click handler.
 */
package app.stores.map

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.account.StoresViewModel
import app.auth.ApiResult
import app.ui.binding.MapInfoBinding
import co.syvitro.android.wind.common.model.Store
import co.syvitro.android.wind.q.R
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.AbstractMap
import java.util.HashMap
import util.common.checkAvailability
import util.common.logEvent

class StoresMapFragment : BaseFragment(),
    View.OnClickListener, OnMapReadyCallback {

    /**
     * storesResult is the only source of markers; fetchStores is called from locationCallback and
     * from recenterCamera.
     */
    private val viewModel by viewModels<StoresViewModel>()

    private lateinit var binding: MapInfoBinding
    private var map: GoogleMap? = null
    private var stores: ArrayList<Store>? = null
    private var selectedStore: Store? = null

    /**
     * Used by all three camera moves (locationCallback, showStore and recenterCamera), converted
     * to a float zoom.
     */
    private val zoomLevel = 15

    private var locationClient: FusedLocationProviderClient? = null
    private var locationPermitted: Boolean = false
    private var locationRequest: LocationRequest? = null
    /**
     * The last fix locationCallback accepted. It throttles recentering and is the origin for
     * showStore's distance, so showStore needs at least one accepted fix.
     */
    private var lastLocation: Location? = null
    private var initialLocation: Location? = null
    /**
     * Set by onErrorType so the next fix recenters and refetches even within five minutes; cleared
     * as soon as a fix is accepted.
     */
    private var recenterPending: Boolean = false
    /**
     * Maps a marker id to its marker and Store. It is cleared together with the map on every
     * successful result, so ids of removed markers do not linger.
     */
    private val markerStores = HashMap<String, Map.Entry<Marker, Store>>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Stores"
        super.onActivityCreated(savedInstanceState)
        // When this check fails, no location client or map is created, so map stays null and later
        // store results are kept in stores but never drawn.
        if (activity?.checkAvailability(true) == true) {

            locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())

            binding.mapView.onCreate(savedInstanceState)
            // The MapView is resumed immediately; the GoogleMap arrives later through onMapReady.
            binding.mapView?.apply {
                onResume()
                getMapAsync(this@StoresMapFragment)
            }

        } else {
            showError(null)
        }
        // A success replaces stores wholesale, but markers are only drawn if the map is already
        // ready.
        viewModel.storesResult.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    stores = ArrayList<Store>().apply { addAll(result.body.storeRetailers) }
                    map?.let { googleMap ->
                        googleMap.clear()
                        markerStores.clear()
                        stores?.let { storeRetailers ->
                            for (store in storeRetailers) {
                                // Every marker gets the same title, and a snippet of "address,
                                // area".
                                val marker = map!!.addMarker(
                                    MarkerOptions()
                                        .position(LatLng(store.latitude, store.longitude))
                                        .title("WIND")
                                        .snippet(String.format("%s, %s", store.address, store.area))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))
                                )
                                // Only the first entry for a repeated marker id is kept.
                                if (!markerStores.containsKey(marker.id)) {
                                    markerStores[marker.id] = AbstractMap.SimpleEntry(marker, store)
                                }
                            }
                            // Both listeners are set again on each result, and both route the
                            // tapped marker to showStore.
                            map!!.setOnMarkerClickListener(MarkerClickListener(::showStore))
                            map!!.setOnInfoWindowClickListener(InfoWindowClickListener(::showStore))
                        }
                    }
                    onDataSuccess(result.body)
                }
                is ApiResult.Failure -> showError(result.error)
                is ApiResult.Empty -> showEmpty()
            }
        }
    }

    override fun onClick(v: View) {

        when (v.id) {

            // Visibility goes to GONE at once, while the 1000 ms slide-out still plays over it.
            R.id.closeIV -> {
                val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_bottom_out)
                animation.duration = 1000
                animation.fillAfter = false
                animation.setFillEnabled(false)
                binding.headerPanel.root.startAnimation(animation)
                binding.headerPanel.root.visibility = View.GONE

            }
            // Opens a maps URL with the store's latitude and longitude as the destination. Any
            // exception, including one from no store being selected, is caught, and the click then
            // does nothing.
            R.id.directionsB -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse(
                            "http://maps.google.com/maps?daddr="
                                + selectedStore!!.latitude + "," + selectedStore!!.longitude
                        )
                    startActivity(intent)
                    logEvent("Stores", "Store_Directions")
                } catch (e: Exception) {
                }
            }
            // Opens the dialer with the selected store's phone number; failures are caught the
            // same way.
            R.id.callB -> {
                try {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:" + selectedStore!!.phone)
                    startActivity(intent)
                    logEvent("Stores", "Store_Call")
                } catch (e: Exception) {
                }
            }
            // Opens this app's details page in system settings, where location access can be
            // changed after it was refused. NEW_TASK is added because the activity is started from
            // the application context.
            R.id.informationTV -> {
                activity?.applicationContext?.let { activityContext ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data = Uri.parse("package:" + activityContext.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    activityContext.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MapInfoBinding.inflate(inflater, container, false)
        // Lets the layout's click bindings reach onClick, which dispatches on the view id.
        binding.clickListener = this@StoresMapFragment
        binding.infoPanel.apply {
            toolbar.setNavigationIcon(R.drawable.btn_back)
            toolbar.setNavigationOnClickListener(BackNavigationListener(this@StoresMapFragment))
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView?.onDestroy()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap

        // Updates are requested every 15 seconds at balanced power accuracy, and never delivered
        // faster than that.
        locationRequest = LocationRequest.create()
        locationRequest?.interval = 15000
        locationRequest?.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        locationRequest?.fastestInterval = 15000

        // Without permission, a request is made and the flow continues in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
        } else {
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true
            startLocationUpdates()

            try {
                // locationPermitted is only set true in onRequestPermissionsResult. If permission
                // was already granted before this screen opened, this lookup is skipped, and the
                // first accepted update from locationCallback centres the map instead.
                if (locationPermitted) {
                    locationClient!!.lastLocation.addOnCompleteListener(
                        requireActivity(),
                        GoogleLocationListener(::recenterCamera)
                    )
                }
            } catch (e: SecurityException) {
                e.message.toString()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.mapView?.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            // 0 is the request code requestLocationPermission uses.
            0 -> {
                // Only one permission is requested, so a grant produces exactly one result.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    locationPermitted = true
                    map!!.uiSettings.isMyLocationButtonEnabled = true
                    try {
                        map!!.isMyLocationEnabled = true
                    } catch (e: SecurityException) {
                    }

                    startLocationUpdates()

                    // After a grant the banner shows GPS information and stops reacting to taps.
                    binding.titleText.setOnClickListener(null)
                    binding.titleText.setBackgroundColor(resources.getColor(R.color.color_primary))
                    binding.titleText.setText(R.string.information_gps)
                } else {
                    // After a refusal the banner becomes tappable, and onClick handles the tap by
                    // view id.
                    binding.titleText.setOnClickListener(this@StoresMapFragment)
                    binding.titleText.setBackgroundColor(-0x10000)
                    binding.titleText.setText(R.string.information_location_permission)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView?.onStart()
        // Restarts the updates onStop removed, once the map is ready and location is allowed.
        if (map != null && locationClient != null && ContextCompat.checkSelfPermission(
                requireActivity().applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()
        // Updates stop while the fragment is stopped; onStart requests them again.
        locationClient?.removeLocationUpdates(locationCallback)
        binding.mapView?.onStop()
    }

    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Any delivered result hides the banner, even if no fix in it is accepted.
            binding.titleText.visibility = View.GONE
            for (location in result.locations) {
                // Recenter only on the first fix, after five minutes, or when a recenter was requested
                if ((lastLocation == null || location.time - lastLocation!!.time > 5 * 60 * 1000) || recenterPending) {
                    recenterPending = false
                    lastLocation = location

                    map!!.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            zoomLevel.toFloat()
                        )
                    )
                    // The fetch feeds storesResult, whose observer redraws the markers around this
                    // point.
                    viewModel.fetchStores(location.latitude, location.longitude)
                }
            }
        }
    }

    /**
     * The marker listeners call this with an entry from markerStores. It selects the store, zooms
     * to it, then fills and shows the header panel.
     */
    private fun showStore(store: Map.Entry<Marker, Store>?) {
        selectedStore = store!!.value
        selectedStore!!.let { value ->
            map!!.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(value.latitude, value.longitude), zoomLevel.toFloat()
                )
            )
            binding.headerPanel.addressTV.text =
                String.format("%s, %s, %s", selectedStore!!.address, selectedStore!!.postCode, selectedStore!!.area)
        }
        // distanceBetween writes the distance in metres to results[0]; the extra slots leave room
        // for bearings.
        val results = FloatArray(3)
        Location.distanceBetween(
            lastLocation!!.latitude, lastLocation!!.longitude,
            store.value.latitude, store.value.longitude,
            results
        )
        // Example: 1234.5 m becomes 1.2345 km, shown as 1.2 km; 1250 m becomes 1.3 km under
        // HALF_UP. Distances of 1000 m or less are truncated, so 999.7 m shows as 999 m.
        binding.headerPanel.distanceTV.text = if (results[0] > 1000) {
            BigDecimal(results[0].toDouble() / 1000).setScale(
                1, RoundingMode.HALF_UP
            ).toDouble().toString() + getString(R.string.km)
        } else {
            (results[0].toInt()).toString() + getString(R.string.meter)
        }
        val animation = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_up_in)
        animation.duration = 750
        animation.fillAfter = false
        animation.setFillEnabled(false)
        // The slide-up only plays when the panel is hidden, so tapping another marker just updates
        // the text.
        if (binding.headerPanel.root.visibility != View.VISIBLE) {
            binding.headerPanel.root.startAnimation(animation)
        }
        binding.headerPanel.root.visibility = View.VISIBLE
    }

    /**
     * Any reported error marks a pending recenter, so the next fix moves the camera regardless of
     * the five-minute rule. It then asks for permission again.
     */
    override fun onErrorType(reason: Int) {
        recenterPending = true
        requestLocationPermission()
    }

    /**
     * Moves the camera and fetches stores, but does not set lastLocation, so showStore's distance
     * still relies on a fix from locationCallback.
     */
    private fun recenterCamera(result: Location?) {
        if (result != null) {
            map?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        result.latitude,
                        result.longitude
                    ), zoomLevel.toFloat()
                )
            )
            viewModel.fetchStores(result.latitude, result.longitude)
        } else {
            // A null last-known location leads to asking for permission again.
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        // The request code 0 must match the branch in onRequestPermissionsResult.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION
            ), 0
        )
    }

    private fun startLocationUpdates() {
        try {
            // If the permission is missing at this point, the SecurityException is turned into a
            // new permission request.
            locationClient!!.requestLocationUpdates(locationRequest, locationCallback, null)
            binding.titleText.setText(R.string.information_gps)
        } catch (e: SecurityException) {
            requestLocationPermission()
        }
    }
}
