/*
 * Counts down the resend wait on a LoginFragment: each tick refreshes its resend label, then
 * lowers remainingMillis by 1000 while it is positive; finishing clears resendAllowed, decrements
 * once more and refreshes the label.
 */
package app.stores.map

import android.os.CountDownTimer

class OtpCountDownTimer(
    private val owner: LoginFragment,
    millisInFuture: Long,
    countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        val fragmentOwner = owner

		fragmentOwner.resendAllowed = false
		if (fragmentOwner.remainingMillis > 0) {
			fragmentOwner.remainingMillis -= 1000
		}
		fragmentOwner.updateResendLabel()
    }

    override fun onTick(millisUntilFinished: Long) {
        val fragmentOwner = owner

        // The label is drawn before the decrement, so it shows the value from before this tick.
        fragmentOwner.updateResendLabel()
		if (fragmentOwner.remainingMillis > 0) {
			fragmentOwner.remainingMillis -= 1000
		}
    }
}
