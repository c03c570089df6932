/*
 * Holds the LiveData that activateCampaigns fills with either a SiebelCampaignResponse or a
 * WError.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import co.syvitro.android.wind.common.model.SiebelCampaignResponse
import co.syvitro.android.wind.common.model.WError
import app.auth.ApiResult

class CampaignViewModel : BaseViewModel() {
    val campaignResult: MutableLiveData<ApiResult<SiebelCampaignResponse, WError>> = MutableLiveData()
}
