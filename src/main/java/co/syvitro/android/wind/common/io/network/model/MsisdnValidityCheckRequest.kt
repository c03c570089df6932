/*
 * Wraps one MSISDN; the null user always gives the username "anonymous".
 */
package co.syvitro.android.wind.common.io.network.model

class MsisdnValidityCheckRequest(
    private val msisdn: String
) : BaseRequest(null)
