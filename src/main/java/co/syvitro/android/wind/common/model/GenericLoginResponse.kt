/*
 * Carries a nullable login token that Gson reads from JSON.
 */
package co.syvitro.android.wind.common.model

import com.google.gson.annotations.SerializedName

class GenericLoginResponse : WModel() {

    /**
     * Gson accepts either a token or a Token key here.
     */
    @SerializedName(value = "token", alternate = ["Token"])
    var token: String? = null

}
