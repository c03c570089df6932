/*
 * Shows a map screen where the camera's centre point is reverse-geocoded into the place-search
 * hint and sent to the view model to load speed data. onViewCreated creates the MapView, and
 * onMapReady then wires the autocomplete widget, camera-idle listener, bottom sheet and
 * speedsResult observer, so none of these exist until the map is ready. Place selection and
 * location-permission results move the camera, and radio selections recolour the drawn polygon.
 * MapView lifecycle calls are forwarded by hand from the fragment callbacks, each wrapped so that
 * a failure is ignored.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup

import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import app.account.SpeedTestViewModel
import app.lib.Analytics
import app.stores.map.BaseFragment
import app.stores.map.BackClickListener
import app.stores.map.SpeedMapLocationListener
import app.stores.map.SpeedMapObserver
import app.ui.binding.MapLayoutBinding

import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R

import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.bottomsheet.BottomSheetBehavior

import io.github.inflationx.calligraphy3.TypefaceUtils

import java.util.Locale

import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The fragment itself is the listener for clicks, map readiness, place selection, camera idle and
 * radio changes, so each registration passes `this`.
 */
class SpeedMapFragment: BaseFragment(), View.OnClickListener, OnMapReadyCallback,
    PlaceSelectionListener, GoogleMap.OnCameraIdleListener, RadioGroup.OnCheckedChangeListener {

    private lateinit var binding: MapLayoutBinding
    private var googleMap: GoogleMap? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var autocompleteFragment: AutocompleteSupportFragment
    /**
     * Read by onCheckedChanged, which restyles this same options object and re-adds it to the map
     * on every technology change.
     */
    lateinit var polygon: PolygonOptions
    private var bottomSheet: BottomSheetBehavior<*>? = null
    /**
     * Pixel size of padding_medium, set in onViewCreated; used as the minimum sheet height in
     * onSlide and as extra bottom padding on mapContainer.
     */
    private var pdSmall = 0

    private val viewModel: SpeedTestViewModel by viewModels()

    /**
     * Holds the latest geocoded address; the observer in onViewCreated shows the included layout
     * only while this is non-null.
     */
    private val lastAddress: MutableLiveData<Address?> = MutableLiveData(null)

    /**
     * Runs each time the camera stops. Geocoder.getFromLocation blocks, so the lookup runs on a
     * new thread and the result is posted back to the UI thread. Exceptions at each stage are
     * printed and dropped, which leaves the previous hint in place.
     */
    override fun onCameraIdle() {
        googleMap?.cameraPosition?.target?.let { target ->
            try {
                val geocoder = Geocoder(activity, Locale.getDefault())
                Thread {
                    try {
                        // Asks for at most one address; only the first is ever read.
                        val results = geocoder.getFromLocation(target.latitude, target.longitude, 1)
                        activity?.runOnUiThread {
                            try {
                                results.also {
                                    if (it.isNotEmpty()) {
                                        // Near this fixed point the generic hint is shown instead of an address
                                        if (target.latitude.minus(39.0742).absoluteValue < 0.001 &&
                                            target.longitude.minus(21.8243).absoluteValue < 0.001) {
                                            autocompleteFragment.setHint(getString(R.string.enter_address_info))
                                        } else {
                                            // This is the only branch that sets lastAddress, so
                                            // only a real address outside the fixed point makes
                                            // the included layout visible.
                                            lastAddress.value = it[0]
                                            if (::autocompleteFragment.isInitialized) {
                                                autocompleteFragment.setHint(lastAddress.value?.getAddressLine(0) ?: "")
                                            } else {
                                                autocompleteFragment.setHint(getString(R.string.error_location_update))
                                            }
                                        }
                                    } else {
                                        // With no results, a status hint is shown and lastAddress
                                        // keeps its previous value.
                                        autocompleteFragment.setHint(getString(R.string.location_update))
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The checked id minus one is used as the child index, so id 3 reads child 2. A missing child
     * or null tag returns early; otherwise the tag is cast to Technology and bound to the info
     * sheet.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup?, radioButton: Int) {
        val technology = radioGroup?.getChildAt(radioButton-1)?.tag as RetrieveSpeedsResponse.Technology? ?: return
        binding.infoBinding.technology = technology

        technology.downloadClassColor?.let {
            try {
                // parseColor throws on a malformed string, and the empty catch then leaves the map
                // as it was.
                val baseColor = Color.parseColor(it)
                // Alpha 100 of 255 gives the fill a translucent version of the stroke colour.
                val fillColor = ColorUtils.setAlphaComponent(baseColor, 100)

                polygon.strokeColor(baseColor).fillColor(fillColor)

                // Clearing first keeps only one polygon on the map after repeated selections.
                googleMap?.clear()
                googleMap?.addPolygon(polygon)
            } catch (e: Exception) {}
        }
    }

    /**
     * locate_me starts the permission flow with request code 0. actionB clears the current result
     * and requests speeds for the camera centre. info_btn shows the button's tag as the dialog
     * message.
     */
    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.locate_me_btn -> {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
            }
            R.id.actionB -> {
                binding.zoomInButton.visibility = View.GONE
                binding.infoBinding.technology = null

                googleMap?.clear()

                googleMap?.cameraPosition?.target?.let {
                    // Coordinates are passed as strings; the results come back through the
                    // speedsResult observer registered in onMapReady.
                    viewModel.loadSpeeds(it.latitude.toString(), it.longitude.toString())
                }
            }
            R.id.info_btn -> {
                view?.tag?.let {
                    // The cast requires the tag to be a String; any other type throws here.
                    navigationManager.showDialog(false, getString(R.string.app_name), it as String, false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MapLayoutBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        // MapView is destroyed before super, and any exception, such as binding not yet being
        // inflated, is ignored.
        try { binding.mapView.onDestroy() } catch (e: Exception) {}
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try { binding.mapView.onLowMemory() } catch (e: Exception) {}
    }

    override fun onMapReady(p0: GoogleMap?) {
        // The map is kept nullable, so every later map call uses safe calls and does nothing
        // before this point.
        googleMap = p0

        // Location permission is requested on every map-ready; a grant leads to
        // onRequestPermissionsResult with code 0.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)

        autocompleteFragment = childFragmentManager.findFragmentById(R.id.autocomplete_fragment) as AutocompleteSupportFragment
        // LAT_LNG is required because onPlaceSelected moves the camera only when latLng is
        // present.
        autocompleteFragment.setPlaceFields(listOf(Place.Field.ADDRESS, Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG))
        autocompleteFragment.setCountry("GR")
        autocompleteFragment.setOnPlaceSelectedListener(this)

        // Suggestions are limited to the rectangle with these south-west and north-east corners,
        // on top of the country code set above.
        autocompleteFragment.setLocationRestriction(RectangularBounds.newInstance(
            LatLng(37.673837, 23.135630),
            LatLng(38.357652, 24.081238)
        ))

        try {
            // If the input view is missing, this cast throws and the outer catch skips the
            // styling, the hint and the camera-idle registration below.
            val autoCompleteInput = autocompleteFragment.view?.findViewById<View>(R.id.places_autocomplete_search_input) as EditText
            autoCompleteInput.apply {
                typeface = TypefaceUtils.load(autoCompleteInput.resources.assets, "fonts/averta-regular.ttf")
                textSize = 14f

                setHintTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray_light))
                setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.text_gray))
            }

            try {
                // A separate try, so a missing search button does not stop the hint and listener
                // from being set.
                val clearButton = autocompleteFragment.view?.findViewById<View>(R.id.places_autocomplete_search_button) as AppCompatImageButton
                clearButton.apply {
                    visibility = View.GONE
                    setPadding(paddingLeft, paddingTop, 0, paddingBottom)
                }
            } catch (ignored: Exception){}

            autocompleteFragment.setHint(getString(R.string.enter_address_info))

            // Registered only after autocompleteFragment is assigned, because onCameraIdle writes
            // to its hint.
            googleMap?.setOnCameraIdleListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        bottomSheet = BottomSheetBehavior.from(binding.infoBinding.rootLayout)
        bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
        (binding.infoBinding.rootLayout.parent as View).setBackgroundColor(Color.TRANSPARENT)
        // A peek height of 0 in the collapsed state hides the sheet entirely until it is expanded.
        bottomSheet?.peekHeight = 0
        bottomSheet?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(p0: View, p1: Float) {
                try {
                    // The slide offset runs from 0 (collapsed) to 1 (expanded). With a height of
                    // 600, pdSmall 32 and offset 0.5, the map gets 300 px of padding and the
                    // container 332 px.
                    updatePadding(p1 * max(p0.measuredHeight, pdSmall))
                } catch (e: Exception) {}
            }

            override fun onStateChanged(p0: View, p1: Int) {
                // The map toolbar and my-location button are hidden while the sheet covers the map
                // and restored when it collapses; other states leave them unchanged.
                if (p1 == BottomSheetBehavior.STATE_EXPANDED) {
                    googleMap?.uiSettings?.isMapToolbarEnabled = false
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = false
                } else if (p1 == BottomSheetBehavior.STATE_COLLAPSED) {
                    googleMap?.uiSettings?.isMapToolbarEnabled = true
                    googleMap?.uiSettings?.isMyLocationButtonEnabled = true
                }
            }
        })

        // Tied to the view lifecycle, and attached only once the map is ready.
        viewModel.speedsResult.observe(viewLifecycleOwner, SpeedMapObserver(this))
    }

    override fun onPause() {
        super.onPause()
        try { binding.mapView.onPause() } catch (e: Exception) {}
    }

    override fun onError(status: Status) {
    }

    /**
     * Animates to zoom 17. When the camera stops, onCameraIdle re-geocodes the new centre.
     */
    override fun onPlaceSelected(p0: Place) {
        p0.latLng?.let {
            moveCameraTo(it.latitude, it.longitude, 17f, true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when(requestCode) {
            0 -> {
                // Only request code 0 with exactly one granted result fetches the last location; a
                // denial does nothing.
                if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity())
                    fusedLocationClient.lastLocation
                        .addOnSuccessListener(SpeedMapLocationListener(this))
                }
            } else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        try { binding.mapView.onResume() } catch (e: Exception) {}
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle under this key is created when absent and filled by MapView; onViewCreated
        // reads the same key on restore.
        outState.getBundle("MapViewBundleKey").let {
            var mapViewBundle = it
            if (mapViewBundle == null) {
                mapViewBundle = Bundle()
                outState.putBundle("MapViewBundleKey", mapViewBundle)
            }
            binding.mapView.onSaveInstanceState(mapViewBundle)
        }
    }

    override fun onStart() {
        super.onStart()
        try { binding.mapView.onStart() } catch (e: Exception) {}
    }

    override fun onStop() {
        // MapView is stopped before super, mirroring onStart, which calls super first.
        try { binding.mapView.onStop() } catch (e: Exception) {}
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.clickListener = this

        pdSmall = resources.getDimensionPixelSize(R.dimen.padding_medium)

        activity?.let {
            lastAddress.observe(viewLifecycleOwner, {
                binding.includedBinding.root.visibility = if (it != null) View.VISIBLE else View.GONE
            })

            // The MapView is created and the map requested only when Analytics.isAvailable allows
            // it; otherwise onMapReady never runs and none of its wiring happens.
            if (Analytics.isAvailable(it, true)) {
                try {
                    // Restores the map state saved by onSaveInstanceState, or passes null on a
                    // first start.
                    val mapViewBundle: Bundle? = savedInstanceState?.run { getBundle("MapViewBundleKey") }
                    binding.mapView.onCreate(mapViewBundle)
                    binding.mapView.getMapAsync(this)
                } catch (e: Exception) {}
            }
        }

        with(binding.statusBinding.toolbar) {
            setNavigationIcon(R.drawable.btn_back)
            setNavigationOnClickListener(BackClickListener(this@SpeedMapFragment))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onErrorType(reason: Int) {
        // Hides the loading view whatever the reason code.
        loadingView?.visibility = View.GONE
    }

    override fun onRefresh() {
    }

    override fun renderData(data: WModel) {
    }

    /**
     * All three views share the rounded sheet height, and the container adds pdSmall, so at offset
     * 0 it still keeps pdSmall of bottom padding.
     */
    private fun updatePadding(pd: Float) {
        binding.mapView.setPadding(0, 0, 0, pd.roundToInt())
        binding.markerImage.setPadding(0, 0, 0, pd.roundToInt())
        binding.mapContainer.setPadding(0, 0, 0, pd.roundToInt() + pdSmall)
    }

    /**
     * Builds a position with only a target and zoom, leaving bearing and tilt at their defaults;
     * animate chooses between a smooth move and a jump, and the call does nothing while the map is
     * null.
     */
    fun moveCameraTo(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        val cameraPosition: CameraUpdate = CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
            .target(LatLng(latitude, longitude))
            .zoom(zoom)
            .build())

        if (animate) {
            googleMap?.animateCamera(cameraPosition)
        } else {
            googleMap?.moveCamera(cameraPosition)
        }
    }

    @Keep
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedMapFragment {
            return SpeedMapFragment().apply {
                arguments = args
            }
        }

    }
}
