/*
 * Carries an offer id, the recipient's name, phone and address fields, and two consent flags.
 * Every field is non-null and has no default, so each must be supplied, and all go by name when
 * the user is left to its default.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class SubmitFormNewStrategyRequest(
    user: User? = WApplication.activeUser,
    private val offerId: String,
    private val recipientName: String,
    private val recipientSurName: String,
    private val telNumber: String,
    private val city: String,
    private val street: String,
    private val streetHouseNumber: String,
    private val postCode: String,
    private val communicationFromWind: Boolean,
    private val includeInTelephoneDirAndEmergencyCall: Boolean,
) : BaseRequest(user)
