/*
 * Dismisses the owning AccountSwitchFragment once a hide animation ends; any exception from
 * dismiss is swallowed, and start and repeat events do nothing.
 */
package app.accountswitch

import android.view.animation.Animation

/**
 * Animation listener for hiding dialog
 */
internal class DismissAnimationListener(private val dialog: AccountSwitchFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }

    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
