package co.syvitro.opal.sdk.push.model

import androidx.annotation.Keep
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import org.json.JSONObject

/**
 * An OPAL push campaign as it arrives in the data of an FCM message. The data keys all start with
 * "op_": op_id (campaign id, required), op_title, op_text, op_url, op_action, op_action_type,
 * op_user, op_collapse_key, op_inbox, op_inbox_data (JSON object), op_extra (JSON object),
 * op_auto_cancel, op_style (1 for the big text style), op_big_text, op_big_content_title,
 * op_summary_text.
 */
@Keep
class TBOpalNotification(data: Map<String, String>) {

    val notificationId: String? = data[KEY_ID]
    val title: String? = data[KEY_TITLE]
    val text: String? = data[KEY_TEXT]
    val url: String? = data[KEY_URL]
    val action: String? = data[KEY_ACTION]
    val actionType: Int = data[KEY_ACTION_TYPE]?.toIntOrNull() ?: 0

    /**
     * The user the campaign was sent to; null for a campaign sent to the device.
     */
    val userId: String? = data[KEY_USER]
    val collapseKey: String? = data[KEY_COLLAPSE_KEY]

    /**
     * Whether the campaign is also kept in the inbox.
     */
    val inbox: Boolean = parseFlag(data[KEY_INBOX], false)
    val inboxData: JSONObject? = parseJson(data[KEY_INBOX_DATA])
    val extra: JSONObject? = parseJson(data[KEY_EXTRA])
    val autoCancel: Boolean = parseFlag(data[KEY_AUTO_CANCEL], true)
    val extendedNotificationStyle: Int = data[KEY_STYLE]?.toIntOrNull() ?: 0
    val bigText: String? = data[KEY_BIG_TEXT]
    val bigContentTitle: String? = data[KEY_BIG_CONTENT_TITLE]
    val summaryText: String? = data[KEY_SUMMARY_TEXT]

    /**
     * Whether push messages are turned on for this app's push gateway.
     */
    fun canReceivePush(): Boolean {
        return try {
            val pushGateway = TBOpalManager.getInstance().currentApplicationOrThrow.pushGateway
            pushGateway != null && pushGateway.shouldReceivePushMessages()
        } catch (e: Exception) {
            Logger.internal().e(TAG, "canReceivePush", e)
            false
        }
    }

    /**
     * A campaign for the device (no user) always passes; one for a user passes only while that
     * user is the active one.
     */
    fun isActiveUser(userId: String?): Boolean {
        if (UtilitiesHelper.isEmpty(userId)) {
            return true
        }
        return try {
            userId == TBOpalManager.getInstance().currentApplicationOrThrow.activeUserUserId
        } catch (e: Exception) {
            Logger.internal().e(TAG, "isActiveUser", e)
            false
        }
    }

    @Keep
    companion object {
        private val TAG = TBOpalNotification::class.java.simpleName

        private const val KEY_ID = "op_id"
        private const val KEY_TITLE = "op_title"
        private const val KEY_TEXT = "op_text"
        private const val KEY_URL = "op_url"
        private const val KEY_ACTION = "op_action"
        private const val KEY_ACTION_TYPE = "op_action_type"
        private const val KEY_USER = "op_user"
        private const val KEY_COLLAPSE_KEY = "op_collapse_key"
        private const val KEY_INBOX = "op_inbox"
        private const val KEY_INBOX_DATA = "op_inbox_data"
        private const val KEY_EXTRA = "op_extra"
        private const val KEY_AUTO_CANCEL = "op_auto_cancel"
        private const val KEY_STYLE = "op_style"
        private const val KEY_BIG_TEXT = "op_big_text"
        private const val KEY_BIG_CONTENT_TITLE = "op_big_content_title"
        private const val KEY_SUMMARY_TEXT = "op_summary_text"

        private val BOOLEAN_FLAGS = arrayOf(KEY_INBOX, KEY_AUTO_CANCEL)
        private val INT_FLAGS = arrayOf(KEY_ACTION_TYPE, KEY_STYLE)

        /**
         * An OPAL campaign carries a campaign id.
         */
        fun isOpalNotification(data: Map<String, String>): Boolean {
            return UtilitiesHelper.isNotEmpty(data[KEY_ID])
        }

        /**
         * The flags that are present must be well formed: "true"/"false"/"1"/"0" for the boolean
         * ones, whole numbers for op_action_type and op_style.
         */
        fun validateFlags(data: Map<String, String>): Boolean {
            for (key in BOOLEAN_FLAGS) {
                val value = data[key] ?: continue
                if (value != "1" && value != "0" && !value.equals("true", true) && !value.equals("false", true)) {
                    Logger.internal().e(TAG, "invalid $key: $value")
                    return false
                }
            }
            for (key in INT_FLAGS) {
                val value = data[key] ?: continue
                if (value.toIntOrNull() == null) {
                    Logger.internal().e(TAG, "invalid $key: $value")
                    return false
                }
            }
            return true
        }

        private fun parseFlag(value: String?, default: Boolean): Boolean {
            return when {
                value == null -> default
                value == "1" -> true
                else -> value.equals("true", true)
            }
        }

        private fun parseJson(value: String?): JSONObject? {
            if (UtilitiesHelper.isEmpty(value)) {
                return null
            }
            return try {
                JSONObject(value!!)
            } catch (e: Exception) {
                Logger.internal().e(TAG, "invalid JSON: $value")
                null
            }
        }
    }
}
