/*
 * Handles sign-in by password or by MSISDN and OTP, then loads the signed-in user's status,
 * dashboard configuration and campaigns. Each login first obtains a token, then calls mobile login
 * to get a User, which the companion login records as the active user and reports to Opal and
 * analytics. fullStatus then fetches status, which on success triggers getConfig, and fetches
 * Siebel campaigns merged with top-up campaigns. Results reach observers through MediatorLiveData
 * fields holding Loading, Success or Error, and postStatusError copies an Error into both
 * userStatus and configuration.
 */
package co.syvitro.android.wind.q.vm

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.configuration.model.DashboardConfig
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnValidityCheckRequest
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.model.OtpLogin
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.NotificationHelper
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.launch

class LoginViewModel: BaseViewModel() {
    @JvmField
    val TAG = LoginViewModel::class.java.simpleName
    /**
     * userStatus is a val and is only ever reset to null, while the var fields below are swapped
     * for new instances by clean.
     */
    val userStatus = MediatorLiveData<NetworkResponse<UserStatus, WError>>()
    var siebelCampaigns = MediatorLiveData<NetworkResponse<SiebelCampaigns, WError>>()
    var configuration = MediatorLiveData<NetworkResponse<DashboardConfig, WError>>()

    var msisdnValidityCheck = MediatorLiveData<NetworkResponse<OtpLogin, WError>>()

    /**
     * If a user is already active, the cached dashboard configuration is posted so observers can
     * render it before any network call.
     */
    init {
        postOldConfig()
    }

    fun logout(navigationManager: NavigationManager) {
        clean()
        userHelper.logout(navigationManager, application)
    }

    fun logoutOTP(reason: Int) {
        clean()
        userHelper.logoutOTP(application, reason)
    }

    /**
     * Replacing three fields with fresh MediatorLiveData objects means observers still attached to
     * the old instances stop receiving updates; they must observe the new instances after a clean.
     */
    fun clean() {
        msisdnValidityCheck = MediatorLiveData()
        userStatus.value = null
        siebelCampaigns = MediatorLiveData()
        configuration = MediatorLiveData()
    }

    /**
     * Runs two requests in order: the credentials request yields a token, and mobile login with
     * that token yields the User.
     */
    fun credentialsLogin(username: String, password: String) {
        configuration.value = NetworkResponse.Loading
        siebelCampaigns.value = NetworkResponse.Loading

        viewModelScope.launch {
            val loginRequest = getLoginRequest(username, password)
            val genericLoginResponse = service.credentialsLogin(loginRequest)
            // postStatusError only publishes Error responses, so any other non-Success result
            // leaves configuration and siebelCampaigns at Loading.
            if (genericLoginResponse !is NetworkResponse.Success) {
                postStatusError(genericLoginResponse)
                return@launch
            }

            val token = genericLoginResponse.body.token
            // The flag passed here is false, while msisdnLogin passes true for the same request
            // type.
            val request = MobileLoginRequest(false)
            val mobileLoginResponse = service.mobileLogin(token, request)
            if (mobileLoginResponse is NetworkResponse.Success) {
                val user = mobileLoginResponse.body as User
                user.userToken = token
                // LOGIN_TYPE_PASSWORD is reported to analytics as "credentials"; the password is kept
                // only for this flow.
                user.loginType = User.LOGIN_TYPE_PASSWORD
                // The password is passed so login can store it on the user before it becomes the
                // active user.
                login(application, userHelper, user, password)
                userStatus.value = null
                fullStatus(user)
            } else {
                postStatusError(mobileLoginResponse)
            }
        }
    }

    /**
     * configuration is set to Loading here, but this method only posts the check result to
     * msisdnValidityCheck.
     */
    fun msisdnValidityCheck(msisdn: String) {
        msisdnValidityCheck.value = NetworkResponse.Loading
        configuration.value = NetworkResponse.Loading
        viewModelScope.launch {
            msisdnValidityCheck.value = service.msisdnValidityCheck(getMsisdnValidityCheck(msisdn))
        }
    }

    /**
     * Follows the same token-then-mobile-login sequence as credentialsLogin, but also marks
     * userStatus as Loading up front.
     */
    fun msisdnLogin(msisdn: String, otp: String, email: String?,
                    newsLetterRegister: Boolean, createUser: Boolean) {
        userStatus.value = NetworkResponse.Loading
        configuration.value = NetworkResponse.Loading
        siebelCampaigns.value = NetworkResponse.Loading

        viewModelScope.launch {
            val request =
                getMsisdnLogin(msisdn, otp, email, newsLetterRegister, createUser)
            val genericLoginResponse = service.msisdnLogin(request)
            if (genericLoginResponse !is NetworkResponse.Success) {
                postStatusError(genericLoginResponse)
                return@launch
            }

            val token = genericLoginResponse.body.token
            val loginRequest = MobileLoginRequest(true)
            val mobileLoginResponse = service.mobileLogin(token, loginRequest)
            if (mobileLoginResponse is NetworkResponse.Success) {
                val user = mobileLoginResponse.body as User
                user.userToken = token
                // LOGIN_TYPE_OTP is reported as "otp"; no password exists for OTP login, so null is
                // stored.
                user.loginType = User.LOGIN_TYPE_OTP
                login(application, userHelper, user, null)
                // A sign_up analytics event is logged only when this login also created the user,
                // in addition to the login event sent by loginOpalUser.
                if (createUser) {
                    AnalyticsHelper.logAnalyticsEvent(
                        "sign_up",
                        null
                    )
                }
                fullStatus(user)
            } else {
                postStatusError(mobileLoginResponse)
            }
        }
    }

    fun getMsisdnValidityCheck(msisdn: String): MsisdnValidityCheckRequest {
        return MsisdnValidityCheckRequest(msisdn)
    }

    fun getMsisdnLogin(msisdn: String, otp: String,
                               email: String?, newsLetterRegister: Boolean,
                               createUser: Boolean): MsisdnLoginRequest {
        return MsisdnLoginRequest(msisdn, otp, email, newsLetterRegister, createUser)
    }

    /**
     * The default argument reads WApplication.activeUser when the call is made, so it picks up a
     * user set by a login that just finished.
     */
    fun fullStatus(user: User? = WApplication.activeUser) {
        configuration.value = NetworkResponse.Loading
        siebelCampaigns.value = NetworkResponse.Loading
        userStatus.value = null

        // fetchStatus suspends until its status request returns, so the campaign fetch starts only
        // after the status response has been handled.
        viewModelScope.launch {
            fetchStatus(user)
            fetchSiebelCampaigns(user)
        }
    }

    /**
     * Refreshes only the status and, when that succeeds, the configuration; campaigns are left as
     * they are.
     */
    fun updateStatus(user: User? = WApplication.activeUser) {
        viewModelScope.launch {
            fetchStatus(user)
        }
    }

    suspend fun fetchStatus(user: User?) {
        val userToken = user?.userToken
        val userMSISDN = user?.encryptedMSISDN

        // fetch the user status
        val userStatusResponse = service.status(userToken, userMSISDN, UserStatusRequest(user))
        if (userStatusResponse is NetworkResponse.Success) {
            val status = userStatusResponse.body.status
            // Balance parsing runs before the response is published, so observers of userStatus
            // receive the parsed values.
            status?.parseBalance()
            userStatus.value = userStatusResponse
            // Configuration is requested only after a successful status response; a failed status
            // posts the error to both userStatus and configuration instead.
            getConfig(user)
        } else {
            postStatusError(userStatusResponse)
        }
    }

    /**
     * Returns the current siebelCampaigns instance at once; the result arrives on it later from
     * the launched coroutine.
     */
    fun fetchSiebelCampaigns(
        user: User?
    ): MediatorLiveData<NetworkResponse<SiebelCampaigns, WError>> {

        siebelCampaigns.value = NetworkResponse.Loading
        viewModelScope.launch {
            val userToken = user?.userToken
            val userMSISDN = user?.encryptedMSISDN

            // fetch siebel campains
            val siebelCampainsResponse =
                service.getSiebelCampaigns(userToken, userMSISDN, getDefaultRequest(user))
            if (siebelCampainsResponse !is NetworkResponse.Success) {
                siebelCampaigns.value = siebelCampainsResponse
                return@launch
            }
            val fullSiebelCampaigns = siebelCampainsResponse.body
            // Top-up campaigns are requested only after the Siebel request succeeds and are
            // appended to the same campaigns list. If the top-up request fails, its response
            // replaces the whole value, so the Siebel campaigns already fetched are not published.
            val topUps1 = service.getTopUpCampaigns(user?.userToken, user?.encryptedMSISDN, getDefaultRequest(user))
            if (topUps1 is NetworkResponse.Success) {
                fullSiebelCampaigns.campaigns.addAll(topUps1.body.campaigns)
                siebelCampaigns.value = NetworkResponse.Success(fullSiebelCampaigns)
            } else {
                siebelCampaigns.value = topUps1
            }
        }
        return siebelCampaigns
    }

    fun getConfig(user: User?) {
        configuration.value = NetworkResponse.Loading
        // The anonymous id is created once and persisted. A stored id is reused; otherwise
        // Q.opalDefaultUser is used when non-empty, else a random one is built. For example, a
        // 36-character UUID minus its first eight characters leaves 28, and the eight-character
        // prefix brings it back to 36.
        var anonymousId = SharedPreferencesHelper.getAnonymousUserId(application)
        if (UtilitiesHelper.isEmpty(anonymousId)) {
            anonymousId = if (UtilitiesHelper.isEmpty(Q.opalDefaultUser))
                "2bad2bad" + UUID.randomUUID().toString().substring(8)
            else
                Q.opalDefaultUser
            SharedPreferencesHelper.setAnonymousUserId(application, anonymousId)
        }

        // A val copy gives the coroutine a fixed value to send, independent of the var above.
        val finalAnonymousId = anonymousId
        viewModelScope.launch {
            val previousConfiguration = database.configDao().sget(user!!.msisdn)
            // The id of the stored configuration for this MSISDN is sent as current_version, or
            // null when nothing is stored yet.
            val configParams = getConfigParams(previousConfiguration?.id, finalAnonymousId)
            val configResponse = configApi.config(configParams)

            // Only an Error is published; any other non-Success result returns and leaves
            // configuration at Loading.
            if (configResponse !is NetworkResponse.Success) {
                if (configResponse is NetworkResponse.Error) {
                    configuration.value = configResponse
                }
                return@launch
            }

            val newConfiguration = configResponse.body

            // isFree must be computed before the blank userId is overwritten on the next line;
            // reversing the two steps would make isFree false for every configuration.
            newConfiguration.isFree = newConfiguration.userId.isNullOrBlank()
            if (newConfiguration.userId.isNullOrBlank()) {
                newConfiguration.userId = "AHRG#&YB#FBHILHN"
            }

            try {
                // The new configuration is stored before the Success value is posted.
                database.configDao().supsert(newConfiguration)
            } catch (ignore: Exception) {
                // ignore all related exceptions. We don't need to handle them anyway.
            }

            configuration.postValue(
                NetworkResponse.Success(ConfigManager().getDashboardConfiguration(user)!!)
            )
        }
    }

    /**
     * Nothing is posted when no user is active, so configuration keeps whatever value it already
     * has.
     */
    fun postOldConfig() {
        if (WApplication.activeUser != null) {
            viewModelScope.launch {
                configuration.postValue(NetworkResponse.Success(
                    ConfigManager().getDashboardConfiguration()!!
                ))
            }
        }
    }

    /**
     * Non-Error responses are ignored, and siebelCampaigns is never touched here.
     */
    fun postStatusError(response: NetworkResponse<out WModel, out WError>) {
        if (response is NetworkResponse.Error) {
            userStatus.value = response
            configuration.value = response
        }
    }

    /**
     * user_id comes from WApplication.activeUser rather than from the user passed to getConfig,
     * and debug is always false.
     */
    fun getConfigParams(curVersion: String?, anonymousUserId: String?): Map<String, Any?> {
        val params = HashMap<String, Any?>()

        params["user_id"] = WApplication.activeUser?.encryptedMSISDN
        params["current_version"] = curVersion
        params["debug"] = false
        params["spec_version"] = 5
        params["anonymous_user_id"] = anonymousUserId
        return params
    }

    companion object {
        /**
         * With fromWidget true, the user is not made active and Opal is not told about the login,
         * but the notification is still shown and the user is added to the directory with false as
         * the second argument.
         */
        fun login(
            context: Context,
            userHelper: UserHelper,
            user: User?, password: String?, fromWidget: Boolean = false
        ) {
            // Nothing happens for a null user or one whose isSuccess is false.
            if (user != null && user.isSuccess) {
                user.password = password
                if (!fromWidget) {
                    WApplication.activeUser = user
                    // Any loginType other than the password type is reported as "otp".
                    loginOpalUser(user.encryptedMSISDN, when (user.loginType) {
                        User.LOGIN_TYPE_PASSWORD -> "credentials"
                        User.LOGIN_TYPE_OTP -> "otp"
                        else -> "otp"
                    })
                }
                NotificationHelper.showNotificationForUser(
                    context, user, user.competitionMessage)
                userHelper.addUserToUserDirectory(user, !fromWidget)
            }
        }

        fun getLoginRequest(username: String, password: String): CredentialsLoginRequest {
            return CredentialsLoginRequest(username, password)
        }

        /**
         * A null or blank userName skips the Opal login and both analytics events entirely.
         */
        fun loginOpalUser(userName: String?, method: String?) {
            if (!userName.isNullOrBlank()) {
                Opal.loginUser(userName)

                // Log the login to analytics
                AnalyticsHelper.logEventWithExtra("User_Management",
                    "Login", false, true)

                val params = HashMap<String, Any?>()
                params["method"] = method
                AnalyticsHelper.logAnalyticsEvent("login", params)
            }
        }
    }
}
