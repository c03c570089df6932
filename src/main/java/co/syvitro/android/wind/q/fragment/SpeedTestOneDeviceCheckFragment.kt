/*
 * Runs the checks a device must pass before a speed test: READ_PHONE_STATE permission, mobile
 * network support with mobile data on, a supported operator, and Wi-Fi switched off. The results
 * are stored as four flags on the data binding. check() writes the flags and validate() reads them
 * to label the action button; onClick reads the same flags to decide whether to open the
 * measurement screen. onViewCreated calls checkStatus(true), which may prompt for the permission.
 * onResume calls checkStatus(false), so the flags refresh without prompting, for example after the
 * user returns from a settings screen. A permission result updates the permission flag and
 * relabels the button.
 */
package co.syvitro.android.wind.q.fragment

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import co.syvitro.android.wind.common.enums.NetworkType
import co.syvitro.android.wind.common.util.SpeedTestHelper
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FSpeedTestOneDeviceCheckBinding
import com.google.android.material.snackbar.Snackbar

class SpeedTestOneDeviceCheckFragment : MainFragment(), View.OnClickListener {
    lateinit var binding: FSpeedTestOneDeviceCheckBinding
    lateinit var speedTestHelper: SpeedTestHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        try {
            speedTestHelper = SpeedTestHelper()
            handleArgs()
            binding.setOnClickListener(this)
            // The technology label joins the 4G and 5G NetworkType values with a slash between
            // them.
            binding.setNetworkTechnology(NetworkType.TYPE_4G.value+"/"+NetworkType.TYPE_5G.value)
            // Passing true means the permission is requested here if it is missing. On first
            // display, onResume then runs a second check that does not prompt.
            checkStatus(true)
        } catch (e: Exception) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FSpeedTestOneDeviceCheckBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        // The toolbar back arrow pops this fragment off the parent fragment manager's back stack.
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back))
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        checkStatus(false)
    }


    /**
     * Tags are tested before the id, so a tagged row opens a settings screen even if it also has
     * an id. A null view matches no branch.
     */
    override fun onClick(v: View?) {
        when {
            v?.tag == "phoneStatePermission" -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package-scheme URI makes the details screen open for this app, where the
                // user can grant the permission by hand.
                val uri: Uri = Uri.fromParts("package", requireActivity().getPackageName(), null)
                intent.data = uri
                startActivity(intent)
            }
            v?.tag == "wifi" || v?.tag == "network" -> startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            // The test starts only when all four flags are true, which is the same condition that
            // makes validate() show the start title. Any false flag requests the permission again
            // if needed and re-runs every check.
            v?.id == R.id.actionB -> {
                if (binding.phoneStatePermission) {
                    if (binding.network) {
                        if (binding.operator) {
                            if (binding.wifi) {
                                navigationManager.SPEED_TEST_ONE_MEASUREMENT()
                            } else {
                                checkStatus(true)
                            }
                        } else {
                            checkStatus(true)
                        }
                    } else {
                        checkStatus(true)
                    }
                } else {
                    checkStatus(true)
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Each permission is matched with its grant result by index. Only READ_PHONE_STATE changes
        // a flag. The network flag is not re-evaluated here, so it stays as the last check() left
        // it until the next checkStatus call.
        if (requestCode == PERMISSION_REQUEST) {
            for (i in permissions.indices) {
                val permission = permissions[i]
                val result = grantResults[i]
                if (permission == android.Manifest.permission.READ_PHONE_STATE) {
                    binding.phoneStatePermission = (result == PackageManager.PERMISSION_GRANTED)
                    validate()
                }
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The permission request comes first, but check() runs right away, without waiting for the
     * user's answer. That answer arrives later through onRequestPermissionsResult.
     */
    private fun checkStatus(request: Boolean) {
        checkPermission(request)
        check()
    }


    private fun handleArgs() {


    }

    /**
     * Does nothing when the permission is already granted or when request is false. When a
     * rationale should be shown, the request is delayed until the user taps the action on an
     * indefinite Snackbar. Otherwise the request is made directly.
     */
    private fun checkPermission(request: Boolean = true) {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (request) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        android.Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    //show permission rationale
                    Snackbar.make(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.permissions_rationale),
                        Snackbar.LENGTH_INDEFINITE
                    ).setAction(getString(R.string.activate)) {
                        requestPermissions(
                            arrayOf(android.Manifest.permission.READ_PHONE_STATE),
                            PERMISSION_REQUEST
                        )
                    }.show()

                } else {
                    //request permission
                    requestPermissions(
                        arrayOf(android.Manifest.permission.READ_PHONE_STATE),
                        PERMISSION_REQUEST
                    )
                }
            }
        }
    }

    /**
     * Without the permission, the permission and network flags are left unchanged. The Wi-Fi and
     * operator flags are refreshed either way.
     */
    private fun check() {
        val phoneStatePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.READ_PHONE_STATE)
        if (phoneStatePermission == PackageManager.PERMISSION_GRANTED) {
            binding.phoneStatePermission = true
            binding.network =
                speedTestHelper.isNetworkTypesSupported(requireContext()) && speedTestHelper.isMobileDataEnabled(
                    requireContext()
                )
        }
        // The wifi flag is true when Wi-Fi is disabled. It is the value that lets the test start.
        binding.wifi = !speedTestHelper.isWiFiEnabled(requireContext())
        binding.operator = speedTestHelper.isOperatorSupported(requireContext())
        validate()
    }

    /**
     * The action button shows the start title only when all four flags are true. In every other
     * case, for example when the permission is granted but Wi-Fi is on, it shows the recheck
     * title.
     */
    private fun validate() {
        if (binding.phoneStatePermission) {
            if (binding.network) {
                if (binding.operator) {
                    if (binding.wifi) {
                        binding.saveB.setTitle(getString(R.string.action_start))
                    } else {
                        binding.saveB.setTitle(getString(R.string.action_recheck))
                    }
                } else {
                    binding.saveB.setTitle(getString(R.string.action_recheck))
                }
            } else {
                binding.saveB.setTitle(getString(R.string.action_recheck))
            }
        } else {
            binding.saveB.setTitle(getString(R.string.action_recheck))
        }
    }


    companion object {
        /**
         * The request code checked in onRequestPermissionsResult. Any other code is passed on to
         * the superclass.
         */
        const val PERMISSION_REQUEST: Int = 123


        /**
         * Creates new instance of SpeedTestOneDeviceCheckFragment with arguments
         */
        @JvmStatic
        fun newInstance(args: Bundle?): SpeedTestOneDeviceCheckFragment {
            val fragment = SpeedTestOneDeviceCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
