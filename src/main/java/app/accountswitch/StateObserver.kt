/*
 * Drives AccountSwitchFragment's UI from authentication results delivered through LiveData. A
 * success starts its shared-element animation. A failure stops loading, rebinds the dismiss key
 * and shows the error with a retry button. The fragment's binding, loginViewModel and context must
 * be ready when a value arrives; any exception while handling a failure is printed and ignored.
 */
package app.accountswitch

import android.view.View
import androidx.lifecycle.Observer
import app.auth.ApiResult
import app.threading.StringUtils
import co.syvitro.android.wind.q.R

/**
 * Observer for the authentication result.
 */
internal class StateObserver<T: Any?>(private val dialog: AccountSwitchFragment) : Observer<Any> {

    override fun onChanged(value: Any?) {
        val result = value as ApiResult<*, *>?
        if (result != null) {
            if (result is ApiResult.Success<*>) {
                dialog.startSharedElementAnimation()
            } else if (result is ApiResult.Failure<*>) {

                try {
                    dialog.binding.loading = false
                    dialog.bindDismissKey()
                    // A failure gives way to the animation if the login view model already holds a
                    // success.
                    if (dialog.loginViewModel.result.value is ApiResult.Success<*>) {
                        dialog.startSharedElementAnimation()
                    } else {
                        dialog.binding.statusText.text = result.error.getMessage(dialog.requireContext())
                        dialog.binding.statusText.visibility = View.VISIBLE
                        dialog.binding.loading = false

                        // Error code 14006 turns the retry button into a login button and stores
                        // result.error.encryptedMsisdn on its root view tag.
                        if (!StringUtils.isNullOrEmpty(result.error.code) && result.error.code == "14006") {
                            dialog.binding.tryAgainB.label = dialog.getString(R.string.login)
                            dialog.binding.tryAgainB.root.tag = result.error.encryptedMsisdn
                        } else {
                            dialog.binding.tryAgainB.label = dialog.getString(R.string.try_again)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
