/*
 * Base class for response models, holding a success flag, a nested error and message fields mapped
 * by Gson, which accepts either key casing where alternates are given. Every field carries Room's
 * Ignore, so subclasses that Room stores get no columns for them.
 */
package co.syvitro.android.wind.common.model

import androidx.room.Ignore

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class WModel : Serializable {
    @SerializedName(alternate = ["Success"], value = "success")
    @Ignore
    open var isSuccess: Boolean = false

    @SerializedName(alternate = ["error"], value = "Error")
    @Ignore
    var error: WError? = null

    @Ignore
    open var message: String? = null

    @SerializedName("successMessage")
    @Ignore
    var successMessage: String? = null

    @SerializedName("errorCode")
    @Ignore
    var errorCode: Int? = null

    @SerializedName("errorLevel")
    @Ignore
    var errorLevel: Int? = null

    @SerializedName("errorMessage")
    @Ignore
    var errorMessage: String? = null
}
