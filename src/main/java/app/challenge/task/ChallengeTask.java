/*
 * Background task for a challenge request: the constructor stamps the request with a three-digit
 * counter from the shared ChallengeManager, onPreExecute reports a cancel timeout through the
 * callback, and doInBackground only logs two error records and returns null.
 */
package app.challenge.task;

import android.os.AsyncTask;

import java.util.Arrays;

import app.challenge.callback.ChallengeCallback;
import app.error.impl.SdkErrorImpl;
import model.ChallengeRequest;
import sdk.threeds.core.common.util.CharUtils;
import sdk.threeds.core.common.util.Logger2;
import sdk.threeds.core.common.util.SdkConstants;

public class ChallengeTask extends AsyncTask<Void, Void, Void> {
    public final ChallengeCallback callback;
    public final Logger2 logger = Logger2.getInstance();
    public ChallengeManager manager = ChallengeManager.getInstance();
    public ChallengeRequest request;

    public ChallengeTask(ChallengeCallback challengeCallback, ChallengeRequest challengeRequest) {
        this.request = challengeRequest;
        this.callback = challengeCallback;
        ChallengeRequest currentRequest = this.request;
        int attempts = this.manager.attempts;
        // Zero-padded attempt counter, last three digits
        String paddedAttempts = "00" + attempts;
        // For example, 7 gives "007", while 1234 gives "001234", whose last three characters are
        // "234"; the counter is read once, when the task is built.
        currentRequest.counter = CharUtils.toCharArray(paddedAttempts.substring(paddedAttempts.length() - 3));
    }

    @Override
    public Void doInBackground(Void... voidArr) {
        this.logger.logError("ChallengeTask", new SdkErrorImpl(11415, "Invalid ACSUrl \n"));
        this.logger.logError("ChallengeTask", new SdkErrorImpl(11414, "Invalid ACSUrl \n"));
        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // Fires only when the cancel value set by ChallengeRequest matches the timeout constant,
        // and the event carries a null error object.
        if (!CharUtils.isEmpty(this.request.cancelValue) && Arrays.equals(this.request.cancelValue, SdkConstants.CANCEL_TIMEOUT_VALUE)) {
            this.callback.onEvent("CancelTimeout", null);
        }
    }
}
