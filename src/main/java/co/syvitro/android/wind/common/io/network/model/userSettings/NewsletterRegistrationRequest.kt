/*
 * Holds an email and msisdn for newsletter registration, tied to the given or active user at
 * construction.
 */
package co.syvitro.android.wind.common.io.network.model.userSettings

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class NewsletterRegistrationRequest(
    user: User? = WApplication.activeUser,
    private var email: String,
    private var msisdn: String,
    private var segmentation: String? = "Q - App Registration List"
) : BaseRequest(user)
