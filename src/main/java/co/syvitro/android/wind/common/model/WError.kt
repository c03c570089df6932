/*
 * Describes an error for display, either deserialized through the Gson names on message and code
 * or built around a caught Throwable. The throwable constructor classifies the error in setType,
 * which sets its type, title, image and action and its network or no-data flags. getMessage then
 * picks the text in order of priority: the connection message, the no-data message, the carried
 * message, then a generic string. Because it is Serializable it can travel in an Android Bundle,
 * as WBundle does.
 */
package co.syvitro.android.wind.common.model

import android.content.Context

import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.DashboardConfigurationException
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.net.SocketTimeoutException
import java.net.UnknownHostException

open class WError() : Serializable {

    /**
     * This field has no initializer; the init block gives it its first value.
     */
    var imageResId: Int
    var title: Int = 0
    var actionTitle: Int? = null
        private set

    var type: Int = 0
        private set

    private var messageResId: Int = 0

    var isNetwork: Boolean = false

    var isNoData: Boolean = false
    var noDataType: Int = 0

    @SerializedName(alternate = ["errorMessage"], value = "message")
    var message: String? = null

    @SerializedName(alternate = ["errorCode"], value = "code")
    var code: String? = null
    private var throwable: Throwable? = null
    var errorLevel: Int? = 0

    var encryptedMsisdn: String? = null

    object ErrorCode {
        const val LOGIN_INVALID_CREDENTIALS = "14006"
        const val INACTIVE_ACCOUNT = "Login_Other"
        const val BUNDLE_INSUFFICIENT_BALANCE = "7047"
        const val CHANGE_PASSWORD_WRONG_PASSWORD = "ChangePassword_InvalidOldPassword"
    }

    /**
     * The checks run in order, so a network error ignores any message text. The no-data branch
     * casts throwable and relies on setType setting isNoData only for a NoDataException. In that
     * branch a non-empty remote message takes precedence over the exception's resource id.
     */
    fun getMessage(context: Context): String {
        if (isNetwork) {
            return context.getString(R.string.error_no_connection_message)
        }
        if (isNoData) {
            val noDataException = throwable as NoDataException
            if (UtilitiesHelper.isEmpty(noDataException.remoteMessage).not()) {
                return noDataException.remoteMessage!!
            } else {
                return context.getString(noDataException.messageResId)
            }
        }
        if (UtilitiesHelper.isEmpty(message).not()) {
            return message!!
        } else {
            return context.getString(R.string.error_generic_message)
        }
    }

    companion object {
        const val TYPE_NETWORK = 1
        const val TYPE_EMPTY = 5
        const val TYPE_CONFIGURATION = 6
        const val TYPE_LOGIN = 7
    }

    /**
     * This constructor first delegates to the no-argument constructor, so the init block runs
     * before setType.
     */
    constructor(throwable: Throwable?) : this() {
        this.throwable = throwable
        setType()
    }

    init {
        imageResId = R.drawable.ic_empty_error
        title = R.string.error_generic_title
    }

    // Derives type, title, image and action from the wrapped throwable
    private fun setType() {
        // Resets the defaults from init so each case starts from the generic look. A null
        // throwable, or one that matches no case, leaves type at 0 and everything else generic.
        imageResId = R.drawable.ic_empty_error
        title = R.string.error_generic_title
        throwable?.let {
            when(it) {
                is UnknownHostException, is SocketTimeoutException -> {
                    isNetwork = true
                    title = R.string.error_no_connection_title
                    type = TYPE_NETWORK
                    imageResId = R.drawable.ic_empty_nointernet
                    actionTitle = R.string.try_again
                }

                is DashboardConfigurationException -> {
                    type = TYPE_CONFIGURATION
                }

                is NoDataException -> {
                    isNoData = true
                    type = TYPE_EMPTY
                    // Copies the exception's display fields; messageResId is stored here, but
                    // getMessage reads it from the exception instead.
                    val noDataException = it as NoDataException
                    noDataType = noDataException.type
                    title = noDataException.title
                    imageResId = noDataException.imageResId
                    actionTitle = noDataException.actionTitle
                    messageResId = noDataException.messageResId
                }
            }
        }
    }
}
