package app.push;

import co.syvitro.opal.sdk.push.PushMessagingStatusCallback;

/**
 * Reports a push messaging status to the callback, if one is set.
 */
public final class PushStatusNotifier implements Runnable {

    public final PushMessagingStatusCallback callback;
    public final boolean status;

    public PushStatusNotifier(PushMessagingStatusCallback callback, boolean status) {
        this.callback = callback;
        this.status = status;
    }

    @Override
    public final void run() {
        if (callback != null) {
            callback.onStatusUpdate(status);
        }
    }
}
