package co.syvitro.opal.sdk.io

import co.syvitro.opal.sdk.util.helper.TBOpalConfig

/**
 * URLs of the OPAL endpoints. Each is read when a request is built, from the base URL that
 * TBOpalConfig.setBaseUrl set (it ends in "/endpoints/v2/").
 */
object EndPoints {

    /** Device registration and update; the response carries createdAt and the configuration. */
    val INIT_URL: String
        get() = TBOpalConfig.BASE_URL + "init"

    /** Batch of analytics and push campaign events. */
    val REPORT_EVENTS_URL: String
        get() = TBOpalConfig.BASE_URL + "events"

    /** Login of a user of the app. */
    val LOGIN_USER_URL: String
        get() = TBOpalConfig.BASE_URL + "users/login"

    /** Switch back to the device's default (anonymous) user. */
    val LOGIN_DEFAULT_USER_URL: String
        get() = TBOpalConfig.BASE_URL + "users/login_default"

    /** The device's preference tags. */
    val REGISTER_PREFERENCES_URL: String
        get() = TBOpalConfig.BASE_URL + "preferences"

    /** The device's FCM push token. */
    val UPDATE_FCM_TOKEN_URL: String
        get() = TBOpalConfig.BASE_URL + "push/token"

    /** Turns push messages on for the device. */
    val ENABLE_PUSH_URL: String
        get() = TBOpalConfig.BASE_URL + "push/enable"

    /** Turns push messages off for the device. */
    val DISABLE_PUSH_URL: String
        get() = TBOpalConfig.BASE_URL + "push/disable"

    /** Inbox messages of the device and its user since a given time. */
    val GET_INBOX_URL: String
        get() = TBOpalConfig.BASE_URL + "inbox"

    /** Read times of inbox messages. */
    val READ_INBOX_ITEM_URL: String
        get() = TBOpalConfig.BASE_URL + "inbox/read"

    /** Deletion times of inbox messages. */
    val DELETE_INBOX_ITEM_URL: String
        get() = TBOpalConfig.BASE_URL + "inbox/delete"
}
