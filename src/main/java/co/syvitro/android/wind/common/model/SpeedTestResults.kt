package co.syvitro.android.wind.common.model

import com.google.gson.annotations.SerializedName

/**
 * Details of one measurement from the speed-test results service. The success and error fields
 * come from WModel. A value the service did not record stays null.
 */
class SpeedTestResults : WModel() {
    @SerializedName("network_type")
    var networkType: String? = null

    @SerializedName("latitude")
    var latitude: Double? = null

    @SerializedName("longitude")
    var longitude: Double? = null

    @SerializedName("ping_ms")
    var pingMs: Double? = null

    @SerializedName("download_kbps")
    var downloadKbps: Double? = null

    @SerializedName("upload_kbps")
    var uploadKbps: Double? = null

    @SerializedName("local_time")
    var localTime: String? = null
}
