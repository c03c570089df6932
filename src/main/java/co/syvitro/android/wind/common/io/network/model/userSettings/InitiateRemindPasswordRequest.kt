/*
 * Holds only an msisdn and sends no user, passing null to BaseRequest.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.io.network.model.BaseRequest

class InitiateRemindPasswordRequest(private var msisdn: String) : BaseRequest(null)
