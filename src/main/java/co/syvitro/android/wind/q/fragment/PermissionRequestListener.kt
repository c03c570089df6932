/*
 * Click listener that makes its owner ask for fine location and phone-state access together in one
 * request.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.view.View

class PermissionRequestListener(val owner: SpeedTestDeviceCheckHMSFragment) :
    View.OnClickListener {

    /**
     * The clicked view is ignored and may be null, so each click sends the same request again.
     */
    override fun onClick(view: View?) {
        // Request code 123 and this permission pair match SpeedTestDeviceCheckFragment's request.
        owner.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            ), 123
        )
    }
}
