/*
 * Receives setup completion and validation results, each with a string.
 */
package sdk.config.listener;

import result.ValidationResult;

public interface SetupListener {
    void onSetupCompleted(String str);

    void onValidated(ValidationResult validationResult, String str);
}
