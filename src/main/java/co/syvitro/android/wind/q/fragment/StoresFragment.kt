/*
 * Shows nearby stores on a Google map and a detail panel for the one the user taps. Once the map
 * is ready, the fragment configures a 15-second balanced-power location request and asks for fine
 * location permission if needed. Accepted fixes arrive through mLocationCallback, which recentres
 * the camera and asks MiscViewModel for stores around that point. The observer set up in
 * onActivityCreated copies each successful result into stores, and updateViews redraws one marker
 * per store. Tapping a marker fills the panel with the address and the distance from mLocation,
 * whose buttons dial the store or open directions. Updates start after the map and permission are
 * ready and stop in onStop, while the MapView gets its lifecycle calls forwarded by hand.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.Store
import co.syvitro.android.wind.common.util.checkPlayServices
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FStoresBinding
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.vm.MiscViewModel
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

class StoresFragment :  MainFragment(), View.OnClickListener, OnMapReadyCallback {

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): StoresFragment {
            val fragment = StoresFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FStoresBinding

    private val miscViewModel by viewModels<MiscViewModel>()

    /**
     * Used both for camera moves on new fixes and for centring on a tapped marker.
     */
    private val DEFAULT_ZOOM = 15

    private var TAG: String? = null
    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are passed on
     * to super.
     */
    private var REQUEST_LOCATION = 0
    private var googleMap: GoogleMap? = null
    /**
     * Keyed by Marker.id so click listeners, which only receive the marker, can find its Store. It
     * is cleared together with the map markers in updateViews.
     */
    private val mMarkers: HashMap<String, Map.Entry<Marker, Store>> = HashMap()
    private var mLastLocation: Location? = null
    /**
     * Reference point for the staleness check in mLocationCallback and for the distance shown in
     * the store panel.
     */
    private var mLocation: Location? = null
    private var mGoogleApiClient: FusedLocationProviderClient? = null
    private var mLocationRequest: LocationRequest? = null
    private var mLocationPermissionGranted = false
    /**
     * Set by onRetry so the next fix is taken regardless of age, then cleared by the callback.
     */
    private var force = false

    private var stores: ArrayList<Store>? = null
    private var store: Store? = null

    private val mLocationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // The banner is hidden on every delivered batch, even when all of its fixes are then
            // skipped.
            binding.informationTV.visibility = View.GONE
            for (location in locationResult.locations) {
                // Ignore fixes at most five minutes newer than the current one unless a refresh is forced
                if (mLocation != null && location.time - mLocation!!.time <= 5 * 60 * 1000 && !force) {
                    continue
                }
                // Clearing force here means only the first fix after a retry bypasses the check,
                // and later fixes in the same batch are compared against it. For example, with
                // mLocation at time T, a fix at T+4 min is skipped and one at T+6 min is taken.
                force = false
                mLocation = location
                // Updates are registered only after onMapReady has set googleMap, and onStop
                // removes them before onDestroyView clears it.
                googleMap!!.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            location.latitude,
                            location.longitude
                        ), DEFAULT_ZOOM.toFloat()
                    )
                )
                // Each accepted fix starts a fresh store query, and its result reaches the stores
                // observer in onActivityCreated.
                miscViewModel.retrieveWindStores(location.latitude, location.longitude)
            }
        }
    }

    /**
     * Opens the system settings page for this app so the user can grant a denied location
     * permission. A null context does nothing. FLAG_ACTIVITY_NEW_TASK is required because onClick
     * passes the application context, which is not an Activity.
     */
    private fun startInstalledAppDetailsActivity(context: Context?) {
        if (context == null) {
            return
        }
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:" + context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        context.startActivity(intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Stores"
        super.onActivityCreated(savedInstanceState)
        // Without Play Services no map or location client is created, and the fragment reports an
        // error instead.
        if (activity?.checkPlayServices(true) == true) {
            mGoogleApiClient =
                LocationServices.getFusedLocationProviderClient(requireActivity())
            // MapView has to receive onCreate with the saved state before getMapAsync can deliver
            // the map to onMapReady.
            binding.mapV.onCreate(savedInstanceState)
            if(binding.mapV != null) {
                binding.mapV.onResume()
                binding.mapV.getMapAsync(this)
            }
        } else {
            super.onError()
        }
        // Registered whether or not Play Services are present. Loading shows progress, Error is
        // passed to onError, and Success replaces the store list.
        miscViewModel.stores.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is NetworkResponse.Loading ->
                    beginLoading()
                is NetworkResponse.Success -> {
                    // A new list is built on each success, so stores from an earlier location are
                    // dropped before redrawing.
                    stores = ArrayList()
                    stores!!.addAll(response.body.storeRetailers)
                    updateViews()
                    onSuccess(response.body)
                }
                is NetworkResponse.Error ->
                    onError(response.error)
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // This must run before startPeriodicUpdates, which silently skips the request while
        // mLocationRequest is null.
        setupLocation()
        if (ContextCompat.checkSelfPermission(
                requireActivity().applicationContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is missing, so the map and updates are set up later in
            // onRequestPermissionsResult.
            requestLocationPermission()
        } else {
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true
            startPeriodicUpdates()
            getDeviceLocation()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding becomes usable only here, so every method that touches it must run after
        // onCreateView.
        binding = FStoresBinding.inflate(inflater, container, false)
        // Routes clicks from the layout's views to onClick, which dispatches on view id.
        binding.setOnClickListener(this)
        initToolbar()
        return binding.root
    }

    fun requestLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_LOCATION)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_LOCATION) {
            // Only a single granted result counts. An empty array, as delivered when the request
            // is interrupted, falls into the denied branch.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mLocationPermissionGranted = true
                googleMap!!.uiSettings.isMyLocationButtonEnabled = true
                try {
                    googleMap!!.isMyLocationEnabled = true
                } catch (ignore: SecurityException) {
                }
                startPeriodicUpdates()
                binding.informationTV.setOnClickListener(null)
                binding.informationTV.setBackgroundColor(resources.getColor(R.color.color_primary))
                binding.informationTV.setText(R.string.information_gps)
            } else {
                // When permission is denied, the red banner becomes clickable and leads to the app
                // settings through onClick.
                binding.informationTV.setOnClickListener(this)
                binding.informationTV.setBackgroundColor(Color.RED)
                binding.informationTV.setText(R.string.information_location_permission)
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        if(binding.mapV != null) {
            binding.mapV.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if(binding.mapV != null) {
            binding.mapV.onPause()
        }
    }

    override fun onStart() {
        super.onStart()
        if(binding.mapV != null) {
            binding.mapV.onStart()
        }
        // Restarts the updates onStop removed, once the map is ready and location is allowed.
        if (googleMap != null && mGoogleApiClient != null && ContextCompat.checkSelfPermission(
                requireActivity().applicationContext, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startPeriodicUpdates()
        }
    }

    override fun onStop() {
        super.onStop()
        if (mGoogleApiClient != null) {
            stopPeriodicUpdates()
        }
        if(binding.mapV != null) {
            binding.mapV.onStop()
        }
    }

    override fun onDestroyView() {
        if(binding.mapV != null) {
            binding.mapV.onDestroy()
        }
        // Dropping the map reference stops onStart and updateViews from using a map that belongs
        // to a destroyed view.
        googleMap = null
        super.onDestroyView()
    }

    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.closeIV -> {
                stopStoreInformationLayout()
            }
            R.id.callB -> {
                // store is the one last opened by startStoreInformationLayout. Any failure, such
                // as having no dialer app, is swallowed and the analytics event is not logged.
                try {
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    callIntent.data = Uri.parse("tel:" + store!!.phone)
                    startActivity(callIntent)
                    AnalyticsHelper.logEventWithExtra("Stores", "Store_Call")
                } catch (ignore: Exception) {
                }
            }
            R.id.directionsB -> {
                try {
                    val directionsIntent = Intent(Intent.ACTION_VIEW)
                    // daddr sets the destination. For a store at 37.98, 23.72 the link ends in
                    // "daddr=37.98,23.72".
                    directionsIntent.data =
                        Uri.parse("http://maps.google.com/maps?daddr=" + store!!.latitude + "," + store!!.longitude)
                    startActivity(directionsIntent)
                    AnalyticsHelper.logEventWithExtra("Stores", "Store_Directions")
                } catch (ignore: Exception) {
                }
            }
            R.id.informationTV -> startInstalledAppDetailsActivity(activity?.getApplicationContext())
        }
    }

    private fun initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        // The back arrow pops the activity's fragment back stack instead of finishing the
        // activity.
        binding.toolbarL.toolbar.setNavigationOnClickListener {
            val activity = getActivity()
            if (activity != null) {
                val manager = activity.supportFragmentManager
                manager?.popBackStack()
            }
        }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
    }

    private fun setupLocation() {
        mLocationRequest = LocationRequest.create()
        // Interval and fastest interval are equal, so fixes arrive no more than once every 15
        // seconds. About twenty fixes then fall inside the callback's five-minute window, so after
        // the first fix stores reload roughly every five minutes.
        mLocationRequest!!.interval = 15000
        mLocationRequest!!.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        mLocationRequest!!.fastestInterval = 15000
    }

    private fun updateViews() {
        // Without a map this returns early. Otherwise old markers and their map entries are
        // removed together, so the ids in mMarkers always match markers on the map.
        if (googleMap != null) {
            googleMap!!.clear()
            mMarkers.clear()
        } else {
            return
        }
        if (stores == null) {
            return
        }
        for (store in stores!!) {
            val marker = googleMap!!.addMarker(
                MarkerOptions().position(
                    LatLng(store.latitude, store.longitude)
                ).title("Nova").snippet(String.format("%s, %s", store.address, store.area))
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_pin)
                    )
            )
            // addMarker can return null, and only non-null markers get an entry.
            if (marker != null && !mMarkers.containsKey(marker.id)) {
                mMarkers[marker.id] = AbstractMap.SimpleEntry(marker, store)
            }
        }
        googleMap!!.setOnMarkerClickListener { marker ->
            startStoreInformationLayout(mMarkers[marker.id]!!)
            // Returning false keeps the map's default marker-click behaviour, which shows the info
            // window, in addition to opening the panel.
            false
        }
        googleMap!!.setOnInfoWindowClickListener { marker ->
            if (marker != null && marker.id != null && mMarkers[marker.id] != null) {
                startStoreInformationLayout(mMarkers[marker.id]!!)
            }
        }
    }

    private fun startStoreInformationLayout(pin: Map.Entry<Marker, Store>) {
        // Stored in the field so the call and directions buttons act on the store last shown.
        store = pin.value
        centerMapToSelectedMarker(store!!)
        binding.informationL.addressTV.text = String.format(
            "%s, %s, %s",
            store!!.address,
            store!!.postCode,
            store!!.area
        )
        // distanceBetween writes metres into slot 0 and the initial and final bearings into slots
        // 1 and 2, so the array needs three entries.
        val distance = FloatArray(3)
        Location.distanceBetween(
            mLocation!!.latitude, mLocation!!.longitude,
            pin.value.latitude, pin.value.longitude, distance
        )
        val distanceTextValue: String
        // For example, 1234.5 m becomes 1.2345, which rounds to 1.2 and is followed by the km
        // label. 850.7 m is truncated to 850 and followed by the metre label, and exactly 1000 m
        // stays in metres.
        distanceTextValue = if (distance[0] > 1000) {
            BigDecimal(distance[0].toDouble() / 1000).setScale(1, RoundingMode.HALF_UP)
                .toDouble().toString() + getString(R.string.km)
        } else {
            distance[0].toInt().toString() + getString(R.string.meter)
        }
        binding.informationL.distanceTV.text = distanceTextValue
        val enterAnimation =
            AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_up_in)
        enterAnimation.duration = 750
        enterAnimation.fillAfter = false
        enterAnimation.isFillEnabled = false
        // The slide-in plays only when the panel is hidden. Tapping another marker while it is
        // open just replaces the text.
        if (binding.informationL.root.visibility != View.VISIBLE) {
            binding.informationL.root.startAnimation(enterAnimation)
        }
        binding.informationL.root.visibility = View.VISIBLE
    }

    private fun centerMapToSelectedMarker(store: Store) {
        googleMap!!.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    store.latitude,
                    store.longitude
                ), DEFAULT_ZOOM.toFloat()
            )
        )
    }

    private fun stopStoreInformationLayout() {
        val exitAnimation =
            AnimationUtils.loadAnimation(binding.root.context, R.anim.slide_bottom_out)
        exitAnimation.duration = 1000
        exitAnimation.fillAfter = false
        exitAnimation.isFillEnabled = false
        binding.informationL.root.startAnimation(exitAnimation)
        // Visibility is set to GONE right after the exit animation starts rather than when it
        // ends.
        binding.informationL.root.visibility = View.GONE
    }

    private fun startPeriodicUpdates() {
        try {
            if (mLocationRequest != null) {
                // Passing a null Looper makes callbacks run on the looper of the calling thread.
                mGoogleApiClient!!.requestLocationUpdates(
                    mLocationRequest!!,
                    mLocationCallback,
                    null
                )
            }
            binding.informationTV.setText(R.string.information_gps)
        } catch (ignore: SecurityException) {
            // Losing the permission between checks triggers a new permission request instead of a
            // crash.
            requestLocationPermission()
        }
    }

    private fun stopPeriodicUpdates() {
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.removeLocationUpdates(mLocationCallback)
        }
    }

    /**
     * Sets force so that, once permission is granted again and updates restart, the first fix
     * reloads stores whatever its age.
     */
    override fun onRetry(reason: Int) {
        force = true
        requestLocationPermission()
    }

    private fun getDeviceLocation() {
        try {
            // Acts only when mLocationPermissionGranted is true, and that flag is set only in
            // onRequestPermissionsResult.
            if (mLocationPermissionGranted) {
                val locationResult = mGoogleApiClient!!.lastLocation
                locationResult.addOnCompleteListener(
                    requireActivity()
                ) { task ->
                    // A device with no cached fix answers with a null location.
                    if (task.isSuccessful && task.result != null) {
                        // Seeding mLocation lets panel distances work before the first periodic
                        // fix and gives the staleness check a starting point.
                        mLastLocation = task.result as Location?
                        mLocation = mLastLocation
                        val latitude = mLastLocation!!.latitude
                        val longitude = mLastLocation!!.longitude
                        googleMap!!.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(latitude, longitude), DEFAULT_ZOOM.toFloat()
                            )
                        )
                        googleMap!!.uiSettings.isMyLocationButtonEnabled = true
                        googleMap!!.isMyLocationEnabled = true
                    } else {
                        // When there is no cached fix, the my-location button is hidden, and the
                        // periodic updates remain the only source of a position.
                        googleMap!!.uiSettings.isMyLocationButtonEnabled = false
                    }
                }
            }
        } catch (ignore: SecurityException) {
        }
    }

}
