/*
 * Shows nearby stores on a Huawei map and lets the user call or get directions to one. Once the
 * map is ready and location permission is held, periodic fused location fixes move the camera and
 * ask MiscViewModel for stores near the fix. The stores LiveData observed in onActivityCreated
 * then rebuilds the markers. Tapping a marker opens a bottom panel with the distance from the last
 * accepted fix. The map, mLocation, stores, mMarkers and the selected store are shared between
 * these callbacks, and the MapView lifecycle is forwarded from the fragment's own lifecycle
 * methods.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.Store
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FStoresHmsBinding
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.MiscViewModel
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

class StoresHMSFragment : MainFragment(), View.OnClickListener, OnMapReadyCallback {

    // Accessing the data binder.
    private lateinit var binding: FStoresHmsBinding

    val miscViewModel by viewModels<MiscViewModel>()

    /**
     * Stays null when checkPlayServices fails in onViewCreated; onStart and onStop check it before
     * touching location updates.
     */
    private var apiClient: FusedLocationProviderClient? = null
    private val DEFAULT_ZOOM = 15
    private var map: HuaweiMap? = null
    /**
     * Set only by getDeviceLocation from the cached last fix, and then copied into mLocation.
     */
    private var mLastLocation: Location? = null
    /**
     * Last accepted fix; it drives the five-minute throttle in mLocationCallback and is the origin
     * for the distance shown in the store panel.
     */
    private var mLocation: Location? = null
    private var mLocationRequest: LocationRequest? = null

    private var mLocationPermissionGranted = false
    private var TAG: String? = null
    private var store: Store? = null
    private var stores: ArrayList<Store>? = null

    private var REQUEST_LOCATION = 0
    /**
     * Set by onRetry so the next fix is accepted even inside the five-minute window; cleared as
     * soon as a fix is used.
     */
    private var force = false

    /**
     * Passed to requestPermission, so a retry asks for all of these; onRequestPermissionsResult
     * only judges the location entries among them.
     */
    private val RUNTIME_PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.INTERNET
    )

    private val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Keyed by marker id so click listeners, which only receive the Marker, can get back to its
     * Store.
     */
    private val mMarkers = HashMap<String, Map.Entry<Marker, Store>>()

    /**
     * Every fix hides the information banner, then each location in the batch is checked in order.
     */
    private val mLocationCallback = object: LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            binding.informationTV.visibility = View.GONE


            for (location in locationResult.locations) {
                if (mLocation != null) {
                    // A later fix is used only if it is more than 300000 ms (5 * 60 * 1000) newer
                    // than mLocation, or force is set. With mLocation.time = 0, a fix at 200000 is
                    // ignored and one at 300001 moves the camera and reloads stores. Several
                    // qualifying locations in one batch each trigger a reload.
                    if (location.time - mLocation!!.time > 5 * 60 * 1000 || force) {
                        force = false
                        mLocation = location


                        map!!.moveCamera(CameraUpdateFactory
                                .newLatLngZoom(LatLng(location.latitude, location.longitude),
                                        DEFAULT_ZOOM))

                        miscViewModel.retrieveWindStores(location.latitude, location.longitude)
                    }


                } else {
                    force = false
                    mLocation = location


                    map!!.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(LatLng(location.latitude, location.longitude),
                                    DEFAULT_ZOOM))

                    miscViewModel.retrieveWindStores(location.latitude, location.longitude)
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = StoresHMSFragment().apply {
            arguments = args
        }
    }

    // Opens the system settings page of this app.
    fun startInstalledAppDetailsActivity(context: Context?) {
        // A null context, such as from a detached fragment, leaves the call with no effect.
        if (context == null) {
            return
        }
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + context.packageName)
        // Needed because onClick passes the application context, and starting an activity from a
        // non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Stores"
        super.onActivityCreated(savedInstanceState)


        // Restores the MapView state that onSaveInstanceState stored under MAPVIEW_BUNDLE_KEY.
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            mapViewBundle = savedInstanceState.getBundle(MAPVIEW_BUNDLE_KEY)
        }

        binding.mapV.onCreate(mapViewBundle)
        // onMapReady arrives later and asynchronously; until then map is null and updateViews
        // draws nothing.
        binding.mapV.getMapAsync(this)


        miscViewModel.stores.observe(viewLifecycleOwner) { response ->
            when (response) {
                is NetworkResponse.Loading -> super.beginLoading()
                is NetworkResponse.Success -> {
                    // Replaces the list with a fresh copy on each success. If the map is not ready
                    // yet, the markers are not drawn until the next response.
                    stores = ArrayList()
                    stores!!.addAll(response.body.storeRetailers)

                    updateViews()

                    super.onSuccess(response.body)
                }
                is NetworkResponse.Error -> super.onError(response.error)
            }
        }
    }

    @RequiresPermission(allOf = ["android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE"])
    override fun onMapReady(map: HuaweiMap) {
        val hasPermission: Boolean
        this.map = map

        map.mapType = HuaweiMap.MAP_TYPE_NORMAL
        // Must run before startPeriodicUpdates, which passes mLocationRequest to the client.
        setupLocation()
        // Both location permissions must be granted before location is enabled; otherwise
        // permissions are requested again.
        hasPermission = hasPermissions(binding.root.context, *LOCATION_PERMISSIONS)

        if (!hasPermission) {
            requestPermission()
        } else {
            map.uiSettings.isMyLocationButtonEnabled = true
            map.isMyLocationEnabled = true

            startPeriodicUpdates()
            getDeviceLocation()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Construct a FusedLocationProviderClient.
        if (checkPlayServices()) {
            apiClient = LocationServices.getFusedLocationProviderClient(requireActivity())
        } else {
            super.onError()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FStoresHmsBinding.inflate(inflater, container, false)

        // Setting OnClickListener.
        binding.setOnClickListener(this)

        // Setting toolbar.
        initToolbar()


        return binding.root
    }


    private val MAPVIEW_BUNDLE_KEY = "MapViewBundleKey"

    /**
     * Returns true only if every listed permission is granted, and also for an empty list.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun requestPermission() {
        requestPermissions(RUNTIME_PERMISSIONS, REQUEST_LOCATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATION) {
            val denied = ArrayList<Int>()
            // Collects every location result that was not granted. The request counts as allowed
            // only when there are results and none were denied; an interrupted request has none.
            for ((i, result) in grantResults.withIndex()) {
                // Non-location results, such as storage, are ignored, so a location grant with
                // storage denied still counts as allowed.
                if (result != PackageManager.PERMISSION_GRANTED && permissions[i] in LOCATION_PERMISSIONS) {
                    denied.add(result)
                }
            }

            if (grantResults.isNotEmpty() && denied.isEmpty()) {
                mLocationPermissionGranted = true

                // Relies on onMapReady having already set map, since the request is normally made
                // from there.
                map!!.uiSettings.isMyLocationButtonEnabled = true
                try {
                    map!!.isMyLocationEnabled = true
                } catch (exp: SecurityException) {
                }
                startPeriodicUpdates()

                binding.informationTV.setOnClickListener(null)
                binding.informationTV.setBackgroundColor(resources.getColor(R.color.color_primary))
                binding.informationTV.setText(R.string.information_gps)
            } else {
                // Turns the banner into a red, clickable hint; onClick routes taps on it to the
                // app's system settings page.
                binding.informationTV.setOnClickListener(this)
                binding.informationTV.setBackgroundColor(Color.RED)
                binding.informationTV.setText(R.string.information_location_permission)
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.callB -> {
                try {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // store is set by startStoreInformationLayout, so the call and directions
                    // buttons are only meaningful while the panel shows a store. Failures to start
                    // the dialer are swallowed.
                    callIntent.data = Uri.parse("tel:" + store!!.phone)
                    startActivity(callIntent)

                    AnalyticsHelper.logEventWithExtra("Stores", "Store_Call")
                } catch (ignored: Exception) {
                }
            }
            R.id.closeIV -> stopStoreInformationLayout()
            R.id.directionsB -> {
                try {

                    val navigationIntent = Intent(Intent.ACTION_VIEW)
                    // Tries the navigation scheme first; if no installed activity resolves it, the
                    // intent falls back to a plain geo: URI.
                    navigationIntent.data =
                        Uri.parse("mapapp://navigation?daddr=" + store!!.latitude + "," + store!!.longitude + "&language=en&type=drive")


                    val packageManager = activity?.packageManager
                    // Nothing is started or logged when there is no activity and therefore no
                    // package manager.
                    packageManager?.let {

                        if (navigationIntent.resolveActivity(packageManager) == null) {
                            navigationIntent.data = Uri.parse("geo:" + store!!.latitude + "," + store!!.longitude)
                        }

                        startActivity(navigationIntent)

                        AnalyticsHelper.logEventWithExtra("Stores", "Store_Directions")
                    }



                } catch (ignored: Exception) {

                }
            }
            R.id.informationTV -> startInstalledAppDetailsActivity(activity?.applicationContext)
        }
    }

    private fun initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener {
            val fm = activity?.supportFragmentManager
            fm?.popBackStack()
        }
        binding.toolbarL.toolbar.navigationContentDescription = getString(R.string.back)
    }

    /**
     * Asks for a fix every 15000 ms at balanced power accuracy; the fastest interval equals the
     * interval, so updates are not delivered faster.
     */
    fun setupLocation() {
        mLocationRequest = LocationRequest.create()
        mLocationRequest!!.interval = 15000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        mLocationRequest!!.fastestInterval = 15000
    }

    private fun updateViews() {
        if (map != null) {
            // Clearing both the map and mMarkers together keeps the map entries in line with the
            // markers actually drawn.
            map!!.clear()


            mMarkers.clear()

            if (stores != null) {
                for (store in stores!!) {
                    val optionsMarker = MarkerOptions()
                        .position(LatLng(store.latitude, store.longitude))
                        .title("Nova")

                    optionsMarker.snippet(String.format("%s, %s", store.address, store.area))

                    optionsMarker.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin))


                    val marker = map!!.addMarker(optionsMarker)

                    // Keeps the first entry if an id were ever repeated.
                    if (!mMarkers.containsKey(marker.id)) {
                        mMarkers[marker.id] = AbstractMap.SimpleEntry(marker, store)
                    }
                }

                // Returning false leaves the map's default marker handling, such as the info
                // window, in place after the panel opens.
                map!!.setOnMarkerClickListener { marker ->
                    startStoreInformationLayout(mMarkers[marker.id])
                    false
                }

                map!!.setOnInfoWindowClickListener { marker ->
                    if (marker != null) {
                        if (marker.id != null) {
                            if (mMarkers[marker.id] != null) {
                                startStoreInformationLayout(mMarkers[marker.id])
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs a non-null entry and a non-null mLocation, so the panel can only open after at least
     * one fix has been accepted.
     */
    fun startStoreInformationLayout(entry: Map.Entry<Marker, Store>?) {
        store = entry!!.value
        centerMapToSelectedMarker(store)

        binding.informationL.addressTV.text = String.format(
            "%s, %s, %s", store!!.address, store!!.postCode, store!!.area
        )

        val results = FloatArray(3)
        Location.distanceBetween(mLocation!!.latitude, mLocation!!.longitude, entry.value.latitude, entry.value.longitude, results)

        // results[0] is the distance in metres. Above 1000 it is shown in km rounded HALF_UP to
        // one decimal: 1234.5 becomes 1.2 and 1250 becomes 1.3. Otherwise the metres are
        // truncated, so 999.9 shows 999 and exactly 1000 shows 1000 metres.
        var distance = if (results[0] > 1000) {
            BigDecimal(results[0].toDouble() / 1000).setScale(1, RoundingMode.HALF_UP).toDouble().toString() + getString(R.string.km)
        } else {
            results[0].toInt().toString() + getString(R.string.meter)
        }

        binding.informationL.distanceTV.text = distance


        val bottomUp = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_up_in)
        bottomUp.duration = 750
        bottomUp.fillAfter = false
        bottomUp.isFillEnabled = false


        // The slide-in plays only when the panel is hidden, so tapping another marker while it is
        // open just updates the text.
        if (binding.informationL.root.visibility != View.VISIBLE) {
            binding.informationL.root.startAnimation(bottomUp)
        }

        binding.informationL.root.visibility = View.VISIBLE
    }

    fun centerMapToSelectedMarker(store: Store?) {
        map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(store!!.latitude, store.longitude),
            DEFAULT_ZOOM))
    }

    fun stopStoreInformationLayout() {
        val bottomUp = AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_bottom_out)
        bottomUp.duration = 1000
        bottomUp.fillAfter = false
        bottomUp.isFillEnabled = false
        binding.informationL.root.startAnimation(bottomUp)
        // Visibility is set to GONE right after the slide-out starts, not when the animation ends.
        binding.informationL.root.visibility = View.GONE
    }

    fun startPeriodicUpdates() {
        try {

            // A null looper is passed here, and updates go to mLocationCallback until
            // stopPeriodicUpdates removes it in onStop.
            apiClient!!.requestLocationUpdates(mLocationRequest,
                    mLocationCallback, null)


            binding.informationTV.setText(R.string.information_gps)

        } catch (ignored: SecurityException) {
            requestPermission()
        }
    }

    fun stopPeriodicUpdates() {
        if (apiClient != null)
            apiClient!!.removeLocationUpdates(mLocationCallback)
    }

    fun checkPlayServices(): Boolean {
        val gApi = HuaweiApiAvailability.getInstance()

        val resultCode = gApi.isHuaweiMobileServicesAvailable(requireActivity().applicationContext)
        // Any result other than SUCCESS returns false, which makes onViewCreated report an error.
        // A resolution dialog is shown first when the error is user-resolvable.
        return if (resultCode != ConnectionResult.SUCCESS) {
            if (gApi.isUserResolvableError(resultCode)) {
                gApi.getErrorDialog(activity, resultCode,
                    9000)
                    .show()
            }

            false
        } else {

            true
        }
    }

    override fun onRetry(reason: Int) {
        // force lets the next fix bypass the five-minute throttle, so a retry always reloads
        // stores once a location arrives.
        force = true
        requestPermission()
    }

    fun getDeviceLocation() {
        try {
            // Does nothing unless onRequestPermissionsResult has set mLocationPermissionGranted in
            // this fragment instance.
            if (mLocationPermissionGranted) {
                val locationResult = apiClient!!.lastLocation
                locationResult.addOnCompleteListener(requireActivity()) { task ->
                    // A device with no cached fix answers with a null location.
                    if (task.isSuccessful && task.result != null) {
                        // Set the map's camera position to the current location of the device.
                        mLastLocation = task.result

                        // Seeding mLocation here makes later periodic fixes subject to the
                        // five-minute throttle measured from this cached fix's time.
                        mLocation = mLastLocation

                        map!!.animateCamera(
                            CameraUpdateFactory
                                .newLatLngZoom(
                                    LatLng(
                                        mLastLocation!!.latitude,
                                        mLastLocation!!.longitude
                                    ), DEFAULT_ZOOM
                                )
                        )

                        map!!.uiSettings.isMyLocationButtonEnabled = true
                        map!!.isMyLocationEnabled = true
                    } else {
                        task.exception
                        // Without a usable cached fix, the my-location button is hidden.
                        map!!.uiSettings.setMyLocationButtonEnabled(false)
                    }
                }
            }
        } catch (e: SecurityException) {
            e.message
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses a bundle already stored under the key, or adds a new one, so the MapView writes
        // its state where onActivityCreated reads it back.
        var mapViewBundle = outState.getBundle(MAPVIEW_BUNDLE_KEY)
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle(MAPVIEW_BUNDLE_KEY, mapViewBundle)
        }

        binding.mapV.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        binding.mapV.onStart()
        // On the first start map is still null, so updates begin from onMapReady instead. On later
        // starts this resumes what onStop removed.
        if (map != null && apiClient != null && hasPermissions(binding.root.context, *LOCATION_PERMISSIONS))
            startPeriodicUpdates()
    }

    override fun onResume() {
        super.onResume()
        binding.mapV.onResume()
    }

    override fun onPause() {
        // The MapView is paused before the fragment's super call, mirroring onResume where it
        // resumes after super.
        binding.mapV.onPause()
        super.onPause()
    }
    override fun onStop() {
        super.onStop()
        if (apiClient != null)
            // Removes the callback so no fixes arrive while stopped; onStart adds it back.
            stopPeriodicUpdates()
        binding.mapV.onStop()
    }

    override fun onDestroyView() {
        // Destroys the MapView along with the view, since a new binding and MapView are created in
        // onCreateView.
        binding.mapV.onDestroy()
        // The destroyed view's map is dropped, so onStart waits for onMapReady of the new one.
        map = null
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Forwards the low-memory signal so the MapView can release its own resources.
        binding.mapV.onLowMemory()
    }
}
