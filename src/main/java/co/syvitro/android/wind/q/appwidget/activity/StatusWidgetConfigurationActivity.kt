/*
 * Runs the setup screen a widget host opens for a status widget: the user picks a stored account
 * in a pager and a refresh interval on a four-step slider. onCreate reads the widget ID and
 * observes the stored users and the login state, and onResume restores the saved interval and
 * account. The action button goes through login, which closes early when nothing changed, goes
 * straight to onSuccess for OTP users, or waits for a credential login. onSuccess turns the slider
 * position into an interval, and onBtnDoneClicked saves the settings, reschedules the update jobs
 * and returns RESULT_OK.
 */
package co.syvitro.android.wind.q.appwidget.activity

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.adapter.LoginAccountsAdapter
import co.syvitro.android.wind.q.appwidget.AppWidgetHelper
import co.syvitro.android.wind.q.appwidget.WidgetJobManager
import co.syvitro.android.wind.q.databinding.ActivityStatusSmallWidgetBinding
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.view.LoadingView
import co.syvitro.android.wind.q.vm.WidgetLoginViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider
import java.util.ArrayList
import java.util.HashMap

abstract class StatusWidgetConfigurationActivity : BaseActivity(), View.OnClickListener,
    LoadingView.LoadingListener,
    DiscreteSlider.OnDiscreteSliderChangeListener {

    val loginViewModel: WidgetLoginViewModel by viewModels()

    /**
     * Subclasses return the action string used for this widget's update jobs and the label logged
     * as the analytics Type.
     */
    abstract fun getAction(): String?
    abstract fun getType(): String?
    private lateinit var binding: ActivityStatusSmallWidgetBinding

    var widgetId = 0
    /**
     * -1 means no interval has been chosen or loaded yet; while it stays -1, onBtnDoneClicked
     * saves nothing.
     */
    var frequency: Long = -1
    /**
     * Snapshots taken in onResume, so login can tell whether the account or interval changed.
     */
    var oldFrequency: Long = -1

    var frequencyStr: String? = null

    var loadingView: LoadingView? = null

    var accountsPager: ViewPager2? = null
    var accountsAdapter: LoginAccountsAdapter? = null

    var users: MutableList<User>? = ArrayList()
    var selectedUser: User? = null
    var oldAccount: String? = null
    /**
     * Set when onResume finds a stored account; it selects the Widget_Edit analytics event over
     * Widget_Setup.
     */
    var edit = false

    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_small_widget)

        // A widget host treats a configuration activity that finishes without RESULT_OK as
        // cancelled, so this default holds until close replaces it.
        setResult(RESULT_CANCELED)
        handleIntent(intent)

        // Each emission replaces the user list and reruns setupViews, but the pager adapter is
        // only built on the first non-empty list.
        database.userDao().fetchAll().observe(this, {
            users = it?.toMutableList()
            setupViews()
        })

        loginViewModel.userStatus.observe(this, {
            // While a login is in flight, the pager stops taking swipes, so the selected account
            // cannot change under the request.
            binding.loading = it is NetworkResponse.Loading
            binding.accountsVP.isUserInputEnabled = !binding.loading
            when (it) {
                null, is NetworkResponse.Loading -> {}
                is NetworkResponse.Success -> onSuccess()
                is NetworkResponse.Error -> onError(it.error)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        frequency = AppWidgetHelper.getAppwidgetFrequencyConfiguration(this, widgetId)
        oldFrequency = frequency
        // The legacy "_account" entry holds a user name, the "_v4_account" entry an encrypted
        // MSISDN; the legacy one wins, as in WidgetUpdateJob.
        oldAccount = AppWidgetHelper.getAppwidgetAccountConfiguration(this, widgetId)
            ?: AppWidgetHelper.getAppwidgetAccountConfigurationV4(this, widgetId)
        // Only the four intervals the slider offers map back to a position; any other stored value
        // leaves the slider where it is.
        if (frequency == 0L) {
            binding.slider.position = 0
        } else if (frequency == 6 * AlarmManager.INTERVAL_HOUR) {
            binding.slider.position = 1
        } else if (frequency == 12 * AlarmManager.INTERVAL_HOUR) {
            binding.slider.position = 2
        } else if (frequency == AlarmManager.INTERVAL_DAY) {
            binding.slider.position = 3
        }
        // A stored account marks an edit, and the pager moves to the user whose name or encrypted
        // MSISDN matches it, ignoring case; if several match, the last one wins.
        if (!TextUtils.isEmpty(oldAccount)) {
            edit = true
            for (i in users!!.indices) {
                val user = users!![i]
                if (oldAccount.equals(
                        user.userName,
                        ignoreCase = true
                    ) || oldAccount.equals(user.encryptedMSISDN, ignoreCase = true)
                ) accountsPager!!.currentItem = i
            }
        } else if (users != null && users!!.size > 1) {
            // Without a stored account, and with more than one user, the pager opens on the second
            // page.
            accountsPager!!.currentItem = 1
        }
    }

    fun setupViews() {
        binding.setOnClickListener(this)
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back)
        binding.toolbarL.toolbar
            .setNavigationOnClickListener { finish() }
        binding.slider.setOnDiscreteSliderChangeListener(this)
        accountsPager = binding.accountsVP
        accountsPager!!.overScrollMode = View.OVER_SCROLL_NEVER
        accountsPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the adapter's current position and selectedUser in step with the visible page;
            // until the adapter exists, page changes are ignored.
            override fun onPageSelected(position: Int) {
                if (accountsAdapter != null) {
                    accountsAdapter!!.currentPosition = position
                    selectedUser = users!![position]
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        initAccountsPanel()
        // With no stored users, initAccountsPanel has already disabled the login button, and this
        // dialog shows the no-users message.
        if (users == null || users!!.size == 0) {
            val `in` = Bundle()
            val error = WError()
            error.message = getString(R.string.widget_no_users_error)
            `in`.putSerializable(
                WError::class.java.canonicalName, error
            )
            QDialog.show(
                this@StatusWidgetConfigurationActivity, `in`, 23
            )
        }
    }

    fun login(user: User?) {
        // When an account was stored, the same user name is chosen and the interval is unchanged,
        // nothing is re-saved and the activity just closes with RESULT_OK.
        if (UtilitiesHelper.isEmpty(oldAccount) || user!!.userName != oldAccount || oldFrequency != frequency) {
            if (selectedUser!!.isOTP) {
                onSuccess()
            } else {
                val userName = user!!.userName
                val password = user.password
                // The result comes back through the userStatus observer set up in onCreate.
                loginViewModel.credentialsLogin(userName, password!!)
            }
        } else {
            close()
        }
    }

    fun handleIntent(intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            widgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        // Missing extras leave widgetId at 0, which equals INVALID_APPWIDGET_ID, so the activity
        // also ends here.
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.actionB -> login(selectedUser)
        }
    }

    fun initAccountsPanel() {
        if (users == null || users!!.size <= 0) {
            binding.loginButton.disabled = true
            return
        }
        if (selectedUser == null) selectedUser = users!![0]

        if (accountsAdapter == null) {
            accountsAdapter = LoginAccountsAdapter(
                    this@StatusWidgetConfigurationActivity, supportFragmentManager, users!!
            )
            // An offscreen limit equal to the user count keeps every account page attached.
            accountsPager!!.offscreenPageLimit = users!!.size
            accountsPager!!.adapter = accountsAdapter

            binding.pagerContainer.setSimpleSlider(0f, 0.2f, 0.5f)
            binding.loginButton.disabled = false
        }
    }

    fun onSuccess() {
        // The interval is read from the slider here, so the saved value matches it even when no
        // slider change callback has run.
        updateFrequency(binding.slider.position)
        onBtnDoneClicked()
    }

    private fun onError(error: WError) {
        // Each error adds a new LoadingView over the main layout; onRetryClick only removes it and
        // does not repeat the login.
        loadingView = LoadingView(this)
        loadingView!!.setLoadingListener(this)
        binding.mainL.addView(loadingView)
        loadingView!!.setupError(error)
        loadingView!!.show()
    }

    override fun onRetryClick(error: WError) {
        if (loadingView != null) {
            binding.mainL.removeView(loadingView)
        }
    }

    override fun onPositionChanged(progress: Int) {
        updateFrequency(progress)
    }

    // Maps the slider position to the widget refresh interval.
    fun updateFrequency(progress: Int) {
        // For example, position 2 gives 12 * INTERVAL_HOUR = 43,200,000 ms with the label "12
        // Hour"; a position outside 0 to 3 changes neither, though position is still recorded.
        if (progress == 0) {
            frequency = 0
            frequencyStr = "Manual"
        } else if (progress == 1) {
            frequency = 6 * AlarmManager.INTERVAL_HOUR
            frequencyStr = "6 Hour"
        } else if (progress == 2) {
            frequency = 12 * AlarmManager.INTERVAL_HOUR
            frequencyStr = "12 Hour"
        } else if (progress == 3) {
            frequency = AlarmManager.INTERVAL_DAY
            frequencyStr = "24 Hour"
        }
        position = progress
    }

    fun close() {
        val intent = Intent()
        // The host expects the widget ID back alongside RESULT_OK.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun onBtnDoneClicked() {
        // If the interval is still -1, the activity closes with RESULT_OK without saving anything.
        if (widgetId != -1 && frequency != -1L) {
            val `in` = HashMap<String, Any?>()
            `in`["Type"] = getType()
            `in`["Frequency"] = frequencyStr

            AnalyticsHelper.logEventWithExtra(
                "Widgets",
                if (edit) "Widget_Edit" else "Widget_Setup",
                `in`
            )
            // The encrypted MSISDN, not the user name, is saved as the widget's account.
            val account = selectedUser!!.encryptedMSISDN

            AppWidgetHelper.saveAppwidgetFrequencyConfiguration(this, widgetId, frequency)
            AppWidgetHelper.saveAppwidgetAccountConfiguration(this, widgetId, account)

            val jobManager = WidgetJobManager.getInstance(this)
            // The existing job is cancelled before the new ones are scheduled; all three calls use
            // this subclass's action and the same widget ID, and the one-time job is queued before
            // the periodic one at the new interval.
            jobManager.cancelUpdateJob(this, getAction(), widgetId)
            jobManager.scheduleOneTimeUpdateJob(getAction(), widgetId)
            jobManager.scheduleUpdateJob(this, getAction(), widgetId, frequency)
            close()
        } else {
            close()
        }
    }
}
