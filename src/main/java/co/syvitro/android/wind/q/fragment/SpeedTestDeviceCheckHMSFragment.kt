/*
 * Runs a pre-start checklist for a speed test using Huawei location services, and schedules the
 * test only when every required check passes. onCreateView inflates the binding. onViewCreated
 * then reads the SpeedTest and position arguments, builds the location client, request and
 * callback, and calls refreshStatus(true), which may prompt for permissions. Each check result is
 * stored as a boolean on the binding, and updateSaveButton and the start branch of onClick read
 * those booleans. Location updates stop in onPause and are registered again by
 * refreshStatus(false) in onResume when fine-location permission is held.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.util.SpeedTestHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestDeviceCheckBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.work.SpeedTestWorker

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds

class SpeedTestDeviceCheckHMSFragment : MainFragment(), View.OnClickListener {

    /**
     * Holds every checklist flag that updateSaveButton and the start gate read. It is assigned in
     * onCreateView, so nothing may touch it before the view exists.
     */
    private lateinit var binding: FSpeedTestDeviceCheckBinding
    private var speedTest: SpeedTest? = null
    /**
     * Int.MIN_VALUE marks a position that was not supplied, and readArguments rejects it.
     */
    private var position: Int = Int.MIN_VALUE
    private var locationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Kept in a field so that the same instance can be passed to removeLocationUpdates from
     * onPause and from inside the callback itself.
     */
    private var locationCallback: LocationCallback? = null
    private lateinit var speedTestHelper: SpeedTestHelper

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestDeviceCheckHMSFragment {
            val fragment = SpeedTestDeviceCheckHMSFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        // After these are nulled, every later locationClient?.… call is skipped.
        locationClient = null
        locationCallback = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops GPS updates while the fragment is hidden. onResume restarts them through
        // refreshStatus(false).
        locationClient?.removeLocationUpdates(locationCallback)
    }

    @SuppressLint("MissingPermission")
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 123 is the request code passed to requestPermissions in refreshStatus. Any other code
        // goes to the superclass.
        when (requestCode) {
            123 -> {
                // permissions and grantResults are parallel arrays, so index i pairs each
                // permission with its own result.
                for (i in permissions.indices) {
                    when (permissions[i]) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            binding.locationPermission =
                                grantResults[i] == PackageManager.PERMISSION_GRANTED
                            locationClient?.requestLocationUpdates(
                                locationRequest,
                                locationCallback,
                                Looper.getMainLooper()
                            )
                            // Recomputes the button title right after the flag changes.
                            updateSaveButton()
                        }
                        Manifest.permission.READ_PHONE_STATE -> {
                            binding.phoneStatePermission =
                                grantResults[i] == PackageManager.PERMISSION_GRANTED
                            updateSaveButton()
                        }
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshStatus(false)
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If readArguments throws, the rest of the setup is skipped and the exception is
        // swallowed. locationClient and locationCallback then stay null, so the later ?. calls do
        // nothing.
        try {
            speedTestHelper = SpeedTestHelper()
            readArguments()
            binding.setOnClickListener(this)
            binding.setNetworkTechnology(speedTest?.technology ?: "-")
            locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            locationClient?.lastLocation
                ?.addOnSuccessListener(object : OnSuccessListener<Location?> {
                    override fun onSuccess(location: Location?) {
                        location?.let {

                        }
                    }
                })
            // Asks for updates every 10 000 ms and accepts them as often as every 5 000 ms, at
            // high accuracy.
            locationRequest = LocationRequest.create()?.apply {
                interval = 10 * 1000.toLong()
                fastestInterval = 5 * 1000.toLong()
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            locationCallback = object : LocationCallback() {
                override fun onLocationResult(result: LocationResult?) {
                    result?.let {
                        // Checks each delivered fix against the test area. Within a single batch,
                        // several fixes may each pass before the updates are removed.
                        for (location in result.locations) {
                            speedTest!!.coordinates?.run {
                                // Builds the bounding box of the test coordinates and uses its
                                // center as the target. For example, points (10, 20) and (12, 24)
                                // give the center (11, 22).
                                val builder = LatLngBounds.Builder()
                                for (i in 0..(size - 1)) {
                                    builder.include(
                                        LatLng(
                                            get(i).latitude,
                                            get(i).longitude
                                        ))
                                }
                                builder.build().center?.let {
                                    val destinationLocation = Location("gps")
                                    destinationLocation.latitude = it.latitude
                                    destinationLocation.longitude = it.longitude

                                    // Location.distanceTo returns metres, so the device must be
                                    // under 100 m from the center. Removing updates afterwards
                                    // keeps myLocation true without further fixes.
                                    if (location.distanceTo(destinationLocation) < 100) {
                                        binding.myLocation = true
                                        locationClient?.removeLocationUpdates(locationCallback)
                                        updateSaveButton()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Passing true lets the first check prompt for any missing permissions.
            refreshStatus(true)
        } catch (ignore: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, before onViewCreated runs, because onViewCreated and
        // refreshStatus use it.
        binding = FSpeedTestDeviceCheckBinding.inflate(inflater, container, false)
        binding.onClickListener = this
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                parentFragmentManager.popBackStack()
            }
        })
        return binding.root
    }

    override fun onClick(view: View?) {
        // Views that tag themselves open the matching system settings screen. Untagged views fall
        // through to the id check.
        when (view?.tag) {
            "locationPermission", "phoneStatePermission", "notifications" -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri: Uri = Uri.fromParts("package", requireActivity().packageName, null)
                intent.data = uri
                startActivity(intent)
                return
            }

            "location" -> {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                return
            }

            "wifi", "network" -> {
                startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                return
            }

            else -> when (view?.id) {
                R.id.actionB -> {
                    // These are the same conditions as in updateSaveButton, so the two must change
                    // together. The operator and notifications flags are shown on screen but do
                    // not block the start.
                    if (!binding.location || !binding.locationPermission || !binding.location || !binding.myLocation
                        || !binding.network || !binding.wifi || !binding.phoneStatePermission
                    ) {
                        // Re-runs every check, which may prompt for permissions again.
                        refreshStatus(true)
                    } else {
                        // speedTest is non-null here, because readArguments throws otherwise and
                        // the view setup would have stopped.
                        SpeedTestWorker.schedule(
                            requireContext(),
                            speedTest!!,
                            position,
                            WApplication.activeUser?.userName
                        )
                        QDialog.show(requireActivity(), QDialog.TYPE_SPEED_TEST_START)
                    }
                }
            }
        }
    }

    @SuppressLint("MissingPermission", "VisibleForTests")
    fun refreshStatus(requestPermissions: Boolean) {
        // check permissions first
        if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            + ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            )
            != PackageManager.PERMISSION_GRANTED &&
            requestPermissions
        ) {
            // When Android asks for a rationale on either permission, a snackbar is shown instead,
            // and its action is handled by PermissionRequestListener.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                Snackbar.make(
                    requireActivity().findViewById<View>(android.R.id.content),
                    getString(R.string.permissions_rationale),
                    BaseTransientBottomBar.LENGTH_INDEFINITE
                ).setAction(getString(R.string.activate), PermissionRequestListener(this))
                    .show()
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                    ),
                    123
                )
            }
        }
        // Re-registering updates each time the checks run restores them after onPause.
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.locationPermission = true
            locationClient?.requestLocationUpdates(
                locationRequest, locationCallback, Looper.getMainLooper()
            )
        }
        if (ActivityCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.phoneStatePermission = true
            // The network flag is recomputed only when phone-state permission is held. Otherwise
            // it keeps its previous value.
            binding.network = speedTestHelper.isNetworkTypeSupported(
                requireContext(),
                speedTest?.technology
            ) && speedTestHelper.isMobileDataEnabled(requireContext())

        }
        // The check is inverted: the wifi flag is true only while Wi-Fi is off.
        binding.wifi = !speedTestHelper.isWiFiEnabled(requireContext())
        binding.location = speedTestHelper.isLocationEnabled(requireContext())
        binding.operator = speedTestHelper.isOperatorSupported(requireContext())
        // These flags are read as current system state on every refresh, not only when permissions
        // are first granted.
        binding.notifications = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        updateSaveButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun readArguments() {
        val args = arguments
        args?.run {
            // Arguments are stored under the SpeedTest class's canonical name, so the key in
            // newInstance's bundle must match it.
            if (args.containsKey(SpeedTest::class.java.canonicalName)) {
                speedTest = getSerializable(
                    SpeedTest::class.java.canonicalName
                ) as SpeedTest
            }
            if (args.containsKey("position")) {
                position = getInt("position")
            }
        }
        // A missing test or position aborts view setup through the catch block in onViewCreated.
        if (speedTest == null || position == Int.MIN_VALUE) throw NullPointerException()
    }

    fun updateSaveButton() {
        // The title switches to "start" only when all the flags used by the actionB gate are true.
        // Otherwise it offers a recheck.
        if (!binding.location || !binding.locationPermission || !binding.location || !binding.myLocation
            || !binding.network || !binding.wifi || !binding.phoneStatePermission
        ) {
            binding.saveB.setTitle(getString(R.string.action_recheck))
        } else {
            binding.saveB.setTitle(getString(R.string.action_start))
        }
    }
}
