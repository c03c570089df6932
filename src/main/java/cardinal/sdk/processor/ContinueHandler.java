/*
 * Routes a continue request by its two flags. A statusFlag of Y or N in any case is rejected with
 * 10611, otherwise a challengeFlag of N starts the challenge through ChallengeUi, and any other
 * combination is rejected with 10612, with the statusFlag appended to the message.
 */
package cardinal.sdk.processor;

import android.app.Activity;

import sdk.config.listener.ValidationListener;
import result.ActionCode;
import result.ValidationResult;
import mobile.threeds.shared.config.SdkOptions;
import model.ChallengeParams;
import mobile.threeds.shared.core.ui.ChallengeUi;
import mobile.threeds.shared.core.util.Logger2;

/**
 * cca_continue call handler.
 *
 * Handles challenge and corresponding flows.
 *
 */

public class ContinueHandler extends ChallengeUi {

    public static final String TAG = "c";
    public static final Logger2 log = Logger2.getInstance();

    /**
     * statusFlag is tested before challengeFlag, so statusFlag Y with challengeFlag N gives 10611,
     * while statusFlag C with challengeFlag N starts the challenge. A null flag throws
     * NullPointerException.
     */
    public static void handleContinue(
            final ChallengeParams challengeParam,
            final Activity activity,
            SdkOptions options,
            ValidationListener validateListener) {
        // Flow Evaluation
        if ((challengeParam.statusFlag.equalsIgnoreCase("Y")) || challengeParam.statusFlag.equalsIgnoreCase("N")) {
            reportError(validateListener,10611, "Cardinal Continue Payload Error", activity);
        } else if (challengeParam.challengeFlag.equalsIgnoreCase("N")) {
            startChallenge(activity, challengeParam, options);
        } else {
            // All wrong, report error
            reportError(validateListener,10612, "Cardinal Continue Payload Error. "+ challengeParam.statusFlag, activity);
        }
    }

    public static void reportError(ValidationListener validateListener,int errorNumber, String errorDesc, Activity activity) {
        log.debug(TAG,errorNumber + " - " + errorDesc);
        // With no listener the error is only logged at debug level. Otherwise it is sent with the
        // activity's application context, so activity must be non-null, and with an empty string
        // as the id argument.
        if (validateListener != null) {
            ValidationResult res = new ValidationResult(false, ActionCode.ERROR, errorNumber,errorDesc);
            validateListener.onValidated(activity.getApplicationContext(), res, "");
        }
    }

}
