/*
 * Reconfigures LoginFragment's login form each time the accounts pager lands on another user. A
 * blank userName stands for an empty entry: every field is cleared and username and password input
 * is opened again. A saved OTP user goes to the code step with its msisdn filled in. Any other
 * saved user goes to the username step with its username and password filled in and locked.
 */
package app.stores.map

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.login.LoginStep

class UserPageChangeCallback(
    private val owner: LoginFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val fragmentOwner = owner

        if (owner.accountsAdapter != null) {
            checkNotNull(owner.accountsAdapter)
        }

        // position indexes owner.users directly, so the pager's pages must match that list one to
        // one.
        val user = owner.users[position]

		if (user.userName.isBlank()) {
			fragmentOwner.getBinding().step = LoginStep.CODE_INIT
			fragmentOwner.getBinding().msisdnET.setText(null)
			fragmentOwner.getBinding().codeEt.setText(null)
			fragmentOwner.getBinding().emailEt.setText(null)
			fragmentOwner.getBinding().usernameET.setEnabled(true)
			fragmentOwner.getBinding().usernameET.setText(null)
			fragmentOwner.getBinding().passwordET.setText(null)
			fragmentOwner.getBinding().passwordIV.setEnabled(true)
			fragmentOwner.getBinding().passwordIV.setVisibility(View.VISIBLE)
		} else {
			if (user.isOTP) {
				fragmentOwner.getBinding().step = LoginStep.CODE_INIT
				fragmentOwner.getBinding().usernameET.setEnabled(false)
				fragmentOwner.getBinding().msisdnET.setText(user.msisdn)
			} else {
				fragmentOwner.getBinding().step = LoginStep.USERNAME
				fragmentOwner.getBinding().usernameET.setEnabled(false)
				fragmentOwner.getBinding().usernameET.setText(owner.users[position].userName)
				fragmentOwner.getBinding().passwordET.setText(owner.users[position].password)
				fragmentOwner.getBinding().passwordET.setTransformationMethod(owner.passwordTransformation)
				fragmentOwner.getBinding().passwordIV.setEnabled(false)
				fragmentOwner.getBinding().passwordIV.setVisibility(View.GONE)
			}
		}
    }
}
