package app.push;

/**
 * Selects whether a push goes to the inbox or to a notification.
 */
public enum PushChannel {

    /**
     * represents inbox push
     */
    INBOX,

    /**
     * represents notification push
     */
    NOTIFICATION;
}
