/*
 * Checks an msisdn with the service and posts the raw ApiResult, success or failure, to
 * msisdnValidity.
 */
package app.account

import co.syvitro.android.wind.common.io.network.model.MsisdnValidityCheckRequest

class MsisdnValidityCheckCall(
    private val repository: LoginViewModel,
    private val msisdn: String
) {
    suspend fun run() {
        val request = MsisdnValidityCheckRequest(msisdn)
        repository.msisdnValidity.postValue(repository.service.msisdnValidityCheck(request))
    }
}
