/*
 * Handles the two outcomes of an inbox fetch on TBOpalExecutor and clears InboxManager's
 * fetch-in-progress flag on each of them. On success, storeInbox parses and saves the messages,
 * deletes expired ones and records the server time on the device and the active user, and then the
 * inbox refreshes its messages. On error, the inbox's observers are given the OpalError. The inbox
 * and the manager come from the task when it holds them, otherwise from their shared instances.
 */
package app.push;

import android.util.JsonReader;

import co.syvitro.opal.sdk.database.Application;
import co.syvitro.opal.sdk.database.Device;
import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.database.TBOpalBaseDatabaseObject;
import co.syvitro.opal.sdk.database.TBOpalManager;
import co.syvitro.opal.sdk.database.User;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.push.inbox.InboxFetchTask;
import co.syvitro.opal.sdk.push.inbox.InboxManager;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.util.TBOpalExecutor;
import co.syvitro.opal.sdk.util.TBOpalRunnable;
import co.syvitro.opal.sdk.util.helper.Logger;

import java.io.StringReader;
import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Ends an inbox fetch: stores the messages OPAL sent ({"server_time": ..., "messages": [...]}),
 * drops the expired ones, remembers the server time as the device's (and active user's) last inbox
 * access, and tells the inbox's observers. The work runs on the SDK executor.
 */
public final class InboxFetchCallback implements InboxManager.InboxCallback {

    private static final String TAG = "InboxFetchCallback";

    public final InboxFetchTask task;

    public InboxFetchCallback(InboxFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(final JSONObject jsonObject) {
        try {
            // The finally block clears the in-progress flag even when storeInbox throws, and
            // updateMessages runs after it in either case, so observers are refreshed even after a
            // failed store.
            TBOpalExecutor.submit(new TBOpalRunnable(TAG, "onSuccess", () -> {
                try {
                    storeInbox(jsonObject);
                } catch (Exception e) {
                    Logger.Companion.internal().e(TAG, "storeInbox", e);
                } finally {
                    InboxManager.Companion.setFetchInProgress(false);
                }
                OpalInbox inbox = inbox();
                if (inbox != null) {
                    inbox.updateMessages();
                }
                return Unit.INSTANCE;
            }));
        } catch (Exception e) {
            // When submit itself throws, the runnable never runs, so the flag is cleared here
            // instead of being left set.
            InboxManager.Companion.setFetchInProgress(false);
        }
    }

    @Override
    public void onError(final OpalError error) {
        try {
            TBOpalExecutor.submit(new TBOpalRunnable(TAG, "onError", () -> {
                // The flag is cleared before observers are notified, so an observer that reacts to
                // the error sees no fetch in progress.
                InboxManager.Companion.setFetchInProgress(false);
                OpalInbox inbox = inbox();
                if (inbox != null) {
                    inbox.notifyObservers(error);
                }
                return Unit.INSTANCE;
            }));
        } catch (Exception e) {
            InboxManager.Companion.setFetchInProgress(false);
        }
    }

    /** The inbox the fetch was for, else the one subscribed to since it began. */
    private OpalInbox inbox() {
        return task.getInbox() != null ? task.getInbox() : OpalInbox.getInstance();
    }

    private void storeInbox(JSONObject jsonObject) throws Exception {
        // A null body stores nothing; onSuccess still clears the flag and refreshes the inbox.
        if (jsonObject == null) {
            return;
        }
        InboxManager manager = task.getManager() != null ? task.getManager() : InboxManager.Companion.getInstance();
        // This throws when there is no current application, and the exception is caught and logged
        // by onSuccess's inner catch.
        Application application = TBOpalManager.getInstance().getCurrentApplicationOrThrow();
        Device device = application.getDevice();
        User user = application.getActiveUser();

        // The JSONObject is turned back into text so that parseInbox can read it through a
        // streaming JsonReader.
        ArrayList<InboxItem> items = manager.parseInbox(new JsonReader(new StringReader(jsonObject.toString())));
        TBOpalBaseDatabaseObject.Companion.saveAll(items);

        long previousAccess = device != null ? device.getLastInboxAccess() : 0L;
        // A missing server_time falls back to the previous access time, or to 0 when there is no
        // device; for example, with a device at 1000 and no server_time, deleteExpired(1000) runs
        // and 1000 is written back unchanged.
        long serverTime = jsonObject.optLong("server_time", previousAccess);
        manager.deleteExpired(serverTime);

        // The device and the user are each optional; whichever is null is skipped, and each one is
        // saved separately.
        if (device != null) {
            device.setLastInboxAccess(serverTime);
            device.save();
        }
        if (user != null) {
            user.setLastInboxAccess(serverTime);
            user.save();
        }
    }
}
