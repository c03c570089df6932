/*
 * On click, asks the fragment to request location and phone-state permissions with request code
 * 123, which the fragment must match when handling the result.
 */
package co.syvitro.android.wind.q.fragment

import android.Manifest
import android.view.View

class PermissionClickListener(val fragment: SpeedTestDeviceCheckFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        this.fragment.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            ),
            123
        )
    }
}
