/*
 * Shows a Huawei map in a fragment, with a bottom sheet of speed data and a radio group that picks
 * a technology to draw. The map view gets each lifecycle call passed on by hand, and its state is
 * saved under one bundle key that onViewCreated reads back. When the map is ready, the fragment
 * asks for fine location, listens for the camera to stop and observes the view model's speed
 * results. Each camera stop looks up an address for the map centre on a worker thread and stores
 * it in addressData. That value shows or hides the action button, and pressing it queries speeds
 * for that centre.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.wind.speed.map.common.databinding.FSpeedMapHmsBinding
import app.stores.map.BaseFragment2
import app.stores.map.BottomSheetStateCallback
import app.stores.map.LocationSuccessListener
import app.stores.map.NavigationClickListener
import app.stores.map.SpeedsMapObserver
import app.account.SpeedTestViewModel
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.PolygonOptions
import i.i.d.a
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

class SpeedMapHMSFragment : BaseFragment2(), View.OnClickListener, OnMapReadyCallback,
    HuaweiMap.OnCameraIdleListener, RadioGroup.OnCheckedChangeListener {
    val viewModel: SpeedTestViewModel by viewModels()
    /**
     * Starts null, so the action button stays hidden until a first address is posted; onCameraIdle
     * never resets it to null.
     */
    val addressData = MutableLiveData<Address?>(null)
    lateinit var binding: FSpeedMapHmsBinding
    lateinit var fusedLocationClient: FusedLocationProviderClient
    lateinit var polygon: PolygonOptions
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var map: HuaweiMap? = null
    /**
     * Stays 0 until onViewCreated reads the medium padding dimension, and is added only to the
     * controls' bottom padding.
     */
    var bottomPadding = 0

    @Keep
    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle?) =
            SpeedMapHMSFragment().apply { this.arguments = arguments }
    }

    // Lifts the map and its controls by the given bottom offset.
    fun updateMapPadding(offset: Float) {
        binding.mapView.setPadding(0, 0, 0, offset.roundToInt())
        binding.mapOverlay.setPadding(0, 0, 0, offset.roundToInt())
        // The controls get the extra padding on top of the offset: an offset of 120.6 with
        // bottomPadding 16 gives 121 for the map and overlay and 137 for the controls.
        binding.controlsLayout.setPadding(0, 0, 0, offset.roundToInt() + bottomPadding)
    }

    override fun onCameraIdle() {
        // Returns when the map is not ready yet.
        val position = map?.cameraPosition?.target ?: return

        // The lookup runs off the main thread. Any geocoder failure is only printed, leaving the
        // last address in place.
        Thread { try {
            // Asks for at most one result for the centre of the camera.
            val addresses = Geocoder(activity, Locale.getDefault()).getFromLocation(
                position.latitude, position.longitude, 1
            )

            // A result is dropped when the centre lies within 0.001 degrees of both fixed
            // coordinates, so the previous address stays.
            if (addresses.isNotEmpty()
                && !(abs(position.latitude - 39.0742) < 1E-3
                    && abs(position.longitude - 21.8243) < 1E-3)
            ) {
                // postValue is needed because this runs on a worker thread; the observer set in
                // onViewCreated then shows the action button.
                addressData.postValue(addresses[0])
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } }.start()
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Radio ids map to child index minus one, so checked id 3 reads the child at index 2; a
        // null group or tag ends the call.
        val technology =
            group?.getChildAt(checkedId - 1)?.tag as RetrieveSpeedsResponse.Technology? ?: return
        binding.bs.technology = technology
        technology.downloadClassColor?.let {
            // A colour string that parseColor rejects is skipped, leaving the map as it was.
            try {
                val color = Color.parseColor(it)
                val alpha = a.c(color, 100)
                polygon.strokeColor(color).fillColor(alpha)
                // The map is cleared first, so only the polygon for the chosen technology is
                // shown.
                map?.clear()
                map?.addPolygon(polygon)
            } catch (e: Exception) {
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.locate_me_btn -> {
                // Request code 0 is the one onRequestPermissionsResult handles.
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
            }
            // Resets the sheet and the map, then queries speeds for the current camera centre;
            // results come back through the speedsResult observer set in onMapReady.
            R.id.actionB -> {
                binding.infoBtn.visibility = View.GONE
                binding.bs.technology = null
                map?.clear()
                map?.cameraPosition?.target?.run {
                    viewModel.queryByLatLon(latitude.toString(), longitude.toString())
                }
            }
            R.id.info_btn -> {
                (v.tag as String?)?.let {
                    navigationManager.showDialog(false, getString(R.string.app_name), it, false)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FSpeedMapHmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        try {
            // The map view is destroyed before super.onDestroy, and any exception from it is
            // ignored.
            binding.mapView.onDestroy()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onErrorType(reason: Int) {
        loadingView?.visibility = View.GONE
    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            binding.mapView.onLowMemory()
        } catch (e: Exception) {
        }
    }

    override fun onMapReady(huaweiMap: HuaweiMap?) {
        map = huaweiMap
        // Location is requested here as well as from the locate-me button, so both lead to the
        // same result handler.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        map?.setOnCameraIdleListener(this@SpeedMapHMSFragment)
        // Collapsed with a peek height of 0, the sheet starts fully hidden; its state changes go
        // to BottomSheetStateCallback.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bs.mapBs)
            .apply {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
        (binding.bs.mapBs.parent as View).setBackgroundColor(0)
        bottomSheetBehavior?.peekHeight = 0
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetStateCallback(this))
        // Observed with the view lifecycle, so results stop arriving once the view is destroyed.
        viewModel.speedsResult.observe(viewLifecycleOwner, SpeedsMapObserver(this))
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.mapView.onPause()
        } catch (e: Exception) {
        }
    }

    override fun onRefresh() {
    }

    override fun renderData(data: WModel?) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Goes on only for a single result equal to 0, the granted value; fusedLocationClient
            // is first set here, and the last known location goes to LocationSuccessListener.
            0 -> if (grantResults.size == 1 && grantResults[0] == 0) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(this@SpeedMapHMSFragment.requireActivity())

                fusedLocationClient.lastLocation.addOnSuccessListener(
                    LocationSuccessListener(
                        this@SpeedMapHMSFragment
                    )
                )
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.mapView.onResume()
        } catch (e: Exception) {
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a bundle already under the key or adds a new one, so the map view writes into the
        // bundle that onViewCreated later reads.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }

        binding.mapView.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        try {
            binding.mapView.onStart()
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        try {
            // The map view stops before the fragment's own onStop runs.
            binding.mapView.onStop()
        } catch (e: Exception) {
        }
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setClickListener(this)
        bottomPadding = resources.getDimensionPixelSize(R.dimen.padding_medium)

        activity?.also {
            addressData.observe(viewLifecycleOwner, Observer {
                binding.actionBtn.root.visibility =
                    if (it == null) View.GONE else View.VISIBLE
            })
            // onCreate must run before getMapAsync, which later calls onMapReady; both are skipped
            // when no activity is attached.
            binding.mapView.onCreate(savedInstanceState?.getBundle("MapViewBundleKey"))
            binding.mapView.getMapAsync(this@SpeedMapHMSFragment)
        }

        binding.toolbarInclude.toolbar.run {
            setNavigationIcon(R.drawable.btn_back)
            // Back navigation goes through NavigationClickListener with this fragment.
            setNavigationOnClickListener(NavigationClickListener(this@SpeedMapHMSFragment))
        }
    }
}
