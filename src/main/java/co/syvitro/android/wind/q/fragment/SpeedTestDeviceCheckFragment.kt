/*
 * Checks whether the device is ready for a speed test and starts one once every check passes.
 * loadArguments reads the SpeedTest and list position, and refreshPermissionState asks for
 * location and phone-state access. It also reads system state through SpeedTestHelper and stores
 * each result as a boolean on the binding. A location callback compares each fix with the centre
 * of the test's coordinates and sets myLocation once the device is within 100 metres.
 * updateSaveButton and onClick both use the same set of binding flags to choose between starting
 * the test and checking again.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.util.SpeedTestHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestDeviceCheckBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.work.SpeedTestWorker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.snackbar.Snackbar

class SpeedTestDeviceCheckFragment : MainFragment(), View.OnClickListener {

    companion object {

        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestDeviceCheckFragment {
            val fragment = SpeedTestDeviceCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Int.MIN_VALUE marks "not supplied", which loadArguments treats as missing.
     */
    var position = Int.MIN_VALUE
    lateinit var binding: FSpeedTestDeviceCheckBinding
    lateinit var speedTestHelper: SpeedTestHelper
    var speedTest: SpeedTest? = null
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationRequest: LocationRequest? = null
    var locationCallbackHolder: LocationCallback? = null

    // lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.binding =
            FSpeedTestDeviceCheckBinding.inflate(inflater, container, false)
        this.binding.setOnClickListener(this)
        this.binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        this.binding.toolbarL.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If loadArguments throws, the exception is swallowed here and every later step is
        // skipped. The client, request and callback then stay null, so the later location calls do
        // nothing.
        try {
            this.speedTestHelper = SpeedTestHelper()
            this.loadArguments()
            this.binding.setOnClickListener(this)
            this.binding.setNetworkTechnology(this.speedTest?.technology ?: "-")
            this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this.requireContext())
            // the last known location is not used
            this.fusedLocationClient?.lastLocation?.addOnSuccessListener { }
            // Asks for high-accuracy fixes every 10 s, and accepts them as often as every 5 s when
            // another client already receives them.
            this.locationRequest = LocationRequest.create()?.apply {
                interval = 10000
                fastestInterval = 5000
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            locationCallbackHolder = object : LocationCallback() {
                // Every fix in a batch is tested. The target is the centre of the bounding box
                // around all of the test's coordinates. For example, a fix 60 m from that centre
                // passes, but one 150 m away leaves updates running.
                override fun onLocationResult(locationResult: LocationResult?) {
                    locationResult?.let { result ->
                        for (location in result.locations) {
                            // If the test has no coordinates, the chain yields null and no fix can
                            // ever match.
                            this@SpeedTestDeviceCheckFragment.speedTest!!.coordinates?.let { latLngList ->
                                LatLngBounds.Builder().apply {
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
                                        this@SpeedTestDeviceCheckFragment.binding.setMyLocation(true)
                                        // Stops updates after the first match, so myLocation is
                                        // set only once until refreshPermissionState registers the
                                        // callback again.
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
            }
            this.refreshPermissionState(true)
        } catch (e: Exception) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // 123 is the request code used by refreshPermissionState and PermissionClickListener.
        if (requestCode == 123) {
            // permissions and grantResults are parallel arrays, so index i of one pairs with index
            // i of the other. Permissions other than the two handled cases are ignored.
            var i = 0
            val length = permissions.size
            while (i < length) {
                val permission = permissions[i]
                val grantResult = grantResults[i]
                when (permission) {
                    Manifest.permission.ACCESS_FINE_LOCATION -> {
                        this@SpeedTestDeviceCheckFragment.binding.setLocationPermission(grantResult == PackageManager.PERMISSION_GRANTED)
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            // Updates start here as well as in refreshPermissionState because a
                            // grant from the dialog does not pass through that method.
                            this@SpeedTestDeviceCheckFragment.fusedLocationClient?.requestLocationUpdates(
                                this@SpeedTestDeviceCheckFragment.locationRequest,
                                this@SpeedTestDeviceCheckFragment.locationCallbackHolder,
                                Looper.getMainLooper()
                            )
                        }
                        this@SpeedTestDeviceCheckFragment.updateSaveButton()
                    }
                    Manifest.permission.READ_PHONE_STATE -> {
                        this@SpeedTestDeviceCheckFragment.binding.setPhoneStatePermission(grantResult == PackageManager.PERMISSION_GRANTED)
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
        // Passing false only re-reads the state without prompting again. Calling this on every
        // resume also picks up changes made in the settings screens that onClick opens.
        this.refreshPermissionState(false)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the requestLocationUpdates calls, so the callback never fires while the
        // screen is paused.
        this.fusedLocationClient?.removeLocationUpdates(this.locationCallbackHolder)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Drops the client and callback so that no later call can reuse them after destruction.
        this.fusedLocationClient = null
        this.locationCallbackHolder = null
        super.onDestroy()
    }

    fun refreshPermissionState(request: Boolean) {
        // checkSelfPermission returns 0 when granted and -1 when denied, so the sum is non-zero
        // when either permission is missing. For example, granted plus denied gives 0 + -1 = -1,
        // which triggers the prompt, but only when request is true.
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) + ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) != 0 && request
        ) {
            // The system dialog appears only when neither permission needs a rationale. Otherwise
            // the user first sees the snackbar, and its action is handled by
            // PermissionClickListener.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this.requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this.requireActivity(), Manifest.permission.READ_PHONE_STATE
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
                    PermissionClickListener(this)
                ).show()
            }
        }
        // The flags are only ever set to true here, so a permission revoked while paused keeps its
        // earlier true value for locationPermission and phoneStatePermission.
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
            this.binding.setLocationPermission(true)
            this.fusedLocationClient?.requestLocationUpdates(
                this.locationRequest, this.locationCallbackHolder, Looper.getMainLooper()
            )
        }
        if (ContextCompat.checkSelfPermission(this.requireContext(), Manifest.permission.READ_PHONE_STATE) == 0) {
            this.binding.setPhoneStatePermission(true)
            // Network needs both a matching technology and mobile data on. It is evaluated
            // only with phone-state access.
            this.binding.setNetwork(
                this.speedTestHelper.isNetworkTypeSupported(
                    this.requireContext(),
                    this.speedTest?.technology
                ) && this.speedTestHelper.isMobileDataEnabled(this.requireContext())
            )
        }
        // The wifi flag means Wi-Fi is off.
        this.binding.setWifi(
            !this.speedTestHelper.isWiFiEnabled(
                this.requireContext()
            )
        )
        // Wi-Fi, location services, operator and notification state are read on every call,
        // whatever the permissions.
        this.binding.setLocation(this.speedTestHelper.isLocationEnabled(this.requireContext()))
        this.binding.setOperator(this.speedTestHelper.isOperatorSupported(this.requireContext()))
        this.binding.setNotifications(NotificationManagerCompat.from(this.requireContext()).areNotificationsEnabled())
        this.updateSaveButton()
    }

    /**
     * Derives the button title from location, locationPermission, network, operator, wifi and
     * phoneStatePermission, all of which must be true to show "start". It is called after every
     * flag change, so the title tracks the latest state.
     */
    fun updateSaveButton() {
        if (this.binding.location && this.binding.locationPermission && this.binding.location && this.binding.network && this.binding.operator && this.binding.wifi && this.binding.phoneStatePermission) {
            this.binding.saveB.setTitle(getString(R.string.action_start))
        } else {
            this.binding.saveB.setTitle(getString(R.string.action_recheck))
        }
    }

    fun loadArguments() {
        // A missing bundle or missing keys leave the fields at their defaults, which the check
        // below then rejects.
        this.arguments?.let { arguments ->
            if (arguments.containsKey(SpeedTest::class.java.canonicalName)) {
                this.speedTest =
                    arguments.getSerializable(SpeedTest::class.java.canonicalName) as SpeedTest
            }
            if (arguments.containsKey("position")) {
                this.position = arguments.getInt("position")
            }
        }
        // Throwing here aborts the rest of onViewCreated through its catch block.
        if (this.speedTest == null || this.position == Int.MIN_VALUE) {
            throw NullPointerException()
        }
    }

    override fun onClick(view: View?) {
        // Each check row is identified by its view tag. Tagged rows only open a system settings
        // screen and return, so they never reach the action-button branch.
        when (view?.tag) {
            "locationPermission" -> {
                this.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        // The app-details screen for this package is where the user can grant the
                        // permissions that have been refused.
                        data = Uri.fromParts("package", this@SpeedTestDeviceCheckFragment.requireActivity().packageName, null)
                    }
                )
                return
            }
            "phoneStatePermission", "notifications" -> {
                this.startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS").apply {
                        data = Uri.fromParts("package", this@SpeedTestDeviceCheckFragment.requireActivity().packageName, null)
                    }
                )
                return
            }
            "location" -> {
                // Opens the system settings for the location services that isLocationEnabled
                // reports.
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
        if (view?.id == R.id.actionB) {
            // Uses the same condition as updateSaveButton, so the button only starts a test when
            // its title says so.
            if (this.binding.location && this.binding.locationPermission && this.binding.location && this.binding.network && this.binding.operator && this.binding.wifi && this.binding.phoneStatePermission) {
                // Hands the test and its position to the background worker together with the
                // active user's name, which may be null. The dialog then confirms the start.
                SpeedTestWorker.schedule(
                    this.requireContext(),
                    this.speedTest!!,
                    this.position,
                    WApplication.activeUser?.userName
                )
                QDialog.show(requireActivity(), QDialog.TYPE_SPEED_TEST_START)
                return
            }
            // A failed check runs refreshPermissionState with prompting enabled, which re-asks for
            // missing permissions and re-reads every flag.
            this.refreshPermissionState(true)
        }
    }
}
