/*
 * Extension on CampaignViewModel that sends a Siebel campaign activation request (with the flag
 * set to true) for the user and stores the service's result in campaignResult.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.ActivateSiebelCampaignsRequest
import co.syvitro.android.wind.common.model.User

suspend fun CampaignViewModel.activateCampaigns(user: User?, siebelCampaignId: String, campaignType: String) {
    campaignResult.value = service.activateSiebelCampaigns(user?.userToken, user?.encryptedMSISDN,
            ActivateSiebelCampaignsRequest(user, true, siebelCampaignId, campaignType))
}
