/*
 * Routes each launch of the main screen to a destination. Extras naming an account or an encrypted
 * msisdn are looked up as a stored User in a lifecycle-bound coroutine. A deep link is handed to
 * the navigation manager, and a logout reason clears login state and shows an error dialog.
 * handleIntent runs on first creation and on every onNewIntent, then clears the intent. initApp
 * and handleUserExtra pick between the home screen and the walkthroughs. On Android 13 and up it
 * also asks for notification permission and switches push messaging to match.
 */
package co.syvitro.android.wind.q.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.opal.sdk.push.OpalPush
import co.syvitro.support.utils.helper.LogHelper
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    /**
     * Scoped to this activity; only the logout-reason branch uses it, calling clean() before
     * routing.
     */
    private val loginViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // On recreation the restored back stack is kept, so the intent is not routed a second
        // time.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33, and requestPermission is
        // annotated to require it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        intent?.let {
            when {
                // Launch with user specific context
                it.hasExtra("account_name") -> {
                    val accountName = it.getStringExtra("account_name")
                    if (accountName.isNullOrBlank()) {
                        if (WApplication.activeUser != null) {
                            // The second argument is true whenever fragments are already on the
                            // back stack; a blank name falls back to the active user or the
                            // walkthroughs.
                            navigationManager!!.HOME(WApplication.activeUser, supportFragmentManager.backStackEntryCount > 0)
                        } else {
                            navigationManager!!.WALKTHROUGHS(false)
                        }
                    } else {
                        lifecycleScope.launch {
                            val userDao = database.userDao()
                            // Tries the lowercased name first, then the name as given. For "Alice"
                            // it looks up "alice", then "Alice". If both return null,
                            // handleUserExtra shows the walkthroughs.
                            val user = userDao.get(accountName.lowercase()) ?: userDao.get(accountName)
                            handleUserExtra(user)
                        }
                    }
                }
                // Launch with user specific encrypted msisdn context
                it.hasExtra("encrypted_msisdn") -> {
                    val encryptedMsisdn = it.getStringExtra("encrypted_msisdn")
                    if (encryptedMsisdn.isNullOrBlank()) {
                        if (WApplication.activeUser != null) {
                            navigationManager!!.HOME(WApplication.activeUser, supportFragmentManager.backStackEntryCount > 0)
                        } else {
                            navigationManager!!.WALKTHROUGHS(false)
                        }
                    } else {
                        lifecycleScope.launch {
                            val userDao = database.userDao()
                            val user = userDao.sgetWithEncryptedMsisdn(encryptedMsisdn)
                            handleUserExtra(user)
                        }
                    }
                }
                // Launch with deeplink
                it.data != null -> {
                    // Returns to home first, so the deep link's screen is opened from the home
                    // screen.
                    navigationManager!!.popToHome()
                    LogHelper.with(MainActivity::class.java).e("handleIntent", it.data.toString())
                    navigationManager!!.handleDeepLink(it.data, null)
                }
                // Some other reason
                it.hasExtra(EXTRA_REASON) -> {
                    loginViewModel.clean()
                    initApp()
                    // A missing extra reads as 0, which matches neither case, so only clean and
                    // initApp run. Both 401 reasons show the same dialog with the same message.
                    when (it.getIntExtra(EXTRA_REASON, 0)) {
                        REASON_401 -> {
                            val b = Bundle()
                            val error = WError()
                            error.message = getString(R.string.logout_otp_expired)
                            b.putSerializable(
                                WError::class.java.canonicalName,
                                error
                            )
                            QDialog.show(
                                this,
                                b,
                                24
                            )
                        }
                        REASON_401_OTP -> {
                            val b = Bundle()
                            val error = WError()
                            error.message = getString(R.string.logout_otp_expired)
                            b.putSerializable(
                                WError::class.java.canonicalName,
                                error
                            )
                            QDialog.show(
                                this,
                                b,
                                24
                            )
                        }
                    }
                }
                else -> {
                    // Any other intent, including a plain launcher intent, goes to home or the
                    // walkthroughs.
                    initApp()
                }
            }
        } ?: run {
            // A null intent reroutes only when no fragment is shown yet.
            if (supportFragmentManager.backStackEntryCount == 0) {
                initApp()
            }
        }
        // Cleared so a later read of the activity's intent does not route the same request again.
        setIntent(null)
    }

    fun initApp() {
        if (WApplication.activeUser != null) {
            navigationManager!!.HOME(WApplication.activeUser, false)
        } else {
            navigationManager!!.WALKTHROUGHS(false)
        }
    }

    fun handleUserExtra(user: User?) {
        user?.let {
            // The active user is set before HOME is called, so HOME and later screens see the
            // looked-up user.
            WApplication.activeUser = it
            userHelper.addUserToUserDirectory(it, true)
            navigationManager!!.HOME(WApplication.activeUser, supportFragmentManager.backStackEntryCount > 0)
        } ?: run {
            navigationManager!!.WALKTHROUGHS(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Added before the superclass writes its own state, so the saved bundle always holds at
        // least this entry.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
    }

    override fun onBackPressed() {
        // With one entry or none, the activity finishes instead of popping its last screen and
        // leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    // Notifications

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                // This result callback runs only after the system prompt, and the answer decides
                // whether push messaging is on.
                OpalPush.enablePushMessaging()
            } else {
                OpalPush.disablePushMessaging()
            }
        }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun requestPermission() {
        // An already granted permission enables push at once without prompting. Otherwise the
        // answer arrives in the launcher callback above.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            OpalPush.enablePushMessaging()
        } else {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Companion

    companion object {
        /**
         * Intent extra key read by handleIntent; its int value is compared with the two codes
         * below.
         */
        const val EXTRA_REASON = "REASON"
        const val REASON_401 = 401
        /**
         * Negative so it stays distinct from REASON_401 while sharing its digits.
         */
        const val REASON_401_OTP = -401
    }
}
