/*
 * Carries a speed test id and the terms consent answer. Both are mutable, but the caller's
 * username and locale stay as built.
 */
package co.syvitro.android.wind.common.io.network.model.misc

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.User

class UpdateTermsConsentRequest(
    user: User? = WApplication.activeUser,
    var speedTestId: Long,
    var termsConsent: Boolean
) : BaseRequest(user)
