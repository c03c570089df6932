/*
 * Loads speed-test schedule info and nearby speeds through the inherited service and exposes each
 * outcome as LiveData. Each load first sets its LiveData to Loading on the calling thread. It then
 * launches a coroutine in viewModelScope and stores the service's ApiResult when the call returns.
 * Schedule info needs a signed-in user, while speeds fall back to a request with no credentials.
 * termsConsentResult is filled by TermsConsentLambda, not by this class.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveScheduleInfoRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveSpeedsRequest
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.RetrieveScheduleInfoResponse
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.WError
import app.auth.ApiResult
import kotlinx.coroutines.launch

class SpeedTestViewModel : BaseViewModel() {

    /**
     * Written only by loadScheduleInfo, and only when a current user exists.
     */
    val scheduleInfoResult = MutableLiveData<ApiResult<RetrieveScheduleInfoResponse, WError>>()

    /**
     * Set from TermsConsentLambda after it calls updateTermsConsent.
     */
    val termsConsentResult = MutableLiveData<ApiResult<GenericResponse, WError>>()

    val speedsResult = MutableLiveData<ApiResult<RetrieveSpeedsResponse, WError>>()

    fun loadScheduleInfo(speedTestId: Long) {
        // currentUser is read once here, and this@with below refers to that captured user, so
        // later changes to currentUser do not affect a request already built.
        with(WApplication.currentUser) {
            if (this != null) {
                // With no current user nothing is posted, so observers keep whatever value they
                // had before.
                scheduleInfoResult.value = ApiResult.Empty.Loading

                // viewModelScope cancels the coroutine when the view model is cleared, and then no
                // result is posted.
                viewModelScope.launch {
                    val response = service.retrieveScheduleInfo(
                        identityToken = userToken,
                        encryptedToken = encryptedMSISDN,
                        request = RetrieveScheduleInfoRequest(
                            user = this@with,
                            speedTestId = speedTestId
                        )
                    )

                    scheduleInfoResult.value = response
                }
            }
        }
    }

    /**
     * Latitude and longitude are forwarded as strings with no parsing or range check.
     */
    fun loadSpeeds(latitude: String, longitude: String) {
        with(WApplication.currentUser) {
            if (this != null) {
                speedsResult.value = ApiResult.Empty.Loading

                viewModelScope.launch {
                    val response = service.retrieveSpeeds(
                        identityToken = userToken,
                        encryptedToken = encryptedMSISDN,
                        request = RetrieveSpeedsRequest(
                            user = this@with,
                            latitude = latitude,
                            longitude = longitude
                        )
                    )

                    speedsResult.value = response
                }
            } else {
                // Both branches post Loading before launching, so observers see the same
                // Loading-then-result sequence with or without a user.
                speedsResult.value = ApiResult.Empty.Loading

                // No signed-in user: request speeds without credentials
                viewModelScope.launch {
                    val response = service.retrieveSpeeds(
                        identityToken = null,
                        encryptedToken = null,
                        request = RetrieveSpeedsRequest(
                            user = null,
                            latitude = latitude,
                            longitude = longitude
                        )
                    )

                    speedsResult.value = response
                }
            }
        }
    }
}
