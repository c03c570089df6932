/*
 * Drives the top-up network calls: scratch-card recharge, top-up token generation, amounts for a
 * user's profile and tariffs, and a two-step PayPal payment. Each public request method sets its
 * LiveData to Loading at once and launches a coroutine in viewModelScope. That coroutine calls the
 * inherited service, stores the result in the same LiveData, and the method returns that LiveData,
 * so callers may observe either the return value or the field. The PayPal flow needs
 * getPayPalToken first, because submitPayPalPayment takes the PayPalToken it produced plus the
 * Braintree nonce. Repeated calls reuse one LiveData per request type, so whichever coroutine
 * finishes last sets the final value.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.topup.GenerateTokenRequest
import co.syvitro.android.wind.common.io.network.model.topup.ScratchCardRechargeRequest
import co.syvitro.android.wind.common.model.AmountsResponse
import co.syvitro.android.wind.common.model.GenerateTokenResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.PayPalToken
import co.syvitro.android.wind.common.model.PayPalTransaction
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.di.NetworkModule

import com.braintreepayments.api.models.PayPalAccountNonce

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.launch

class TopupViewModel : BaseViewModel() {
    val TAG = TopupViewModel::class.java.simpleName
    /**
     * Each holds Loading while its call runs and then whatever response the service returns for
     * it.
     */
    val rechargeCode = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    val topupToken = MediatorLiveData<NetworkResponse<GenerateTokenResponse, WError>>()
    val userProfileAndTariffs = MediatorLiveData<NetworkResponse<AmountsResponse, WError>>()
    val payPalToken = MediatorLiveData<NetworkResponse<PayPalToken, WError>>()
    val payPalTransaction = MediatorLiveData<NetworkResponse<PayPalTransaction, WError>>()

    /**
     * The default argument is read from WApplication.activeUser on each call. The user must be
     * non-null, since the !! on the request builder throws inside the coroutine after Loading has
     * been posted. The token and MSISDN go through safe calls.
     */
    fun getTopUpToken(user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<GenerateTokenResponse, WError>> {
        topupToken.value = NetworkResponse.Loading
        // viewModelScope runs on the main dispatcher, so assigning value after the suspend call is
        // allowed, and the job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {

            topupToken.value = service.generateToken(user?.userToken, user?.encryptedMSISDN, getGenerateTokenRequest(user!!))
        }

        return topupToken
    }


    /**
     * Unlike getTopUpToken, a null user is passed straight into ScratchCardRechargeRequest, and
     * the token and MSISDN then go as null.
     */
    fun scratchCardRecharge(user: User? = WApplication.activeUser, code: String): MediatorLiveData<NetworkResponse<GenericResponse, WError>> {
        rechargeCode.value = NetworkResponse.Loading
        viewModelScope.launch {

            rechargeCode.value = service.scratchCardRecharge(user?.userToken, user?.encryptedMSISDN, getScratchCardRechargeRequest(user, code))
        }

        return rechargeCode
    }

    fun getGenerateTokenRequest(user: User): GenerateTokenRequest {

        return GenerateTokenRequest(user, user.msisdn)
    }


    fun getUserProfileAndTariffsMobile(token: String, locale: String): MediatorLiveData<NetworkResponse<AmountsResponse, WError>> {
        userProfileAndTariffs.value = NetworkResponse.Loading
        viewModelScope.launch {

            // The target is the full URL held in NetworkModule.userProfileAndTariffsUrl, and the
            // body comes from getParamsForUserProfileAndTariffsMobile.
            userProfileAndTariffs.value = service.getUserProfileAndTariffsMobile(
                NetworkModule.userProfileAndTariffsUrl, getParamsForUserProfileAndTariffsMobile(token, locale))
        }

        return userProfileAndTariffs
    }


    /**
     * All three fields are JSON strings, in insertion order. For token "abc" and locale "en" the
     * body is {"token":"abc","locale":"en","tokenFLag":"1"}.
     */
    fun getParamsForUserProfileAndTariffsMobile(token: String, locale: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", token)
        jsonObject.addProperty("locale", locale)
        jsonObject.addProperty("tokenFLag", "1")
        return jsonObject
    }

    /**
     * The body is serialized to a String and sent with the operation name getPaypalToken to
     * NetworkModule.paymentServiceUrl. A null msisdn or transactionCode becomes JSON null through
     * Gson's addProperty.
     */
    fun getPayPalToken(amount: Long, msisdn: String?, transactionCode: String?): MediatorLiveData<NetworkResponse<PayPalToken, WError>> {
        payPalToken.value = NetworkResponse.Loading
        viewModelScope.launch {

            payPalToken.value = service.getPayPalToken(NetworkModule.paymentServiceUrl, "getPaypalToken", JsonObject().apply {
                // The amount goes in as a JSON number, unlike every other field.
                add("amount", JsonPrimitive(amount))
                addProperty("mobileAppChannel", "Android")
                addProperty("channel", "Q App")
                addProperty("msisdn", msisdn)
                // %1s and %2s are width specifiers, not argument positions, so the arguments fill
                // in order. For an amount of 10 this gives "TS:<msisdn>, AMT:10, REF:PAYMENT_ID,
                // Date:<now>", with the device clock formatted under Locale.US and a null msisdn
                // printed as "null".
                addProperty("description", "TS:%1s, AMT:%2s, REF:PAYMENT_ID, Date:%3s".format(msisdn, amount,
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Calendar.getInstance().time)))
                addProperty("transactionCode", transactionCode)
            }.toString())
        }

        return payPalToken
    }

    /**
     * This is the second PayPal step. It needs the PayPalToken from getPayPalToken and the
     * PayPalAccountNonce returned after the payer approves in Braintree.
     */
    fun submitPayPalPayment(amount: Long, msisdn: String?, transactionCode: String?, payPalToken: PayPalToken,
                            payPalAccountNonce: PayPalAccountNonce, emailTopUp: String?): MediatorLiveData<NetworkResponse<PayPalTransaction, WError>> {
        payPalTransaction.value = NetworkResponse.Loading
        viewModelScope.launch {

            payPalTransaction.value = service.getPayPalTransaction(NetworkModule.paymentServiceUrl, "SubmitPaypalTransaction", JsonObject().apply {
                // Same fields as getPayPalToken plus the PayPal nonce and payer details.
                add("amount", JsonPrimitive(amount))
                addProperty("msisdn", msisdn)
                addProperty("transactionCode", transactionCode)
                addProperty("paymentID", payPalToken.paymentID)
                // Precondition: the token must be non-null and at least 20 characters long, or !!
                // or substring throws inside the coroutine. Only its first 20 characters are sent.
                addProperty("token", payPalToken.token!!.substring(0, 20))
                addProperty("paymentNonce", payPalAccountNonce.nonce)
                addProperty("firstName", payPalAccountNonce.firstName)
                addProperty("lastName", payPalAccountNonce.lastName)
                addProperty("email", payPalAccountNonce.email)
                addProperty("payerID", payPalAccountNonce.payerId)
                addProperty("mobileAppChannel", "Android")
                addProperty("channel", "Q App")
                addProperty("emailTopUp", emailTopUp)
                // Only the language "1" sends el_GR; every other value falls back to en_US.
                addProperty("locale", if (WApplication.language == "1") "el_GR" else "en_US")
            }.toString())
        }

        return payPalTransaction
    }

    fun getScratchCardRechargeRequest(user: User?, code: String): ScratchCardRechargeRequest {
        return ScratchCardRechargeRequest(user, code)
    }
}
