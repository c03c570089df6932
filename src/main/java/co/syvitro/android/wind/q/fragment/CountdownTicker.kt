/*
 * Counts down a RemindPasswordFragment's retry delay: each tick refreshes its retry timer, then
 * lowers remainingMillis by 1000 while it is positive.
 */
package co.syvitro.android.wind.q.fragment

import android.os.CountDownTimer

class CountdownTicker(
    val target: RemindPasswordFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * Clears timerActive and takes off one more second before the final refresh.
     */
    override fun onFinish() {
        target.timerActive = false
        val r = target.remainingMillis
        if (r > 0L) {
            target.remainingMillis = r - 1000L
        }
        target.updateRetryTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        target.updateRetryTimer()
        val current = target.remainingMillis
        if (current > 0L) {
            target.remainingMillis = current - 1000L
        }
    }
}
