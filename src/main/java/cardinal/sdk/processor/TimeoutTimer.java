/*
 * When run, starts a one-shot countdown stored in CcaProcessor's shared timeoutTimer; when it
 * finishes, it clears the challenge UI and reports a TIMEOUT validation.
 */
package cardinal.sdk.processor;

import android.os.CountDownTimer;

import result.ActionCode;
import mobile.threeds.shared.core.ui.ChallengeUi;

/**
 * Challenge timeout timer for the validation flow
 * Invokes the CcaProcessor.completeValidation() when the time is up
 */

public class TimeoutTimer implements Runnable {

    public final int minutes;
    public final CcaProcessor processor;
    public TimeoutTimer(CcaProcessor processor, int minutes) {
        this.processor = processor;
        this.minutes = minutes;
    }

    @Override
    public void run() {
        // Minutes become milliseconds in int arithmetic, so 5 gives 300000. Any value above 35791
        // overflows the product.
        int milliSecondsDuration = minutes * 60 * 1000;
        // The tick interval equals the whole duration, so only onFinish matters. Storing the timer
        // statically lets either validation path cancel it.
        CcaProcessor.timeoutTimer = new CountDownTimer(milliSecondsDuration, milliSecondsDuration) {
            public void onTick(long millisUntilFinished) {
                // Don't care
            }

            public void onFinish() {
                if (CcaProcessor.timeoutTimer != null) {
                    CcaProcessor.timeoutTimer.cancel();
                }
                ChallengeUi.clear();
                // If no ValidationListener is set, this call throws InvalidInputException from
                // inside onFinish.
                processor.completeValidation(ActionCode.TIMEOUT, 0, "Challenge timed out", null, "");
            }
        }.start();
    }
}
