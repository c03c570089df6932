package co.syvitro.opal.sdk.kit.iface

/**
 * The push kit, looked up under the name OPAL_PUSH.
 */
interface PushInterface : BaseKitInterface {

    /**
     * Cancels the notifications shown for the given user.
     */
    fun dismissNotificationsForUser(user: String)

    /**
     * The FCM sender id the kit was set up with.
     */
    fun getSenderId(): String?

    /**
     * Fetches the inbox from OPAL in the background.
     */
    fun fetchInboxInternal()

    /**
     * Tells the inbox observers the current messages and unread count.
     */
    fun notifyUnreadCount()

    /**
     * Registers this device for push messages in OPAL; enable forces the registration.
     */
    fun registerForPushMessaging(enable: Boolean)

    /**
     * Shows the OPAL notification carried by the given push data.
     */
    fun showNotification(notificationsEntries: Map<String, String>?)
}
