/*
 * Runs account and settings requests for a user and exposes each one's progress and outcome as
 * LiveData. Every public action does the same three steps: it sets its own MediatorLiveData to
 * NetworkResponse.Loading, launches a coroutine in viewModelScope that calls service with a
 * request object built by one of the get…Request helpers at the bottom, and stores whatever
 * response comes back in that same LiveData. Most calls send the user's userToken and
 * encryptedMSISDN, and the user defaults to WApplication.activeUser. The password reminder calls
 * (initiate, validate OTP, complete) take only the values passed in, and nothing here enforces
 * their order.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangeEmailRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangePasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.CompleteRemindPasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.InitiateRemindPasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.NewsletterRegistrationRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.SetProfileImageRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.UpdateCommunicationStatusRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ValidateOtpCachedRequest
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.GetCommunicationStatusResponse
import co.syvitro.android.wind.common.model.InitiateRemindPasswordResponse
import co.syvitro.android.wind.common.model.ProfileImage
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.ValidateOtpCachedResponse
import co.syvitro.android.wind.common.model.WError

import kotlinx.coroutines.launch

/**
 * Coroutines run in viewModelScope, so a request still pending when the ViewModel is cleared is
 * cancelled and its LiveData is never updated.
 */
class UserSettingsViewModel : BaseViewModel() {

    @JvmField
    val TAG: String = UserSettingsViewModel::class.java.simpleName

    /**
     * Each field holds the latest state of one request type and is the same instance that its
     * method returns. Repeated calls reuse it, so observers see Loading followed by the result. If
     * two calls overlap, the one that finishes last sets the final value.
     */
    val email = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    val password = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    val communicationStatus = MediatorLiveData<NetworkResponse<GetCommunicationStatusResponse, WError>>()
    val updateCommunicationStatus = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    val newsletter = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    val profileImage = MediatorLiveData<NetworkResponse<ProfileImage, WError>>()
    /**
     * These three back the password reminder flow, which works from an msisdn alone rather than
     * from a User.
     */
    val initiateRemindPassword = MediatorLiveData<NetworkResponse<InitiateRemindPasswordResponse, WError>>()
    val validateOtpCached = MediatorLiveData<NetworkResponse<ValidateOtpCachedResponse, WError>>()
    val completeRemindPassword = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()

    /**
     * The default user is read from WApplication.activeUser at each call, not once. A null user
     * sends a null token and MSISDN. The method returns at once, and the result arrives later.
     */
    fun changeEmail(emailValue: String, user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        // setValue must run on the main thread, and it updates observers before the coroutine
        // starts, so the UI can show loading right away.
        this.email.value = NetworkResponse.Loading
        viewModelScope.launch {
            // The label is needed because inside launch, a bare this refers to the CoroutineScope,
            // not the ViewModel.
            this@UserSettingsViewModel.email.value = service.changeEmail(
                    user?.userToken,
                    user?.encryptedMSISDN,
                    getChangeEmailRequest(user, emailValue)
            )
        }
        return this.email
    }

    fun changePassword(
            pass: String,
            newPass: String,
            user: User? = WApplication.activeUser
    ): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        password.value = NetworkResponse.Loading
        viewModelScope.launch {
            // apply runs the success side effect and then returns the same response, so the stored
            // value is exactly what service returned.
            password.value =
                    service.changePassword(
                            user?.userToken,
                            user?.encryptedMSISDN,
                            getChangePasswordRequest(user, pass, newPass)
                    ).apply {
                        // Only on Success, the new password is written to WApplication.activeUser
                        // (not to the user argument) and saved again through
                        // addUserToUserDirectory with true.
                        if (this is NetworkResponse.Success) {
                            // Keep the stored credentials of the active user in sync
                            WApplication.activeUser!!.password = newPass
                            userHelper.addUserToUserDirectory(WApplication.activeUser!!, true)
                        }
                    }
        }
        return password
    }

    /**
     * Sends only the request built by getDefaultRequest for the user. There is no payload of its
     * own.
     */
    fun getCommunicationStatus(user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<GetCommunicationStatusResponse, WError>> {
        communicationStatus.value = NetworkResponse.Loading
        viewModelScope.launch {
            communicationStatus.value =
                    service.getCommunicationStatus(
                            user?.userToken,
                            user?.encryptedMSISDN,
                            getDefaultRequest(user)
                    )
        }
        return communicationStatus
    }

    /**
     * The values map by position: wind becomes commWind and third becomes noCommThirdParty. For
     * example, updateCommunicationStatus(true, false) sends commWind=true and
     * noCommThirdParty=false.
     */
    fun updateCommunicationStatus(
            wind: Boolean,
            third: Boolean,
            user: User? = WApplication.activeUser
    ): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        updateCommunicationStatus.value = NetworkResponse.Loading
        viewModelScope.launch {
            updateCommunicationStatus.value =
                    service.updateCommunicationStatus(
                            user?.userToken,
                            user?.encryptedMSISDN,
                            getUpdateCommunicationStatusRequest(
                                    user,
                                    wind,
                                    third
                            )
                    )
        }
        return updateCommunicationStatus
    }

    /**
     * Requires a user with a non-null msisdn. Otherwise the !! throws inside the coroutine, after
     * Loading has already been set.
     */
    fun newsletterRegistration(
            email: String,
            user: User? = WApplication.activeUser
    ): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        newsletter.value = NetworkResponse.Loading
        viewModelScope.launch {
            newsletter.value =
                    service.newsletterRegistration(
                            user?.userToken,
                            user?.encryptedMSISDN,
                            getNewsletterRegistrationRequest(
                                    user,
                                    email,
                                    user?.msisdn!!
                            )
                    )
        }
        return newsletter
    }

    /**
     * Unlike the other actions, this uses postValue, which can be called from any thread. LiveData
     * delivers only the latest pending post, so Loading may be replaced by the result before
     * observers see it.
     */
    fun setProfileImage(file: String, user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<ProfileImage, WError>> {
        profileImage.postValue(NetworkResponse.Loading)
        viewModelScope.launch {
            profileImage.postValue(service.setProfileImage(
                    user?.userToken,
                    user?.encryptedMSISDN,
                    getProfileImageRequest(user, file)
            ))
        }
        return profileImage
    }

    /**
     * Sends no token or MSISDN header values, only the msisdn inside the request body.
     */
    fun initiateRemindPassword(msisdn: String): MediatorLiveData<NetworkResponse<InitiateRemindPasswordResponse, WError>> {
        initiateRemindPassword.value = NetworkResponse.Loading
        viewModelScope.launch {
            initiateRemindPassword.value = service.initiateRemindPassword(
                    getInitiateRemindPasswordRequest(msisdn)
            )
        }
        return initiateRemindPassword
    }

    /**
     * The OTP and msisdn are passed through unchanged to ValidateOtpCachedRequest.
     */
    fun validateOtpCached(msisdn: String, otp: String): MediatorLiveData<NetworkResponse<ValidateOtpCachedResponse, WError>> {
        validateOtpCached.value = NetworkResponse.Loading
        viewModelScope.launch {
            validateOtpCached.value = service.validateOtpCached(
                    getValidateOtpCachedRequest(msisdn, otp)
            )
        }
        return validateOtpCached
    }

    /**
     * Takes all four values from the caller. The ViewModel keeps nothing from the earlier reminder
     * steps.
     */
    fun completeRemindPassword(
            msisdn: String,
            username: String,
            otp: String,
            password: String): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        completeRemindPassword.value = NetworkResponse.Loading
        viewModelScope.launch {
            completeRemindPassword.value = service.completeRemindPassword(
                    getCompleteRemindPasswordRequest(
                            msisdn, username, otp, password
                    )
            )
        }
        return completeRemindPassword
    }


    /**
     * Each builder wraps its arguments unchanged in a request object. Nullable users are passed
     * through as-is.
     */
    fun getChangeEmailRequest(user: User?, email: String) = ChangeEmailRequest(user, email)

    fun getChangePasswordRequest(user: User?, password: String, newPassword: String) =
            ChangePasswordRequest(user, password, newPassword)

    fun getUpdateCommunicationStatusRequest(
            user: User?,
            commWind: Boolean,
            noCommThirdParty: Boolean
    ) = UpdateCommunicationStatusRequest(user, commWind, noCommThirdParty)

    fun getNewsletterRegistrationRequest(user: User?, email: String, msisdn: String) =
            NewsletterRegistrationRequest(user, email, msisdn)

    /**
     * setProfileImage never passes filetype, so from this class every upload is sent as "jpg". An
     * explicit null makes the !! throw.
     */
    fun getProfileImageRequest(
            user: User?,
            file: String,
            filetype: String? = "jpg"
    ) = SetProfileImageRequest(
            user, file, filetype!!
    )

    fun getInitiateRemindPasswordRequest(msisdn: String) = InitiateRemindPasswordRequest(
            msisdn
    )

    fun getValidateOtpCachedRequest(msisdn: String, otp: String) = ValidateOtpCachedRequest(
            msisdn, otp
    )

    /**
     * Arguments keep their order: msisdn, username, otp, password.
     */
    fun getCompleteRemindPasswordRequest(
            msisdn: String,
            username: String,
            otp: String,
            password: String
    ) = CompleteRemindPasswordRequest(
            msisdn, username, otp, password
    )
}
