/*
 * Receives either an integer error code or resulting challenge parameters.
 */
package sdk.core.result;

import model.ChallengeParams;

public interface ResultListener {
    void onErrorCode(int i2);

    void onResult(ChallengeParams challengeParams);
}
