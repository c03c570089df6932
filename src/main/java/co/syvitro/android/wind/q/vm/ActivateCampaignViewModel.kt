/*
 * Activates a campaign for a product and publishes progress and result through one LiveData.
 * Loading is set at once on the caller's thread. The service call then runs in viewModelScope, and
 * its response replaces Loading.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.SiebelCampaignResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.io.network.model.ActivateSiebelCampaignsRequest

import kotlinx.coroutines.launch

class ActivateCampaignViewModel : BaseViewModel() {
    private val TAG = ActivateCampaignViewModel::class.java.simpleName

    val activateCampaign = MediatorLiveData<NetworkResponse<SiebelCampaignResponse, WError>>()

    /**
     * The user defaults to the application's active user when no user is passed.
     */
    fun activateSiebelCampaigns(productId: String, campaignId: String, user: User? = WApplication.activeUser) {
        activateCampaign.value = NetworkResponse.Loading
        viewModelScope.launch {
            // A null user sends a null token and a null encryptedMSISDN.
            activateCampaign.value = service.activateSiebelCampaigns(user?.userToken, user?.encryptedMSISDN, getActivateSiebelCampaignsRequest(user, productId, campaignId))
        }
    }

    private fun getActivateSiebelCampaignsRequest(user: User?, productId: String, campaignId: String): ActivateSiebelCampaignsRequest {
        // The boolean is fixed to true for every request.
        return ActivateSiebelCampaignsRequest(user, true, productId, campaignId)
    }
}
