package app.stores.map

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.accountswitch.ActionDialogFragment
import app.review.SoftGmsLocationCallback
import app.review.SpeedTestHelper
import app.ui.binding.SettingsBinding2
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.work.SpeedTestWorker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.snackbar.Snackbar

class SpeedTestDeviceCheckFragment : BaseFragment(), View.OnClickListener {

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Int.MIN_VALUE marks "no position given"; loadArguments rejects it.
     */
    var position = Int.MIN_VALUE
    lateinit var binding: SettingsBinding2
    lateinit var speedTestHelper: SpeedTestHelper
    var speedTest: SpeedTest? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationRequest: LocationRequest? = null
    var locationCallbackHolder: SoftGmsLocationCallback? = null

    // lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding =
            SettingsBinding2.inflate(inflater, container, false)
        this.binding.setClickListener(this)
        this.binding.spinnerRow.toolbar.setNavigationIcon(R.drawable.btn_back)
        this.binding.spinnerRow.toolbar.setNavigationOnClickListener {
            parentFragmentManager.a0()
        }
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            this.speedTestHelper = SpeedTestHelper()
            this.loadArguments()
            this.binding.setClickListener(this)
            this.binding.setHint(this.speedTest?.technology ?: "-")
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.requireContext())
            // the last known location is not used
            this.fusedLocationClient?.lastLocation?.addOnSuccessListener { }
            this.locationRequest = LocationRequest.create()?.apply {
                // Updates at most every 10 s normally, and no faster than every 5 s.
                interval = 10000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            locationCallbackHolder = SoftGmsLocationCallback(object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult?) {
                    locationResult?.let { result ->
                        for (location in result.locations) {
                            // loadArguments succeeded before this callback was built, so speedTest
                            // is set here.
                            this@SpeedTestDeviceCheckFragment.speedTest!!.coordinates?.let { latLngList ->
                                LatLngBounds.Builder().apply {
                                    // The target is the centre of the bounds around all
                                    // coordinates. LatLngBounds.Builder.build() throws if no point
                                    // was included, so coordinates must not be empty.
                                    latLngList.map { latLngPoint ->
                                        LatLng(latLngPoint.latitude, latLngPoint.longitude)
                                    }.forEach { latLng -> include(latLng) }
                                }.build()
                            }?.center?.let { center ->
                                Location("gps").apply {
                                    latitude = center.latitude
                                    longitude = center.longitude
                                }?.let { destination ->
                                    if (location.distanceTo(destination) < 100) {
                                        this@SpeedTestDeviceCheckFragment.binding.setChecked(true)
                                        this@SpeedTestDeviceCheckFragment.fusedLocationClient?.removeLocationUpdates(
                                            this@SpeedTestDeviceCheckFragment.locationCallbackHolder
                                        )
                                        this@SpeedTestDeviceCheckFragment.updateSaveButton()
                                    }
                                }
                            }
                        }
                    }
                }
            })
            this.refreshPermissionState(true)
        } catch (e: Exception) {
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 123 is the request code used by refreshPermissionState and PermissionRequestListener.
        if (requestCode == 123) {
            var i = 0
            val length = permissions.size
            while (i < length) {
                val permission = permissions[i]
                val grantResult = grantResults[i]
                when (permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        // A grant result of 0 is PERMISSION_GRANTED.
                        this@SpeedTestDeviceCheckFragment.binding.setEnabled(grantResult == 0)
                        this@SpeedTestDeviceCheckFragment.fusedLocationClient?.requestLocationUpdates(
                            this@SpeedTestDeviceCheckFragment.locationRequest,
                            this@SpeedTestDeviceCheckFragment.locationCallbackHolder,
                            Looper.getMainLooper()
                        )
                        this@SpeedTestDeviceCheckFragment.updateSaveButton()
                    }
                    Manifest.permission.READ_PHONE_STATE -> {
                        this@SpeedTestDeviceCheckFragment.binding.setFocused(grantResult == 0)
                        this@SpeedTestDeviceCheckFragment.updateSaveButton()
                    }
                }
                i++
            }
            return
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        this.refreshPermissionState(false)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which asks for updates again through refreshPermissionState when
        // location is granted.
        this.fusedLocationClient?.removeLocationUpdates(this.locationCallbackHolder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        this.fusedLocationClient = null
        this.locationCallbackHolder = null
        super.onDestroy()
    }

    fun refreshPermissionState(request: Boolean) {
        // Each check returns 0 when granted and -1 when denied, so the sum is 0 only when both are
        // granted. One granted and one denied gives -1. Permissions are asked for only when
        // request is true.
        if (ContextCompat.checkSelfPermission(this.requireContext(), "android.permission.ACCESS_FINE_LOCATION") + ContextCompat.checkSelfPermission(
                this.requireContext(),
                "android.permission.READ_PHONE_STATE"
            ) != 0 && request
        ) {
            // Asks directly when neither permission needs a rationale. Otherwise it shows a
            // snackbar that stays until the user acts on it.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this.requireActivity(), "android.permission.ACCESS_FINE_LOCATION"
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this.requireActivity(), "android.permission.READ_PHONE_STATE"
                )
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                    ), 123
                )
            } else {
                Snackbar.make(
                    this.requireActivity().findViewById(android.R.id.content),
                    getString(R.string.permissions_rationale),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(
                    getString(R.string.activate),
                    PermissionRationaleListener(this)
                ).show()
            }
        }
        // Runs whatever the request flag is, so onResume restores state and updates for
        // permissions granted meanwhile.
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            this.binding.setEnabled(true)
            this.fusedLocationClient?.requestLocationUpdates(
                this.locationRequest, this.locationCallbackHolder, Looper.getMainLooper()
            )
        }
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.READ_PHONE_STATE) == 0) {
            this.binding.setFocused(true)
            // Expanded needs both a matching technology and a supported device. It is evaluated
            // only with phone-state access.
            this.binding.setExpanded(
                this.speedTestHelper.isTechnologyMatching(
                    this.requireContext(),
                    this.speedTest?.technology
                ) && this.speedTestHelper.isDeviceSupported(this.requireContext())
            )
        }
        // Editable means Wi-Fi is off.
        this.binding.setEditable(
            !this.speedTestHelper.isWifiEnabled(
                this.requireContext()
            )
        )
        this.binding.setVisible(this.speedTestHelper.isLocationEnabled(this.requireContext()))
        this.binding.setRequired(this.speedTestHelper.isMobileDataEnabled(this.requireContext()))
        this.updateSaveButton()
    }

    fun updateSaveButton() {
        // All flags must be true to offer Start; otherwise the button offers Recheck. The
        // condition in onClick must stay the same as this one.
        if (this.binding.visible && this.binding.enabled && this.binding.visible && this.binding.expanded && this.binding.required && this.binding.editable && this.binding.focused) {
            this.binding.saveB.setTitle(getString(R.string.action_start))
        } else {
            this.binding.saveB.setTitle(getString(R.string.action_recheck))
        }
    }

    fun loadArguments() {
        this.arguments?.let { arguments ->
            if (arguments.containsKey(SpeedTest::class.java.canonicalName)) {
                this.speedTest =
                    arguments.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest
            }
            if (arguments.containsKey("position")) {
                this.position = arguments.getInt("position")
            }
        }
        // A missing SpeedTest or position throws. onViewCreated catches it, so the location setup
        // after this call is skipped.
        if (this.speedTest == null || this.position == Int.MIN_VALUE) {
            throw NullPointerException()
        }
    }

    override fun onRefresh() {
    }

    /**
     * Views are routed by tag first. Both permission rows open the app's details settings, because
     * the permission may no longer be requestable from the app.
     */
    override fun onClick(view: View?) {
        when (view?.tag) {
            "locationPermission" -> {
                this.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        data = Uri.fromParts("package", this@SpeedTestDeviceCheckFragment.requireActivity().packageName, null)
                    }
                )
                return
            }
            "phoneStatePermission" -> {
                this.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        data = Uri.fromParts("package", this@SpeedTestDeviceCheckFragment.requireActivity().packageName, null)
                    }
                )
                return
            }
            "location" -> {
                this.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                return
            }
            "wifi" -> {
                this.startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
                return
            }
            "network" -> {
                this.startActivity(Intent("android.settings.WIRELESS_SETTINGS"))
                return
            }
        }
        // The action button starts the test when every check passes. Otherwise it rechecks and may
        // request permissions again.
        if (view?.id == R.id.actionB) {
            if (this.binding.visible && this.binding.enabled && this.binding.visible && this.binding.expanded && this.binding.required && this.binding.editable && this.binding.focused) {
                // position was checked in loadArguments, and speedTest is non-null here.
                SpeedTestWorker.enqueue(
                    this.requireContext(),
                    this.speedTest!!,
                    this.position,
                    WApplication.currentUser?.userName
                )
                var activity = requireActivity()
                if (activity == null) {
                    return
                }
                val arguments = Bundle().apply {
                    putInt("EXTRA_TYPE", 26)
                }
                val actionDialogFragment = ActionDialogFragment().apply {
                    // Style 1 is DialogFragment.STYLE_NO_TITLE.
                    setStyle(1, R.style.DialogStyle)
                    setArguments(arguments)
                }
                (activity as BaseActivity).supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out,
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    // show adds the dialog to this transaction and commits it, so the custom
                    // animations apply.
                    actionDialogFragment.show(this, ActionDialogFragment::class.java.canonicalName)
                }
                return
            }
            this.refreshPermissionState(true)
        }
    }
}
