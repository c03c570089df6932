/*
 * Carries a validation outcome's code, message, details and session errors; only code and message
 * have getters.
 */
package result;

import cardinal.sdk.processor.SessionData;

public class ValidationState {
    public SessionData errors;
    public int code;
    public String message;
    public String details;

    public String getMessage() {
        return this.message;
    }

    public int getCode() {
        return this.code;
    }
}
