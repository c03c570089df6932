/*
 * Uploads a profile image through the AccountViewModel's service, sending the token, the encrypted
 * MSISDN and a request typed as "jpg". It then hands the response to that model's profileImage.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.userSettings.SetProfileImageRequest
import co.syvitro.android.wind.common.model.User

class SetProfileImageAction(
    private val repository: AccountViewModel,
    private val user: User?,
    private val imagePath: String) {
    private val service = repository.service
    private val resultLiveData = repository.profileImage

    /**
     * A null user sends null token and MSISDN.
     */
    suspend operator fun invoke(){
        val response = service.setProfileImage(user?.userToken, user?.encryptedMSISDN, SetProfileImageRequest(user, imagePath, "jpg"))
        resultLiveData.j(response)
    }
}
