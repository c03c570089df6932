/*
 * Marks the inbox fetch as finished. If the fetch task has a listener, it then loads the stored
 * messages and passes them on with an unread count.
 */
package app.push;

import co.syvitro.opal.sdk.push.inbox.InboxManager;
import co.syvitro.opal.sdk.push.inbox.InboxManager.InboxFetchTask;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

/**
 * Ends the inbox fetch and reports the stored messages to the fetch task's listener.
 */
public final class InboxRefreshRunnable implements Runnable {

    public final PushWrapper owner;

    public InboxRefreshRunnable(PushWrapper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // This is cleared before the listener check, so the flag resets even when no listener is
        // set.
        InboxManager.fetchInProgress = false;
        InboxFetchTask fetchTask = owner.manager.fetchTask;
        if (fetchTask.listener != null) {
            ArrayList<InboxMessage> messages = fetchTask.manager.loadMessages();
            // An empty list reports zero unread without calling countUnread.
            if (!messages.isEmpty()) {
                fetchTask = owner.manager.fetchTask;
                fetchTask.listener.onInboxUpdate(messages, fetchTask.manager.countUnread(), null);
            } else {
                owner.manager.fetchTask.listener.onInboxUpdate(messages, 0L, null);
            }
        }
    }
}
