package co.syvitro.opal.sdk.push.inbox

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import app.push.PushChannel
import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.InboxItem
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.model.InboxMessage
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.TBOpalExecutor
import co.syvitro.opal.sdk.util.TBOpalRunnable
import co.syvitro.opal.sdk.util.helper.Logger
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The app's view of the OPAL inbox: observers subscribe to it, and it tells them the stored
 * messages whenever the inbox changes or a fetch from OPAL ends.
 */
class OpalInbox private constructor() {

    private val observers = CopyOnWriteArraySet<OpalInboxObserver>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Loads the stored messages and the unread count and tells every observer. Runs on the SDK
     * executor, since it reads the database.
     */
    fun updateMessages() {
        notifyObservers(null)
    }

    /**
     * Tells every observer the stored messages together with the error of a failed fetch.
     */
    fun notifyObservers(error: OpalError?) {
        val manager = InboxManager.getInstance()
        val messages = manager.loadMessages()
        val unreadCount = manager.unreadCount
        mainHandler.post {
            for (observer in observers) {
                observer.onInboxUpdate(messages, unreadCount, error)
            }
        }
    }

    @Keep
    companion object {
        private val TAG = OpalInbox::class.java.simpleName

        private var instance: OpalInbox? = null

        /**
         * The inbox once something has subscribed to it, otherwise null.
         */
        @JvmStatic
        fun getInstance(): OpalInbox? {
            return instance
        }

        /**
         * Adds the observer, tells it the stored messages and fetches the inbox from OPAL.
         */
        @JvmStatic
        @Synchronized
        fun subscribeForInbox(observer: OpalInboxObserver) {
            if (instance == null) {
                instance = OpalInbox()
            }
            instance!!.observers.add(observer)
            val manager = InboxManager.getInstance()
            manager.scheduleUpdate()
            manager.fetchInbox(instance)
        }

        @JvmStatic
        fun unsubscribe(observer: OpalInboxObserver) {
            instance?.observers?.remove(observer)
        }

        /**
         * Fetches the inbox from OPAL again; the observers are told when it ends.
         */
        @JvmStatic
        fun refresh() {
            InboxManager.fetchInboxInternal()
        }

        /**
         * Opens the message as a tap on its notification would (marking it read), from the inbox.
         */
        @JvmStatic
        fun presentInboxMessage(message: InboxMessage) {
            try {
                TBOpalExecutor.submit(TBOpalRunnable(TAG, "presentInboxMessage") {
                    val item = InboxItem.getInboxItem(message.itemID)
                    if (item == null) {
                        Logger.internal().e(TAG, "Inbox item ${message.itemID} not found")
                        return@TBOpalRunnable
                    }
                    val intent = Intent()
                    intent.putExtra("url", item.contentValues.getAsString("url"))
                    intent.putExtra("notification_id", item.campaignID)
                    intent.putExtra("opal_source", PushChannel.INBOX)
                    intent.putExtra("Id", message.itemID)
                    intent.putExtra("op_action_type", item.actionType)
                    intent.putExtra("op_action", item.contentValues.getAsString("action"))
                    intent.putExtra("user", item.user?.userID)
                    intent.putExtra("extras", item.extra)
                    intent.putExtra("inbox", true)
                    intent.putExtra("op_read", message.read)
                    ActionHandler(Opal.ctx!!, intent).handleAction()
                })
            } catch (e: Exception) {
                Logger.external().e("presentInboxMessage", "OPAL is not initialized. Please check the OPAL SDK Documentation")
            }
        }
    }
}
