package co.syvitro.opal.sdk.push

import androidx.annotation.Keep

/**
 * Told, on the main thread, whether the app can receive push messages.
 */
@Keep
interface PushMessagingStatusCallback {
    fun onStatusUpdate(status: Boolean)
}
