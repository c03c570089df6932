package co.syvitro.opal.sdk.push.inbox

import androidx.annotation.Keep
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.model.InboxMessage

/**
 * Told on the main thread the inbox messages, newest first, and how many of them are unread;
 * error is set when fetching the inbox from OPAL failed (the messages are then the stored ones).
 */
@Keep
interface OpalInboxObserver {
    fun onInboxUpdate(messages: ArrayList<InboxMessage>, numberOfUnread: Long, error: OpalError?)
}
