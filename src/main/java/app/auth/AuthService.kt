/*
 * Declares the HTTP endpoints of the account API for Retrofit, which generates the implementation
 * at runtime from these annotations. Suspending methods return ApiResult with WError as the error
 * type, so building that result falls to whichever call adapter is registered on the Retrofit
 * instance. The two methods returning Call leave running the request to the caller. Most
 * session-bound methods send the session token as the Cookie header and an MSISDN value as the
 * trbu header, both unchanged. Login, OTP, store lookup and password-reminder calls declare
 * neither header, and three methods take their full target through @Url instead of a fixed path.
 */
package app.auth

import co.syvitro.android.wind.common.io.network.model.ActivateSiebelCampaignsRequest
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.io.network.model.CredentialsLoginRequest
import co.syvitro.android.wind.common.io.network.model.MobileLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnLoginRequest
import co.syvitro.android.wind.common.io.network.model.MsisdnValidityCheckRequest
import co.syvitro.android.wind.common.io.network.model.bundles.BundleActionsRequest
import co.syvitro.android.wind.common.io.network.model.bundles.FavouriteActionsRequest
import co.syvitro.android.wind.common.io.network.model.bundles.UserStatusRequest
import co.syvitro.android.wind.common.io.network.model.misc.ClickToCallRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveScheduleInfoRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveSpeedsRequest
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveWindStoresRequest
import co.syvitro.android.wind.common.io.network.model.misc.StartSpeedTestRequest
import co.syvitro.android.wind.common.io.network.model.misc.SubmitFormNewStrategyRequest
import co.syvitro.android.wind.common.io.network.model.misc.UpdateSpeedTestStatusRequest
import co.syvitro.android.wind.common.io.network.model.misc.UpdateTermsConsentRequest
import co.syvitro.android.wind.common.io.network.model.topup.GenerateTokenRequest
import co.syvitro.android.wind.common.io.network.model.topup.ScratchCardRechargeRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangeEmailRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ChangePasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.CompleteRemindPasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.InitiateRemindPasswordRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.NewsletterRegistrationRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.SetProfileImageRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.UpdateCommunicationStatusRequest
import co.syvitro.android.wind.common.io.network.model.userSettings.ValidateOtpCachedRequest
import co.syvitro.android.wind.common.model.AmountsResponse
import co.syvitro.android.wind.common.model.Countdown
import co.syvitro.android.wind.common.model.FavouriteBundles
import co.syvitro.android.wind.common.model.GenerateTokenResponse
import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.GetCommunicationStatusResponse
import co.syvitro.android.wind.common.model.InitiateRemindPasswordResponse
import co.syvitro.android.wind.common.model.OtpLogin
import co.syvitro.android.wind.common.model.PayPalToken
import co.syvitro.android.wind.common.model.PayPalTransaction
import co.syvitro.android.wind.common.model.ProfileImage
import co.syvitro.android.wind.common.model.RetrieveScheduleInfoResponse
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.SiebelCampaignResponse
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.StartSpeedTestResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.ValidateOtpCachedResponse
import co.syvitro.android.wind.common.model.WBundleResponse
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WStores

import kotlin.jvm.JvmSuppressWildcards

import l.k.d.s_2

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting wildcard types in the generic signatures, so Retrofit's reflection
 * sees exact types such as ApiResult<User, WError> when it picks a converter and call adapter.
 */
@JvmSuppressWildcards
interface AuthService {

    /**
     * Uses the same path as mobileLogin, but returns a raw Retrofit Call that sends nothing until
     * the caller runs execute() or enqueue().
     */
    @POST("/apiv2/login/mobileLogin")
    fun mobileLoginCall(
        @Header("Cookie") token: String,
        @Body body: MobileLoginRequest
    ): Call<User>

    /**
     * A Retrofit Call can run only once, so a retry needs clone(); the suspending credentialsLogin
     * uses the same path.
     */
    @POST("/apiv2/login/credentialsLogin")
    fun credentialsLoginCall(@Body body: CredentialsLoginRequest): Call<GenericLoginResponse>

    /**
     * The token string becomes the whole Cookie header value as given, so it must already be in
     * cookie form such as name=value.
     */
    @POST("/apiv2/login/mobileLogin")
    suspend fun mobileLogin(
        @Header("Cookie") token: String,
        @Body body: MobileLoginRequest
    ): ApiResult<User, WError>

    /**
     * Neither header value is altered here, so the trbu argument must already be in the form the
     * server expects.
     */
    @POST("/apiv2/bundles/getBundles")
    suspend fun getBundles(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BaseRequest
    ): ApiResult<UserBundles, WError>

    /**
     * Declares no Cookie or trbu header, unlike the session-bound calls, so everything the server
     * needs travels in the body.
     */
    @POST("/apiv2/login/credentialsLogin")
    suspend fun credentialsLogin(@Body body: CredentialsLoginRequest): ApiResult<GenericLoginResponse, WError>

    /**
     * Takes only a body and yields OtpLogin on success.
     */
    @POST("/apiv2/login/msisdnValidityCheck")
    suspend fun msisdnValidityCheck(@Body body: MsisdnValidityCheckRequest): ApiResult<OtpLogin, WError>

    /**
     * Sits under /apiv2/otp rather than /apiv2/login, but likewise sends no session headers.
     */
    @POST("/apiv2/otp/validateOtpCached")
    suspend fun validateOtpCached(@Body body: ValidateOtpCachedRequest): ApiResult<ValidateOtpCachedResponse, WError>

    /**
     * Yields the same GenericLoginResponse type as credentialsLogin, so one success handler can
     * serve both login routes.
     */
    @POST("/apiv2/login/msisdnLogin")
    suspend fun msisdnLogin(@Body body: MsisdnLoginRequest): ApiResult<GenericLoginResponse, WError>

    /**
     * Needs no session headers, so it can run with an empty token.
     */
    @POST("/apiv2/windservices/retrieveWindStores")
    suspend fun retrieveWindStores(@Body body: RetrieveWindStoresRequest): ApiResult<WStores, WError>

    /**
     * Sends the shared BaseRequest body and maps success to Countdown.
     */
    @POST("/apiv2/bundles/getUnfreezeBundle")
    suspend fun getUnfreezeBundle(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BaseRequest
    ): ApiResult<Countdown, WError>

    /**
     * Returns the same FavouriteBundles model as the add and remove calls, so any of the three can
     * replace the stored list.
     */
    @POST("/apiv2/prepaidcustomer/getFavoriteBundles")
    suspend fun getFavoriteBundles(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BaseRequest
    ): ApiResult<FavouriteBundles, WError>

    /**
     * Reads the state that updateCommunicationStatus changes; both send the same two headers.
     */
    @POST("/apiv2/prepaidcustomer/getCommunicationStatus")
    suspend fun getCommunicationStatus(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BaseRequest
    ): ApiResult<GetCommunicationStatusResponse, WError>

    /**
     * Unlike the other reads, it takes its own UserStatusRequest body instead of BaseRequest.
     */
    @POST("/apiv2/bundles/userStatus")
    suspend fun getUserStatus(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: UserStatusRequest
    ): ApiResult<UserStatus, WError>

    /**
     * Returns the speeds for the session named by the Cookie and trbu headers.
     */
    @POST("/apiv2/prepaidcustomer/retrieveSpeeds")
    suspend fun retrieveSpeeds(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: RetrieveSpeedsRequest
    ): ApiResult<RetrieveSpeedsResponse, WError>

    /**
     * Adds a third header, trbu_spw, which only this method and updateSpeedTestStatus declare;
     * leaving it out of either would make Retrofit build the request without it.
     */
    @POST("/apiv2/prepaidcustomer/startSpeedTest")
    suspend fun startSpeedTest(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Header("trbu_spw") speedTestHeader: String,
        @Body body: StartSpeedTestRequest
    ): ApiResult<StartSpeedTestResponse, WError>

    /**
     * The image goes inside the request body; success maps to ProfileImage.
     */
    @POST("/apiv2/prepaidcustomer/setProfileImage")
    suspend fun setProfileImage(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: SetProfileImageRequest
    ): ApiResult<ProfileImage, WError>

    /**
     * Adding and removing both answer with the updated FavouriteBundles, so the caller can refresh
     * without calling getFavoriteBundles again.
     */
    @POST("/apiv2/prepaidcustomer/addBundleToFavorites")
    suspend fun addBundleToFavorites(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: FavouriteActionsRequest
    ): ApiResult<FavouriteBundles, WError>

    /**
     * Same headers and body type as addBundleToFavorites; only the path differs.
     */
    @POST("/apiv2/prepaidcustomer/removeBundleFromFavorites")
    suspend fun removeBundleFromFavorites(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: FavouriteActionsRequest
    ): ApiResult<FavouriteBundles, WError>

    /**
     * Success carries only a GenericResponse, so the new state must be read back through
     * getCommunicationStatus if needed.
     */
    @POST("/apiv2/prepaidcustomer/updateCommunicationStatus")
    suspend fun updateCommunicationStatus(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: UpdateCommunicationStatusRequest
    ): ApiResult<GenericResponse, WError>

    @GET
    suspend fun getPayPalToken(
        @Url url: String,
        @Query("paymentService") paymentService: String,
        @Query("paymentDataObject") paymentDataObject: String
    ): ApiResult<PayPalToken, WError>

    @POST("/apiv2/topup/generateToken")
    suspend fun generateToken(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: GenerateTokenRequest
    ): ApiResult<GenerateTokenResponse, WError>

    /**
     * Same shape as getPayPalToken; only the response type differs.
     */
    @GET
    suspend fun getPayPalTransaction(
        @Url url: String,
        @Query("paymentService") paymentService: String,
        @Query("paymentDataObject") paymentDataObject: String
    ): ApiResult<PayPalTransaction, WError>

    /**
     * Success is a GenericResponse, so the caller gets no updated profile back.
     */
    @POST("/apiv2/userprofile/changeEmail")
    suspend fun changeEmail(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: ChangeEmailRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * Declares no session headers, so it works before login.
     */
    @POST("/apiv2/userprofile/initiateRemindPassword")
    suspend fun initiateRemindPassword(@Body body: InitiateRemindPasswordRequest): ApiResult<InitiateRemindPasswordResponse, WError>

    /**
     * Also header-free, and answers with GenericResponse rather than a login response.
     */
    @POST("/apiv2/userprofile/completeRemindPassword")
    suspend fun completeRemindPassword(@Body body: CompleteRemindPasswordRequest): ApiResult<GenericResponse, WError>

    /**
     * Needs both session headers, unlike the header-free password-reminder calls.
     */
    @POST("/apiv2/userprofile/changePassword")
    suspend fun changePassword(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: ChangePasswordRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * The method name differs from its newsletterRegistration path segment.
     */
    @POST("/apiv2/prepaidcustomer/newsletterRegistration")
    suspend fun registerNewsletter(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: NewsletterRegistrationRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * The path sits under click2callprepaid/legacy, outside the prepaidcustomer group used by most
     * calls.
     */
    @POST("/apiv2/click2callprepaid/legacy/postToGenesys")
    suspend fun postToGenesys(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: ClickToCallRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * Reads the campaign list with the shared BaseRequest body.
     */
    @POST("/apiv2/prepaidcustomer/getSiebelCampaigns")
    suspend fun getSiebelCampaigns(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BaseRequest
    ): ApiResult<SiebelCampaigns, WError>

    /**
     * Success maps to SiebelCampaignResponse, not to the SiebelCampaigns list.
     */
    @POST("/apiv2/prepaidcustomer/activateSiebelCampaigns")
    suspend fun activateSiebelCampaigns(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: ActivateSiebelCampaignsRequest
    ): ApiResult<SiebelCampaignResponse, WError>

    /**
     * Activation and deactivation share the BundleActionsRequest body and WBundleResponse result,
     * so one handler can cover both.
     */
    @POST("/apiv2/prepaidcustomer/activateBundleProcess")
    suspend fun activateBundleProcess(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BundleActionsRequest
    ): ApiResult<WBundleResponse, WError>

    /**
     * Same headers, body and result type as activateBundleProcess.
     */
    @POST("/apiv2/prepaidcustomer/deactivateBundle")
    suspend fun deactivateBundle(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: BundleActionsRequest
    ): ApiResult<WBundleResponse, WError>

    /**
     * Sends the session headers, and the method name differs from its loggedInScratchCardRecharge
     * path.
     */
    @POST("/apiv2/topup/loggedInScratchCardRecharge")
    suspend fun rechargeWithScratchCard(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: ScratchCardRechargeRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * Needs its own RetrieveScheduleInfoRequest body.
     */
    @POST("/apiv2/prepaidcustomer/retrieveScheduleInfo")
    suspend fun retrieveScheduleInfo(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: RetrieveScheduleInfoRequest
    ): ApiResult<RetrieveScheduleInfoResponse, WError>

    /**
     * Must get the same trbu_spw header as startSpeedTest, since both declare it.
     */
    @POST("/apiv2/prepaidcustomer/updateSpeedTestStatus")
    suspend fun updateSpeedTestStatus(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Header("trbu_spw") speedTestHeader: String,
        @Body body: UpdateSpeedTestStatusRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * Session-bound form submit; success maps to GenericResponse.
     */
    @POST("/apiv2/prepaidcustomer/submitFormNewStrategy")
    suspend fun submitFormNewStrategy(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: SubmitFormNewStrategyRequest
    ): ApiResult<GenericResponse, WError>

    /**
     * Sends the session headers; success maps to GenericResponse.
     */
    @POST("/apiv2/prepaidcustomer/updateTermsConsent")
    suspend fun updateTermsConsent(
        @Header("Cookie") token: String,
        @Header("trbu") encryptedMsisdn: String,
        @Body body: UpdateTermsConsentRequest
    ): ApiResult<GenericResponse, WError>

    @POST
    suspend fun fetchAmounts(
        @Url url: String,
        @Body body: s_2
    ): ApiResult<AmountsResponse, WError>
}
