/*
 * Describes one speed test: its ids, type, contact details, grid, address, coordinates,
 * technology, terms and dates. Most setters are private, so outside code can only read them. Only
 * coordinates and termsConsent can be assigned from outside.
 */
package co.syvitro.android.wind.common.model

import co.syvitro.android.wind.common.util.JsonDateAdapter
import com.google.gson.annotations.JsonAdapter
import java.util.Date

class SpeedTest : WModel() {

    var speedTestType: String? = null
        private set
    var testId: Long = 0
        private set
    var testType: String? = null
        private set
    var cliMsisdn: String? = null
        private set
    var testEmail: String? = null
        private set
    var gridId: String? = null
        private set
    var termsUrl: String? = null
        private set
    var address: String? = null
        private set
    var coordinates: ArrayList<LatLngPoint>? = null
    var technology: String? = null
        private set
    /**
     * Both dates go through JsonDateAdapter instead of Gson's default Date handling.
     */
    @JsonAdapter(JsonDateAdapter::class)
    var createdDate: Date? = null
        private set
    @JsonAdapter(JsonDateAdapter::class)
    var expirationDate: Date? = null
        private set
    /**
     * Nullable, but starts as false rather than null.
     */
    var termsConsent: Boolean? = false

    var checkId: String? = null
        private set

}
