/*
 * Declares the Retrofit endpoints the app calls, each a suspend method whose path comes from a
 * compile-time constant in the companion object, except four methods that take the full address
 * through @Url. Most methods pass the session token as the Cookie header and encryptedMsisdn as
 * trbu; SessionInterceptor strips trbu and trbu_spw before sending and reads them for re-login,
 * while NetworkResponseCall reads trbu from the original request. When the calls run through
 * NetworkResponseCall, results arrive as NetworkResponse values, so callers branch on Success and
 * Error instead of catching exceptions. Two plain-Call twins of the login methods exist for
 * synchronous use inside SessionInterceptor.
 */
package co.syvitro.android.wind.common.io.network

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
import co.syvitro.android.wind.common.io.network.model.misc.CreateInvitationRequest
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
import co.syvitro.android.wind.common.model.CreateInvitationResponse
import co.syvitro.android.wind.common.model.DataJumpResponse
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
import co.syvitro.android.wind.common.model.SpeedTestResults
import co.syvitro.android.wind.common.model.StartSpeedTestResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.ValidateOtpCachedResponse
import co.syvitro.android.wind.common.model.WBundleResponse
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WStores
import com.google.gson.JsonObject
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Keeps Kotlin from adding declaration-site wildcards to the generic types in these JVM
 * signatures, so Retrofit reflects on the exact declared types.
 */
@JvmSuppressWildcards
interface Requests {
	@POST(getBundles)
	suspend fun bundles(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<UserBundles, WError>

	/**
	 * Shares BundleActionsRequest and WBundleResponse with deactivateBundle; only the path
	 * differs, and its constant is activateBundleProcess rather than a name matching the method.
	 */
	@POST(activateBundleProcess)
	suspend fun activateBundle(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BundleActionsRequest,
	): NetworkResponse<WBundleResponse, WError>

	@POST(deactivateBundle)
	suspend fun deactivateBundle(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BundleActionsRequest,
	): NetworkResponse<WBundleResponse, WError>

	/**
	 * favouriteBundles, addFavouriteBundles and removeBundleFromFavourites all decode a
	 * FavouriteBundles body; the two changing calls take a FavouriteActionsRequest instead of a
	 * BaseRequest.
	 */
	@POST(getFavoriteBundles)
	suspend fun favouriteBundles(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<FavouriteBundles, WError>

	@POST(addBundleToFavorites)
	suspend fun addFavouriteBundles(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: FavouriteActionsRequest,
	): NetworkResponse<FavouriteBundles, WError>

	@POST(removeBundleFromFavorites)
	suspend fun removeBundleFromFavourites(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: FavouriteActionsRequest,
	): NetworkResponse<FavouriteBundles, WError>

	/**
	 * When this path is on the host of NetworkModule.baseUrl and the body reports success,
	 * NetworkResponseCall enriches the UserStatus, saves it under the trbu value and refreshes
	 * widgets before delivering Success; omitting trbu skips both the save and the widget refresh.
	 */
	@POST(userStatus)
	suspend fun status(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: UserStatusRequest,
	): NetworkResponse<UserStatus, WError>

	@POST(getUnfreezeBundle)
	suspend fun countdown(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<Countdown, WError>

	@POST(dataJumpAvailability)
	suspend fun dataJumpAvailability(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<DataJumpResponse, WError>


	@GET()
	suspend fun retrieveSpeedTestResults(
		@Url url: String?,
		@Query("lang") lang: String?,
	): NetworkResponse<SpeedTestResults, WError>

	/**
	 * When the URL contains NetworkModule.userProfileAndTariffsUrl, SessionInterceptor never
	 * re-logs in on a 401; when its host matches that URL's host, NetworkResponseCall turns a body
	 * failing isSuccess into an Error carrying the body's own error field.
	 */
	@POST()
	suspend fun getUserProfileAndTariffsMobile(
		@Url url: String?,
		@Body data: JsonObject?,
	): NetworkResponse<AmountsResponse, WError>

	/**
	 * Both payment methods send their data only as query parameters; a URL containing
	 * NetworkModule.paymentServiceUrl makes NetworkResponseCall deliver any non-null 2xx body as
	 * Success without checking isSuccess.
	 */
	@GET()
	suspend fun getPayPalToken(
		@Url url: String?,
		@Query("paymentService") paymentService: String?,
		@Query("paymentDataObject") paymentDataObject: String?,
	): NetworkResponse<PayPalToken, WError>

	@GET()
	suspend fun getPayPalTransaction(
		@Url url: String?,
		@Query("paymentService") paymentService: String?,
		@Query("paymentDataObject") paymentDataObject: String?,
	): NetworkResponse<PayPalTransaction, WError>

	@POST(generateToken)
	suspend fun generateToken(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: GenerateTokenRequest,
	): NetworkResponse<GenerateTokenResponse, WError>

	@POST(scratchCardRecharge)
	suspend fun scratchCardRecharge(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: ScratchCardRechargeRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(changeEmail)
	suspend fun changeEmail(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: ChangeEmailRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(changePassword)
	suspend fun changePassword(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: ChangePasswordRequest,
	): NetworkResponse<GenericResponse, WError>

	/**
	 * completeRemindPassword and initiateRemindPassword carry no trbu header, so a 401 here finds
	 * no stored user and never triggers SessionInterceptor's re-login.
	 */
	@POST(completeRemindPassword)
	suspend fun completeRemindPassword(
		@Body request: CompleteRemindPasswordRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(initiateRemindPassword)
	suspend fun initiateRemindPassword(
		@Body request: InitiateRemindPasswordRequest,
	): NetworkResponse<InitiateRemindPasswordResponse, WError>

	/**
	 * Sends a Cookie but no trbu header, so a 401 from this call is never retried by
	 * SessionInterceptor.
	 */
	@POST(mobileLogin)
	suspend fun mobileLogin(
		@Header("Cookie") token: String?,
		@Body request: MobileLoginRequest,
	): NetworkResponse<User, WError>

	/**
	 * Returns a plain Call so SessionInterceptor can run it synchronously with execute(), which
	 * NetworkResponseCall rejects; it shares the mobileLogin path.
	 */
	@POST(mobileLogin)
	fun cMobileLogin(
		@Header("Cookie") token: String?,
		@Body request: MobileLoginRequest,
	): Call<User>

	/**
	 * If served from the host of NetworkModule.baseUrl, a successful GenericLoginResponse has its
	 * token filled by NetworkResponseCall from getAuthToken() on the HTTP response, so callers
	 * read the token from the body; msisdnLogin gets the same treatment.
	 */
	@POST(credentialsLogin)
	suspend fun credentialsLogin(
		@Body request: CredentialsLoginRequest,
	): NetworkResponse<GenericLoginResponse, WError>

	/**
	 * Blocking twin used by SessionInterceptor; the token taken from its response becomes the
	 * Cookie for cMobileLogin.
	 */
	@POST(credentialsLogin)
	fun cCredentialsLogin(
		@Body request: CredentialsLoginRequest,
	): Call<GenericLoginResponse>

	@POST(msisdnValidityCheck)
	suspend fun msisdnValidityCheck(
		@Body request: MsisdnValidityCheckRequest,
	): NetworkResponse<OtpLogin, WError>

	@POST(validateOtpCached)
	suspend fun validateOtpCached(
		@Body request: ValidateOtpCachedRequest,
	): NetworkResponse<ValidateOtpCachedResponse, WError>

	@POST(msisdnLogin)
	suspend fun msisdnLogin(
		@Body request: MsisdnLoginRequest,
	): NetworkResponse<GenericLoginResponse, WError>


	@POST(retrieveWindStores)
	suspend fun retrieveWindStores(
		@Body request: RetrieveWindStoresRequest,
	): NetworkResponse<WStores, WError>

	@POST(retrieveScheduleInfo)
	suspend fun retrieveScheduleInfo(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: RetrieveScheduleInfoRequest,
	): NetworkResponse<RetrieveScheduleInfoResponse, WError>

	/**
	 * getTopUpCampaigns decodes the same SiebelCampaigns type from a different path, with the same
	 * BaseRequest body.
	 */
	@POST(getSiebelCampaigns)
	suspend fun getSiebelCampaigns(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<SiebelCampaigns, WError>

	@POST(activateSiebelCampaigns)
	suspend fun activateSiebelCampaigns(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: ActivateSiebelCampaignsRequest,
	): NetworkResponse<SiebelCampaignResponse, WError>

	@POST(getCommunicationStatus)
	suspend fun getCommunicationStatus(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<GetCommunicationStatusResponse, WError>

	@POST(updateCommunicationStatus)
	suspend fun updateCommunicationStatus(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: UpdateCommunicationStatusRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(submitFormNewStrategy)
	suspend fun submitFormNewStrategy(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: SubmitFormNewStrategyRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(retrieveSpeeds)
	suspend fun retrieveSpeeds(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: RetrieveSpeedsRequest,
	): NetworkResponse<RetrieveSpeedsResponse, WError>

	/**
	 * trbu_spw is removed by SessionInterceptor before sending; when it is non-blank, a 401
	 * re-login still retries the request but skips LoginViewModel.login.
	 */
	@POST(updateSpeedTestStatus)
	suspend fun updateSpeedTestStatus(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Header("trbu_spw") speedTestHeader: String?,
		@Body request: UpdateSpeedTestStatusRequest,
	): NetworkResponse<GenericResponse, WError>

	/**
	 * Carries the same trbu_spw header as updateSpeedTestStatus, with the same effect on re-login.
	 */
	@POST(startSpeedTest)
	suspend fun startSpeedTest(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Header("trbu_spw") speedTestHeader: String?,
		@Body request: StartSpeedTestRequest,
	): NetworkResponse<StartSpeedTestResponse, WError>

	@POST(updateTermsConsent)
	suspend fun updateTermsConsent(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: UpdateTermsConsentRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(getTopUpCampaigns)
	suspend fun getTopUpCampaigns(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: BaseRequest,
	): NetworkResponse<SiebelCampaigns, WError>

	@POST(newsletterRegistration)
	suspend fun newsletterRegistration(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: NewsletterRegistrationRequest,
	): NetworkResponse<GenericResponse, WError>

	@POST(setProfileImage)
	suspend fun setProfileImage(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: SetProfileImageRequest,
	): NetworkResponse<ProfileImage, WError>

	@POST(createInvitation)
	suspend fun createInvitation(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: CreateInvitationRequest,
	): NetworkResponse<CreateInvitationResponse, WError>

	@POST(clickToCall)
	suspend fun clickToCall(
		@Header("Cookie") token: String?,
		@Header("trbu") encryptedMsisdn: String?,
		@Body request: ClickToCallRequest,
	): NetworkResponse<GenericResponse, WError>

	/**
	 * Paths must be const val because annotation arguments need compile-time constants; the
	 * leading slash makes Retrofit resolve each path against the host of its base URL, dropping
	 * any path the base URL has.
	 */
	companion object {
		const val changeEmail = "/apiv2/userprofile/changeEmail"
		const val changePassword = "/apiv2/userprofile/changePassword"
		const val completeRemindPassword =
			"/apiv2/userprofile/completeRemindPassword"
		const val generateToken = "/apiv2/topup/generateToken"
		const val getBundles = "/apiv2/bundles/getBundles"
		const val getFavoriteBundles =
			"/apiv2/prepaidcustomer/getFavoriteBundles"
		const val addBundleToFavorites =
			"/apiv2/prepaidcustomer/addBundleToFavorites"
		const val dataJumpAvailability =
			"/apiv2/bundles/dataJumpAvailability"
		const val initiateRemindPassword =
			"/apiv2/userprofile/initiateRemindPassword"
		// mobileLogin and credentialsLogin each back two methods, a suspend one and a plain-Call
		// one, so changing either path changes both methods.
		const val mobileLogin = "/apiv2/login/mobileLogin"
		const val credentialsLogin = "/apiv2/login/credentialsLogin"
		const val msisdnValidityCheck = "/apiv2/login/msisdnValidityCheck"
		const val validateOtpCached = "/apiv2/otp/validateOtpCached"

		const val msisdnLogin = "/apiv2/login/msisdnLogin"
		const val retrieveWindStores =
			"/apiv2/windservices/retrieveWindStores"
		const val retrieveScheduleInfo =
			"/apiv2/prepaidcustomer/retrieveScheduleInfo"
		const val getSiebelCampaigns =
			"/apiv2/prepaidcustomer/getSiebelCampaigns"
		const val activateSiebelCampaigns =
			"/apiv2/prepaidcustomer/activateSiebelCampaigns"
		const val getCommunicationStatus =
			"/apiv2/prepaidcustomer/getCommunicationStatus"
		const val updateCommunicationStatus =
			"/apiv2/prepaidcustomer/updateCommunicationStatus"
		const val submitFormNewStrategy =
			"/apiv2/prepaidcustomer/submitFormNewStrategy"
		const val retrieveSpeeds = "/apiv2/prepaidcustomer/retrieveSpeeds"
		const val updateSpeedTestStatus =
			"/apiv2/prepaidcustomer/updateSpeedTestStatus"
		const val startSpeedTest = "/apiv2/prepaidcustomer/startSpeedTest"


		const val updateTermsConsent =
			"/apiv2/prepaidcustomer/updateTermsConsent"
		const val getTopUpCampaigns =
			"/apiv2/prepaidcustomer/getTopUpCampaigns"
		// The post-processing of this endpoint in NetworkResponseCall keys on the UserStatus body
		// type, not on this path.
		const val userStatus = "/apiv2/bundles/userStatus"
		const val newsletterRegistration =
			"/apiv2/prepaidcustomer/newsletterRegistration"
		const val setProfileImage = "/apiv2/prepaidcustomer/setProfileImage"
		const val createInvitation = "/apiv2/referafriend/createInvitation"

		const val activateBundleProcess =
			"/apiv2/prepaidcustomer/activateBundleProcess"
		const val deactivateBundle =
			"/apiv2/prepaidcustomer/deactivateBundle"
		const val removeBundleFromFavorites =
			"/apiv2/prepaidcustomer/removeBundleFromFavorites"

		const val scratchCardRecharge = "/apiv2/topup/loggedInScratchCardRecharge"
		const val getUnfreezeBundle = "/apiv2/bundles/getUnfreezeBundle"
		// Unlike the other constants this is an absolute URL, and no code in this interface fills
		// in its angle-bracket segments.
		const val SPEED_TEST_URL = "https://result.example/api/v1/measurement-agents/<agent_uuid>/measurements/<measurement_uuid>/details"

		const val clickToCall = "/apiv2/click2callprepaid/legacy/postToGenesys"
	}
}
