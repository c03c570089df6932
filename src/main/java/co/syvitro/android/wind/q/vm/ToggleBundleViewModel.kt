/*
 * Activates or deactivates a bundle through the service and publishes Loading, then the result, on
 * a single shared live data. Because both actions write to the same live data, an observer can't
 * tell from the value alone which action produced it, and a later call's result overwrites an
 * earlier one. The user defaults to the active user at call time and may be null, in which case
 * the token and MSISDN are sent as null.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.bundles.BundleActionsRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WBundleResponse
import co.syvitro.android.wind.common.model.WError
import kotlinx.coroutines.launch

class ToggleBundleViewModel : BaseViewModel() {

    val TAG : String = ToggleBundleViewModel::class.java.simpleName

    /**
     * Toggle bundle mediator live data
     */
    val toggleBundle = MediatorLiveData<NetworkResponse<WBundleResponse, WError>>()

    /**
     * Activate bundle
     */
    fun activateBundle(bundle: WBundle, user: User? = WApplication.activeUser) {
        toggleBundle.value = NetworkResponse.Loading

        // Launch co-routine in ViewModel scope and make a service request
        viewModelScope.launch {
            // Built inside the coroutine from the bundle's onlineBundleId, which may be null.
            val request = getBundleActionsRequest(user, bundle.onlineBundleId)
            toggleBundle.value =
                service.activateBundle(user?.userToken, user?.encryptedMSISDN, request)
        }
    }

    /**
     * Deactivate bundle
     */
    fun deactivateBundle(bundle: WBundle, user: User? = WApplication.activeUser) {
        toggleBundle.value = NetworkResponse.Loading

        // Launch co-routine in ViewModel scope and make a service request
        viewModelScope.launch {
            val request = getBundleActionsRequest(user, bundle.onlineBundleId)
            toggleBundle.value =
                service.deactivateBundle(user?.userToken, user?.encryptedMSISDN, request)
        }
    }

    /**
     * Shared by both actions so activation and deactivation send identically shaped requests.
     */
    fun getBundleActionsRequest(user: User?, id: String?) = BundleActionsRequest(user, id)
}
