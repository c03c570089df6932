/*
 * Shows nearby stores on a Huawei map. onViewCreated checks Huawei Mobile Services and creates the
 * fused location client, the MapView then loads asynchronously, and onMapReady either asks for
 * location permissions or starts location updates. Each accepted fix recenters the camera and asks
 * StoresViewModel for stores around it; the observed result redraws one pin per store and keeps
 * marker-to-store pairs in markersByStore. showStoreDetails fills and slides up an information
 * panel whose buttons dial the store, open directions or close it. The fragment forwards its
 * lifecycle calls to the MapView, restarts location updates in onStart when the map, client and
 * request all exist, and removes them in onStop.
 */
package app.stores.map

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.account.StoresViewModel
import app.analytics.Analytics
import app.auth.ApiResult
import app.ui.binding.StoresMapBinding
import co.syvitro.android.wind.common.model.Store
import co.syvitro.android.wind.common.model.WStores
import co.syvitro.android.wind.q.R
import com.huawei.hms.api.ConnectionResult
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.AbstractMap

/**
 * Acts as the click listener for the layout's buttons and as the callback passed to getMapAsync.
 */
class StoresMapFragment2 : BaseFragment(), View.OnClickListener, OnMapReadyCallback {

    /**
     * Assigned in onCreateView; every other method reaches views through it, so none of them may
     * run before the view is created.
     */
    lateinit var binding: StoresMapBinding

    private val viewModel: StoresViewModel by viewModels()

    /**
     * One instance is both registered and later passed to removeLocationUpdates in onStop, so
     * removal matches the registration.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Any delivered result hides the status banner, including the red permission banner.
            binding.informationTV.visibility = View.GONE

            locationResult.locations.forEach { location ->
                // Only follow a new fix when the last one is older than five minutes or a relocation was requested
                val updateLocation =
                    currentLocation == null ||
                            (location.time - currentLocation!!.time > (1000 * 60 * 5))
                            || relocateRequested

                // return@forEach skips only this fix, and later fixes in the same result are still
                // checked. Example: a previous fix at 1,000,000 ms and a new one at 1,200,000 ms
                // differ by 200,000, below 300,000, so the new one is skipped unless a relocation
                // is pending.
                if (!updateLocation)
                    return@forEach

                // Cleared on the first accepted fix, so one requested relocation is honoured once.
                relocateRequested = false

                currentLocation = location
                map!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            location.latitude,
                            location.longitude
                        ), zoomLevel.toFloat()
                    )
                )

                // Every accepted fix starts a new store fetch, and its result arrives through the
                // storesResult observer.
                viewModel.fetchStores(location.latitude, location.longitude)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Assigned before the base class's onActivityCreated runs.
        screenName = "Stores"
        super.onActivityCreated(savedInstanceState)

        // Reads the bundle that onSaveInstanceState stored under mapBundleKey; it is null on a
        // first creation.
        val mapViewBundle = savedInstanceState?.getBundle(mapBundleKey)

        binding.mapView.onCreate(mapViewBundle)
        // map stays null until onMapReady runs, and until then a successful load skips drawing
        // pins.
        binding.mapView.getMapAsync(this)

        viewModel.storesResult.observe(viewLifecycleOwner, Observer<Any?> { data ->
            when (val result = data as ApiResult<Any>) {
                is ApiResult.Empty -> showLoading()
                is ApiResult.Success -> {
                    // Each successful load replaces the list rather than appending to it.
                    stores = arrayListOf()
                    stores?.addAll((result.body as WStores).storeRetailers)

                    // Pins are drawn only once the map exists, but onDataSuccess is still called
                    // when it does not.
                    map?.run {
                        // Clearing both the map and markersByStore keeps the lookup in step with
                        // the pins on screen.
                        clear()
                        markersByStore.clear()

                        stores?.forEach { store ->
                            val marker = map!!.addMarker(
                                MarkerOptions()
                                    .position(LatLng(store.latitude, store.longitude))
                                    .title("ACME")
                                    .snippet(
                                        String.format(
                                            "%s, %s",
                                            store.address,
                                            store.area
                                        )
                                    )
                                    .icon(
                                        BitmapDescriptorFactory.fromResource(
                                            R.drawable.ic_map_pin
                                        )
                                    )
                            )

                            // If a marker id repeats, the first stored pair is kept.
                            if (!markersByStore.containsKey(marker.id)) {
                                markersByStore[marker.id] = AbstractMap.SimpleEntry(marker, store)
                            }
                        }

                        // Both listeners are reinstalled after each successful load and receive
                        // this fragment.
                        map!!.run {
                            setOnMarkerClickListener(MarkerClickListener2(this@StoresMapFragment2))
                            setOnInfoWindowClickListener(MarkerInfoWindowClickListener(this@StoresMapFragment2))
                        }
                    }

                    onDataSuccess(result.body)
                }

                is ApiResult.Failure ->
                    showError(result.error)
            }
        })
    }

    override fun onClick(button: View) {
        when (button.id) {
            R.id.callB ->
                try {
                    // ACTION_DIAL opens the dialer with the number filled in but places no call.
                    val callIntent = Intent(Intent.ACTION_DIAL)

                    callIntent.data = "tel:${selectedStore!!.phone}".toUri()

                    startActivity(callIntent)
                    // Logged only when startActivity returns normally; any exception from building
                    // or starting the intent is caught and nothing else happens.
                    Analytics.logEvent("Stores", "Store_Call")
                } catch (ex: Exception) {
                }

            R.id.closeIV -> {
                val slideOutAnimation =
                    AnimationUtils.loadAnimation(
                        binding.root.context,
                        R.anim.slide_bottom_out
                    )

                // The panel is set to GONE right after the slide-out starts, and with fill
                // disabled it does not stay at the animation's end frame.
                slideOutAnimation.duration = 1000
                slideOutAnimation.fillAfter = false
                slideOutAnimation.isFillEnabled = false
                binding.informationL.root.startAnimation(slideOutAnimation)

                binding.informationL.root.visibility = View.GONE
            }
            R.id.directionsB -> {
                try {
                    val directionsIntent = Intent(Intent.ACTION_VIEW)

                    // Tries the navigation-app URI first, passing the store's coordinates as the
                    // destination.
                    directionsIntent.data =
                        ("mapapp://navigation?daddr=${selectedStore!!.latitude},${selectedStore!!.longitude}&language=en&type=drive").toUri()
                    // With no attached activity, nothing is launched or logged.
                    activity?.packageManager?.let { packageManager ->
                        if (directionsIntent.resolveActivity(packageManager) == null)
                            directionsIntent.data =
                                ("geo:${selectedStore!!.latitude},${selectedStore!!.longitude}").toUri()

                        startActivity(directionsIntent)
                        Analytics.logEvent("Stores", "Store_Directions")
                    }
                } catch (ex: Exception) {
                }
            }
            // Reachable only while the banner has this fragment as its click listener, which is
            // set when the permission request is denied.
            R.id.informationTV -> {
                // Uses the application context, so the new-task flag is needed to start an
                // activity from it.
                val context: Context? = activity?.applicationContext

                context?.also {
                    val intent = Intent().apply {
                        action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // Points the app-details settings screen at this app's own package.
                        data = Uri.parse("package:" + it.packageName)

                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    }

                    it.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoresMapBinding.inflate(inflater, container, false)

        // The layout's data-binding variable routes the buttons' clicks to onClick.
        binding.clickListener = this

        binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(BackButtonListener(this))

        return binding.root
    }

    override fun onDestroyView() {
        binding.mapView.onDestroy()
        // The map belongs to the destroyed view; a recreated view gets a new one through
        // onMapReady.
        map = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onMapReady(m: HuaweiMap) {
        map = m

        m.mapType = HuaweiMap.MAP_TYPE_NORMAL

        // Both the interval and the fastest interval are 15 * 1000 = 15,000 ms.
        locationRequest = LocationRequest
            .create()
            .apply {
                interval = 15 * 1000
                priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                fastestInterval = 15 * 1000
            }

        // Below API 23 permissions are granted at install, so no runtime check is made.
        val allPermissionGranted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                permissions.all {
                    ContextCompat.checkSelfPermission(binding.root.context, it) ==
                            PackageManager.PERMISSION_GRANTED
                }

        if (!allPermissionGranted)
            requestLocationPermissions()
        else {
            m.uiSettings.let {
                it.isMyLocationButtonEnabled = true
                m.isMyLocationEnabled = true
            }

            // On a SecurityException this falls back to requesting permissions.
            startLocationUpdates()

            try {
                // permissionGranted is set only by onRequestPermissionsResult, so the last known
                // location is queried only after a grant earlier in this fragment instance.
                if (permissionGranted) {
                    locationClient!!.lastLocation
                        .addOnSuccessListener(
                            requireActivity(),
                            HuaweiLocationListener(this)
                        )
                }
            } catch (ex: SecurityException) {
                ex.message.toString()
            }
        }
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_PERMISSIONS -> {
                // Granted only when there are results and none differs from PERMISSION_GRANTED;
                // an empty grantResults array counts as not granted.
                if (grantResults.isNotEmpty() && grantResults.filter { it != PackageManager.PERMISSION_GRANTED }.isEmpty()) {
                    // Remembered so a later onMapReady also queries the last known location.
                    permissionGranted = true

                    map!!.uiSettings.isMyLocationButtonEnabled = true

                    try {
                        map!!.isMyLocationEnabled = true
                    } catch (sex: SecurityException) {
                    }

                    startLocationUpdates()

                    // Resets the banner to its normal look and makes it non-clickable again.
                    binding.informationTV.setOnClickListener(null)
                    binding.informationTV.setBackgroundColor(resources.getColor(R.color.color_primary))
                    binding.informationTV.setText(R.string.information_gps)
                } else {
                    // Makes the banner a red, tappable hint that leads to onClick's settings
                    // branch.
                    binding.informationTV.setOnClickListener(this)
                    binding.informationTV.setBackgroundColor(Color.RED)
                    binding.informationTV.setText(R.string.information_location_permission)
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onRefresh() {
    }

    override fun onResume() {
        super.onResume()

        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a bundle already present under the key, otherwise creates and stores one, so the
        // MapView always writes into the bundle that onActivityCreated reads back.
        var mapViewBundle = outState.getBundle(mapBundleKey)

        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(mapBundleKey, mapViewBundle)
        }

        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()

        // On the first start map and locationRequest are still null, so updates begin from
        // onMapReady instead; here only coarse location is checked.
        if (map != null && locationClient != null && locationRequest != null &&
            ContextCompat.checkSelfPermission(
                binding.root.context,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
            startLocationUpdates()
    }

    override fun onStop() {
        super.onStop()

        if (locationClient != null) {
            // The client is null when Huawei Mobile Services were unavailable, so there is nothing
            // to remove.
            locationClient!!.removeLocationUpdates(locationCallback)
        }

        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var hasService = false

        val instance = HuaweiApiAvailability.getInstance()
        val isHuaweiMobileServicesAvailable =
            instance.isHuaweiMobileServicesAvailable(requireActivity().applicationContext)

        // Any result other than SUCCESS leaves hasService false; a dialog appears only for errors
        // the user can resolve.
        if (isHuaweiMobileServicesAvailable != ConnectionResult.SUCCESS) {
            val showDialog =
                instance.isUserResolvableError(isHuaweiMobileServicesAvailable)
            if (showDialog)
                instance.getErrorDialog(activity, isHuaweiMobileServicesAvailable, 9000).show()
        } else {
            hasService = true
        }

        if (hasService) {
            locationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        } else {
            // Without the service, locationClient stays null and the base class's error display is
            // shown.
            showError(null)
        }
    }

    override fun onErrorType(errorType: Int) {
        // Makes the next fix recenter and refetch regardless of its age, then asks for permissions
        // again.
        relocateRequested = true

        requestLocationPermissions()
    }

    private val zoomLevel = 15

    /**
     * Filtered once at construction, so the same list serves both the check in onMapReady and each
     * request.
     */
    private val permissions = arrayOf(
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.INTERNET
    ).filter {
        // The manifest asks for storage write only up to API 28 and read only up to API 32; above
        // those they are never granted.
        (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P || it != android.Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2 || it != android.Manifest.permission.READ_EXTERNAL_STORAGE)
    }.toTypedArray()
    private var locationRequest: LocationRequest? = null
    private var map: HuaweiMap? = null
    private var locationClient: FusedLocationProviderClient? = null
    /**
     * Assigned nowhere in this class.
     */
    private var lastLocation: Location? = null
    private var currentLocation: Location? = null
    private var stores: ArrayList<Store>? = null
    private var selectedStore: Store? = null

    /**
     * Keyed by Marker.id and filled in the Success branch; rebuilt on each load.
     */
    private val markersByStore = HashMap<String, Map.Entry<Marker, Store>>()
    private var relocateRequested = false
    private var permissionGranted = false

    private val mapBundleKey = "MapViewBundleKey"

    private fun requestLocationPermissions() {
        // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_ASK_PERMISSIONS.
        requestPermissions(permissions, REQUEST_CODE_ASK_PERMISSIONS)
    }

    /**
     * Takes a marker-store pair like those kept in markersByStore; it records the store for the
     * call and directions buttons, centers the camera on it and shows its address and distance.
     */
    internal fun showStoreDetails(store: Map.Entry<Marker, Store>) {
        selectedStore = store.value

        map!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    store.value.latitude,
                    store.value.longitude
                ), zoomLevel.toFloat()
            )
        )

        binding.informationL.addressTV.text =
            String.format(
                "%s, %s, %s",
                selectedStore!!.address,
                selectedStore!!.postCode,
                selectedStore!!.area
            )

        // distanceBetween writes the distance in metres to index 0; the array has room for the
        // bearings it may also write.
        val result = FloatArray(3) { 0f }
        Location
            .distanceBetween(
                currentLocation!!.latitude,
                currentLocation!!.longitude,
                store.value.latitude,
                store.value.longitude,
                result
            )

        // Example: 1,234.5 m becomes 1.2345, rounded half-up to one decimal as 1.2 plus the km
        // string; 850.7 m is truncated to 850 plus the meter string; exactly 1,000 m stays in
        // metres.
        val distance =
            if (result[0] > 1000)
                ((BigDecimal(result[0] / 1000.toDouble())).setScale(
                    1,
                    RoundingMode.HALF_UP
                )).toDouble().toString() + getString(R.string.km)
            else
                "" + result[0].toInt() + getString(R.string.meter)

        binding.informationL.distanceTV.text = distance

        val slideInAnimation =
            AnimationUtils.loadAnimation(
                binding.root.context,
                R.anim.slide_up_in
            )

        slideInAnimation.duration = 750
        slideInAnimation.fillAfter = false
        slideInAnimation.isFillEnabled = false

        // The slide-in plays only when the panel is hidden, so picking another store while it is
        // open just updates the text.
        if (binding.informationL.root.visibility != View.VISIBLE)
            binding.informationL.root.startAnimation(slideInAnimation)

        binding.informationL.root.visibility = View.VISIBLE
    }

    private fun startLocationUpdates() {
        try {
            locationClient!!.requestLocationUpdates(
                locationRequest,
                locationCallback,
                null
            )

            // The banner text changes only when the request call did not throw.
            binding.informationTV.setText(R.string.information_gps)
        } catch (ex: SecurityException) {
            requestLocationPermissions()
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * Requests use code 0, the value of defaultIndex.
         */
        private const val REQUEST_CODE_ASK_PERMISSIONS = defaultIndex
    }

}
