/*
 * Callback interface receiving an event name and an optional error object.
 */
package app.challenge.callback;

import app.error.base.ErrorBase;

public interface ChallengeCallback {
    void onEvent(String rest, ErrorBase errorMessage);
}
