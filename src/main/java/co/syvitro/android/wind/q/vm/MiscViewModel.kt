/*
 * Runs a set of network calls for the screens, each paired with its own MediatorLiveData field:
 * form submission, click-to-call, store lookup, invitations, data jump availability and speed test
 * results. Every public call first sets its LiveData to NetworkResponse.Loading. It then launches
 * a coroutine in viewModelScope that waits for the service call and writes the result into that
 * same LiveData, which the call also returns so the caller can observe it at once. The
 * get...Request helpers at the bottom build the request bodies by copying their arguments into
 * request models. Four of the calls default their user to WApplication.activeUser, read afresh on
 * each call.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.io.network.model.misc.ClickToCallRequest
import co.syvitro.android.wind.common.io.network.model.misc.CreateInvitationRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveWindStoresRequest
import co.syvitro.android.wind.common.io.network.model.misc.SubmitFormNewStrategyRequest
import co.syvitro.android.wind.common.model.CreateInvitationResponse
import co.syvitro.android.wind.common.model.DataJumpResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.SpeedTestResults
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WStores

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MiscViewModel : BaseViewModel() {

    private val TAG = MiscViewModel::class.java.simpleName

    companion object {
        /**
         * Base URL of the speed-test results service. The system property q.speedtest.results_url
         * points the app at another server, such as a local stand-in; without it the shipped URL
         * is used.
         */
        val speedTestResultsUrl: String
            get() = System.getProperty("q.speedtest.results_url") ?: "https://results.speedtest.example"
    }

    /**
     * Holds the latest state of the new-strategy form submission: Loading while a request runs,
     * then the response or error from the service.
     */
    val submitFormNewStrategy = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    /**
     * Tracks the running submission so that a repeated submit can cancel it before starting
     * another.
     */
    private var submitFormNewStrategyJob: Job? = null
    fun submitFormNewStrategy(
        user: User? = WApplication.activeUser,
        offerId: String,
        name: String,
        lastName: String,
        telephone: String,
        city: String,
        street: String,
        streetNumber: String,
        postalCode: String,
        communicationFromWind: Boolean,
        includeInTelephoneDirAndEmergencyCall: Boolean
    ): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        submitFormNewStrategy.value = NetworkResponse.Loading
        // Cancelling the earlier job stops a slower, older submission from overwriting the result
        // of the newer one; the other calls in this class keep no job, so with overlapping calls,
        // whichever finishes last writes last.
        submitFormNewStrategyJob?.cancel()
        submitFormNewStrategyJob = viewModelScope.launch {
            // The token and encrypted MSISDN are taken from the same user that goes into the
            // request body, and all three are null when the user is null.
            submitFormNewStrategy.value = service.submitFormNewStrategy(
                user?.userToken,
                user?.encryptedMSISDN,
                getSubmitFormNewStrategyRequest(
                    user,
                    offerId,
                    name,
                    lastName,
                    telephone,
                    city,
                    street,
                    streetNumber,
                    postalCode,
                    communicationFromWind,
                    includeInTelephoneDirAndEmergencyCall
                )
            )
        }
        return submitFormNewStrategy
    }

    val clickToCall = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    /**
     * Requires a non-null user: the !! below runs inside the launched coroutine, so a null user
     * throws there, after Loading has already been posted to clickToCall.
     */
    fun clickToCall(
        user: User? = WApplication.activeUser,
        offerId: String
    ): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        clickToCall.value = NetworkResponse.Loading
        viewModelScope.launch {
            clickToCall.value = service.clickToCall(
                user?.userToken,
                user?.encryptedMSISDN,
                getClickToCallRequest(user!!, offerId)
            )
        }
        return clickToCall
    }

    val stores = MediatorLiveData<NetworkResponse<WStores, WError>>()
    /**
     * Always uses WApplication.activeUser rather than taking a user parameter, and sends only that
     * user and the given coordinates.
     */
    fun retrieveWindStores(
        latitude: Double,
        longitude: Double
    ): MediatorLiveData<NetworkResponse<WStores, WError>> {
        stores.value = NetworkResponse.Loading
        viewModelScope.launch {
            stores.value = service.retrieveWindStores(
                getRetrieveWindStoresRequest(
                    WApplication.activeUser,
                    latitude,
                    longitude
                )
            )
        }
        return stores
    }

    val referAFriend = MediatorLiveData<NetworkResponse<CreateInvitationResponse, WError>>()
    /**
     * Keeps its result in referAFriend, so observers of that field see every invitation attempt.
     */
    fun createInvitation(
        user: User? = WApplication.activeUser
    ): MediatorLiveData<NetworkResponse<CreateInvitationResponse, WError>> {
        referAFriend.value = NetworkResponse.Loading
        viewModelScope.launch {
            referAFriend.value = service.createInvitation(
                user?.userToken,
                user?.encryptedMSISDN,
                getCreateInvitationRequest(user)
            )
        }
        return referAFriend
    }

    val dataJump = MediatorLiveData<NetworkResponse<DataJumpResponse, WError>>()
    fun dataJump(
        user: User? = WApplication.activeUser
    ): MediatorLiveData<NetworkResponse<DataJumpResponse, WError>> {
        // Unlike the other calls, this sends only a plain BaseRequest wrapping the user, with no
        // fields of its own.
        dataJump.value = NetworkResponse.Loading
        viewModelScope.launch {
            dataJump.value =
                service.dataJumpAvailability(
                    user?.userToken,
                    user?.encryptedMSISDN,
                    BaseRequest(user)
                )
        }
        return dataJump
    }

    val speedTests = MediatorLiveData<NetworkResponse<SpeedTestResults, WError>>()
    fun retrieveSpeedTestResults(
        agentID: String,
        measurementId: String
    ): MediatorLiveData<NetworkResponse<SpeedTestResults, WError>> {
        // Builds the URL from the companion's speedTestResultsUrl, read when the coroutine runs,
        // so a changed system property takes effect on the next call.
        speedTests.value = NetworkResponse.Loading
        viewModelScope.launch {
            // Fill the agent and measurement ids into the results URL template
            speedTests.value = service.retrieveSpeedTestResults(
                "$speedTestResultsUrl/api/v1/measurement-agents/<agent_uuid>/measurements/<measurement_uuid>/details"
                    .replace("<agent_uuid>", agentID)
                    .replace("<measurement_uuid>", measurementId), if (WApplication.language == "1") "el" else "en"
            )
        }
        return speedTests
    }

    /**
     * Passes its arguments to SubmitFormNewStrategyRequest in the same order, so any change to
     * that constructor's parameter order must be mirrored here.
     */
    fun getSubmitFormNewStrategyRequest(
        user: User?,
        offerId: String,
        name: String,
        lastName: String,
        telephone: String,
        city: String,
        street: String,
        streetNumber: String,
        postalCode: String,
        communicationFromWind: Boolean,
        includeInTelephoneDirAndEmergencyCall: Boolean
    ): SubmitFormNewStrategyRequest = SubmitFormNewStrategyRequest(
        user,
        offerId,
        name,
        lastName,
        telephone,
        city,
        street,
        streetNumber,
        postalCode,
        communicationFromWind,
        includeInTelephoneDirAndEmergencyCall
    )

    /**
     * Copies the user's own msisdn into the request next to the user object and always sets the
     * last argument to true.
     */
    fun getClickToCallRequest(
        user: User,
        offerId: String
    ): ClickToCallRequest = ClickToCallRequest(
        user,
        user.msisdn,
        offerId,
        true
    )

    fun getRetrieveWindStoresRequest(
        user: User?,
        latitude: Double,
        longitude: Double
    ): RetrieveWindStoresRequest = RetrieveWindStoresRequest(
        user,
        latitude,
        longitude
    )

    /**
     * A null user gives a request whose msisdn and email are also null, because both are read
     * through the safe call.
     */
    fun getCreateInvitationRequest(
        user: User?
    ): CreateInvitationRequest = CreateInvitationRequest(
        user,
        user?.msisdn,
        user?.email
    )
}
