package app.push;

import co.syvitro.opal.sdk.push.PushMessagingStatusCallback;

/**
 * Reports a push messaging status to the owner's callback, if one is set.
 */
public final class PushStatusNotifier implements Runnable {

    public final PushWrapper owner;
    public final boolean status;

    public PushStatusNotifier(PushWrapper owner, boolean status) {
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        // Read the callback once so the null check and the call see the same reference.
        PushMessagingStatusCallback callback = owner.callback;
        if (callback != null) {
            callback.onStatusUpdate(status);
        }
    }
}
