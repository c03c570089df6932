/*
 * Receives a validation result with the Android context and a string.
 */
package sdk.config.listener;

import android.content.Context;

import result.ValidationResult;

public interface ValidationListener {
    void onValidated(Context context, ValidationResult validationResult, String str);
}
