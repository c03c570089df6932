/*
 * Holds one LiveData per account operation, each carrying an ApiResult of a response type or
 * WError. Call classes such as ValidateOtpCachedCall read this view model's service and post their
 * outcomes into these fields. uploadProfileImage instead starts its own coroutine and hands back
 * the field that the upload feeds.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.auth.ApiResult
import co.syvitro.android.wind.common.Analytics
import co.syvitro.android.wind.common.CoroutineLauncher
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.GetCommunicationStatusResponse
import co.syvitro.android.wind.common.model.InitiateRemindPasswordResponse
import co.syvitro.android.wind.common.model.ProfileImage
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.ValidateOtpCachedResponse
import co.syvitro.android.wind.common.model.WError

class AccountViewModel : BaseViewModel() {

    val registerResult = MutableLiveData<ApiResult<GenericResponse, WError>>()
    val passwordChangeResult = MutableLiveData<ApiResult<GenericResponse, WError>>()
    val communicationStatus = MutableLiveData<ApiResult<GetCommunicationStatusResponse, WError>>()
    val msisdnValidity = MutableLiveData<ApiResult<GenericResponse, WError>>()
    val profileUpdate = MutableLiveData<ApiResult<GenericResponse, WError>>()
    val profileImage: MutableLiveData<ApiResult<ProfileImage, WError>> = MutableLiveData()
    val remindPassword = MutableLiveData<ApiResult<InitiateRemindPasswordResponse, WError>>()
    val otpValidation = MutableLiveData<ApiResult<ValidateOtpCachedResponse, WError>>()
    val logoutResult = MutableLiveData<ApiResult<GenericResponse, WError>>()

    /**
     * Starts setting the profile image from the given file
     * @return MutableLiveData response
     */
    fun uploadProfileImage(file: String, user: User? = WApplication.currentUser): MutableLiveData<ApiResult<ProfileImage, WError>> {
        // Resetting to Empty first means an observer of the returned LiveData does not mistake an
        // earlier upload's result for this one.
        profileImage.value = ApiResult.Empty
        CoroutineLauncher.launch(Analytics.viewModelScope(this)) {
            SetProfileImageAction(this@AccountViewModel, user, file).run()
        }

        // Returned at once, before the launched action has run, so callers must observe this field
        // to get the outcome.
        return profileImage
    }
}
