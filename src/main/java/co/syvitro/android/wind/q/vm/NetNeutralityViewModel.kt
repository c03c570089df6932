/*
 * Fetches schedule info, records terms consent and fetches speed data, publishing each through its
 * own live data that observers watch. Every method first sets Loading synchronously, then launches
 * a coroutine in viewModelScope whose service response replaces it, so observers see Loading
 * followed by one result per call. Schedule and consent calls need an active user; without one
 * they return silently and their live data keeps its previous value. The speeds call runs either
 * way. Repeated calls write to the same live data, so whichever response arrives last is the one
 * left showing.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveScheduleInfoRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveSpeedsRequest
import co.syvitro.android.wind.common.io.network.model.misc.UpdateTermsConsentRequest
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.RetrieveScheduleInfoResponse
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.WError
import kotlinx.coroutines.launch

class NetNeutralityViewModel : BaseViewModel() {

    /**
     * Schedule info mediator live data
     */
    val scheduleInfo = MediatorLiveData<NetworkResponse<RetrieveScheduleInfoResponse, WError>>()

    /**
     * Terms consent mediator live data
     */
    val termsConsent = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()

    /**
     * Speeds mediator live data
     */
    val speedMaps = MediatorLiveData<NetworkResponse<RetrieveSpeedsResponse, WError>>()

    /**
     * Retrieve schedule info
     */
    fun retrieveScheduleInfo(speedTestId: Long) {
        // The user is read once, at call time, and the same instance is captured by the coroutine
        // for both the request body and the token and MSISDN arguments.
        val user = WApplication.activeUser
        if (user != null) {
            // Set before launching so an observer sees the pending state even if the response
            // returns immediately; LiveData value assignment must happen on the main thread.
            scheduleInfo.value = NetworkResponse.Loading

            // Launch co-routine in ViewModel scope and make a service request
            viewModelScope.launch {
                val request = RetrieveScheduleInfoRequest(
                    user,
                    speedTestId
                )
                // The service result, success or error wrapped in NetworkResponse, overwrites
                // Loading; if the ViewModel is cleared first, the coroutine is cancelled and
                // Loading remains.
                scheduleInfo.value = service.retrieveScheduleInfo(
                    user.userToken,
                    user.encryptedMSISDN,
                    request
                )
            }
        }
    }

    /**
     * Updates user consent
     */
    fun updateTermsConsent(speedTestId: Long) {
        val user = WApplication.activeUser
        if (user != null) {
            termsConsent.value = NetworkResponse.Loading

            // Launch co-routine in ViewModel scope and make a service request
            viewModelScope.launch {
                // The third argument is a fixed true, so every call sends the same value for it
                // regardless of caller.
                val request = UpdateTermsConsentRequest(
                    user,
                    speedTestId,
                    true
                )
                termsConsent.value = service.updateTermsConsent(
                    user.userToken,
                    user.encryptedMSISDN,
                    request
                )
            }
        }
    }

    /**
     * Retrieve speeds based on location
     */
    fun retrieveSpeeds(latitude: String, longitude: String) {
        val user = WApplication.activeUser
        if (user != null) {
            speedMaps.value = NetworkResponse.Loading

            // Launch co-routine in ViewModel scope and make a service request
            viewModelScope.launch {
                val request = RetrieveSpeedsRequest(
                    user,
                    latitude,
                    longitude
                )
                // Same pattern as the other calls: the response replaces the Loading value set
                // above.
                speedMaps.value = service.retrieveSpeeds(
                    user.userToken,
                    user.encryptedMSISDN,
                    request
                )
            }
        } else {

            // With no active user the request still goes out, carrying null for the request's user
            // and for both token and MSISDN.
            speedMaps.value = NetworkResponse.Loading

            // Launch co-routine in ViewModel scope and make a service request
            viewModelScope.launch {

                val request = RetrieveSpeedsRequest(
                    null,
                    latitude,
                    longitude
                )
                speedMaps.value = service.retrieveSpeeds(
                    null,
                    null,
                    request
                )
            }
        }
    }
}
