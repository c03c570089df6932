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
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.di.NetworkModule

import com.google.gson.JsonObject

import kotlinx.coroutines.launch

class TopupViewModel : BaseViewModel() {
    val TAG = TopupViewModel::class.java.simpleName
    val rechargeCode = MediatorLiveData<NetworkResponse<GenericResponse, WError>>()
    val topupToken = MediatorLiveData<NetworkResponse<GenerateTokenResponse, WError>>()
    val userProfileAndTariffs = MediatorLiveData<NetworkResponse<AmountsResponse, WError>>()

    /**
     * The default reads WApplication.activeUser at each call. Each call reuses topupToken, so a
     * later result replaces an earlier one.
     */
    fun getTopUpToken(user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<GenerateTokenResponse, WError>> {
        // Loading is set synchronously before the request starts, so an observer of the returned
        // LiveData sees it first.
        topupToken.value = NetworkResponse.Loading
        // viewModelScope runs on the main thread, which setting value directly requires.
        viewModelScope.launch {

            topupToken.value = service.generateToken(user?.userToken, user?.encryptedMSISDN, getGenerateTokenRequest(user!!))
        }

        return topupToken
    }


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

            userProfileAndTariffs.value = service.getUserProfileAndTariffsMobile(
                NetworkModule.userProfileAndTariffsUrl, getParamsForUserProfileAndTariffsMobile(token, locale))
        }

        return userProfileAndTariffs
    }


    /**
     * Builds the request body from three string properties; every value, including the flag, is
     * sent as a JSON string.
     */
    fun getParamsForUserProfileAndTariffsMobile(token: String, locale: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("token", token)
        jsonObject.addProperty("locale", locale)
        jsonObject.addProperty("tokenFLag", "1")
        return jsonObject
    }

    fun getScratchCardRechargeRequest(user: User?, code: String): ScratchCardRechargeRequest {
        return ScratchCardRechargeRequest(user, code)
    }
}
