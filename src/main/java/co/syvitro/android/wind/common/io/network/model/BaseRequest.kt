package co.syvitro.android.wind.common.io.network.model

import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import java.io.Serializable
import java.util.Locale

/**
 * Each request builds its Caller once, so later changes to the user or to the language are not
 * reflected.
 */
open class BaseRequest(user: User?) : Serializable {
    /**
     * The locale is sent as "en_US" or "el_GR". It follows WApplication.language, not the
     * user passed in.
     */
    var caller: Caller? = Caller().apply {
        callingSystem = "myQappAndroid"
        salesCode = ""
        // A null user or a blank name is sent as "anonymous". Any other name is sent unchanged.
        username = if (user?.userName.isNullOrBlank()) "anonymous" else user?.userName
        // "2" selects the English locale, anything else the Greek one
        locale = if (WApplication.language == "2") Locale("en", "US").toString() else Locale("el", "GR")
            .toString()
        channel = "Q"
    }
}
