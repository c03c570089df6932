/*
 * Hosts the dashboard screen: a grid of dashboard items, a pull-to-refresh header that logs the
 * user in or refreshes their status, and a bottom-sheet account picker with an account settings
 * panel. onCreateView builds the binding, the refresh listener and the bottom-sheet behaviour;
 * onActivityCreated then dereferences them and observes the LoginViewModel's userStatus,
 * siebelCampaigns and dashboardConfig, so those two must run in that order. Refreshes call
 * loginUser or refreshStatus, and the view model's results flow back through the observers into
 * the adapters, header text and counters. Clicks, EventBus events and the back key move the shared
 * bottomSheet between its numeric states 3, 4 and 5.
 */
package app.stores.map

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import app.account.BundlesViewModel
import app.account.LoginViewModel
import app.adapter.AccountsAdapter
import app.accounts.ui.DashboardAdapter
import app.databinding.FDashboardBinding
import app.navigation.Navigator
import app.stores.map.dialog.InfoDialog
import app.stores.map.dialog.SellInfoDialog
import co.syvitro.android.wind.q.util.DashboardScrollListener
import app.util.GridSpacingItemDecoration
import app.util.ui.CISDisplay
import app.util.ui.ImageLoader
import app.view.refresh.OnRefreshListener
import base.text.TextUtil
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.model.DashboardConfig
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.StrategyInfo
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.activity.ImageCropActivity
import co.syvitro.android.wind.q.event.DashboardEvent
import co.syvitro.android.wind.q.event.DashboardScrollEvent
import co.syvitro.android.wind.q.util.CustomBottomSheetBehavior
import co.syvitro.android.wind.q.util.helper.GLM
import co.syvitro.android.wind.q.view.refresh.RefreshView
import co.syvitro.opal.sdk.analytics.OpalAnalytics
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.inbox.OpalInbox
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver
import co.syvitro.opal.sdk.push.model.InboxMessage
import core.data.resource.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import shared.util.Helpers
import java.util.Date

class DashboardFragment : BaseFragment(),
    View.OnClickListener,
    CustomBottomSheetBehavior.BottomSheetCallback,
    OpalInboxObserver,
    RefreshView.LoadingCallback {

    companion object {
        val TAG: String = DashboardFragment::class.java.simpleName
    }

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * first onCreateView.
     */
    private lateinit var binding: FDashboardBinding

    private val accountViewModel: LoginViewModel by activityViewModels()

    private val settingsViewModel: BundlesViewModel by activityViewModels()

    /**
     * Created in onCreateView from the picker's sheet view. Callers compare its state against the
     * numbers 3, 4 and 5 and use it with !!, so they rely on onCreateView having already run.
     */
    var bottomSheet: CustomBottomSheetBehavior<View>? = null

    /**
     * Created on the first users() emission in updateAccountPicker. While it is still null,
     * updateAccountPicker also loads the default thumbnail.
     */
    private var accountsAdapter: AccountsAdapter? = null

    /**
     * Grid with 100 spans, built in onActivityCreated. The dashboardConfig observer dereferences
     * it with !!, so it must exist before that observer first fires.
     */
    private var layoutManager: GLM? = null
    private var itemDecoration: GridSpacingItemDecoration? = null
    private var spacing: Int = 0
    /**
     * Built from the toolbar in onActivityCreated. It is removed while a refresh is in progress
     * and re-added when the header returns to offset 0 or the refresh is cancelled.
     */
    private var scrollListener: DashboardScrollListener? = null

    /**
     * Cached from the last successful siebelCampaigns emission and passed on when siebelIV is
     * tapped; any non-success emission resets it to null.
     */
    private var siebelCampaigns: SiebelCampaigns? = null
    /**
     * First speed test from the last successful status. While it is null, tapping speedTestsIV
     * does nothing.
     */
    private var speedTest: SpeedTest? = null

    private var dashboardAdapter: DashboardAdapter? = null

    /**
     * Called by the RefreshView header with its pull offset. The list's bottom padding follows the
     * negated offset, so it moves with the header. When the offset is back to 0, the listener is
     * cleared before it is re-added so it is never attached twice. The one-pixel upward scroll
     * then gives the newly attached listener a scroll event whenever the list is not already at
     * its top.
     */
    override fun onRefresh(offset: Int) {
        binding.dashboardRV.setPadding(0, 0, 0, -offset)
        if (offset == 0) {
            binding.dashboardRV.clearOnScrollListeners()
            binding.dashboardRV.addOnScrollListener(scrollListener!!)
            binding.dashboardRV.scrollBy(0, -1)
        }
    }

    /**
     * Keeps the title and the settings panel in line with the sheet state. State 5 hides the panel
     * and makes it untappable. State 4 shows the panel fully opaque under the settings title.
     * State 3 shows the account list with the panel hidden at alpha 0, so onSlide can fade it in
     * from there.
     */
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            5 -> {
                binding.accountPickerL.accountSettingsL.rootL.isClickable = false
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.GONE
                binding.accountPickerL.titleTV.setText(R.string.accounts_title)
                // Runs only while the fragment is attached to an activity. Passes false, so the
                // picker is rebuilt without closing the sheet or resetting its page.
                activity?.apply { updateAccountPicker(false) }
            }
            4 -> {
                binding.accountPickerL.titleTV.setText(R.string.account_settings_title)
                binding.accountPickerL.accountSettingsL.rootL.isClickable = true
                binding.accountPickerL.accountSettingsL.rootL.alpha = 1f
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.VISIBLE
                // Makes the behaviour lay out the sheet again now that the settings panel is
                // visible and changes its content height.
                this.bottomSheet!!.onLayoutChild(binding.coordinatorL, binding.accountPickerL.bottomSheet, 0)
            }
            3 -> {
                binding.accountPickerL.titleTV.setText(R.string.accounts_title)
                binding.accountPickerL.accountSettingsL.rootL.isClickable = false
                binding.accountPickerL.accountSettingsL.rootL.alpha = 0f
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.GONE
            }
        }
    }

    /**
     * The panel's alpha follows slideOffset only while the sheet's top is above expandedOffset.
     * For example, a slideOffset of 0.4 in that range gives alpha 0.4.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (bottomSheet.top < this.bottomSheet!!.expandedOffset)
            binding.accountPickerL.accountSettingsL.rootL.alpha = slideOffset
    }

    override fun onActivityCreated(bundle: Bundle?) {
        // Assigned before super, so it is already set when the base class's onActivityCreated
        // runs.
        analyticsScreenName = "Dashboard"
        super.onActivityCreated(bundle)

        spacing = resources.getDimensionPixelSize(R.dimen.padding_medium)

        // Places the expanded sheet 348 dp above the display's bottom edge, converted to pixels by
        // CISDisplay.dpToPx. For example, a 2000 px display and a 1044 px conversion give an
        // offset of 956.
        bottomSheet!!.expandedOffset = requireActivity().window.windowManager.defaultDisplay.height - CISDisplay.dpToPx(resources, 348)

        scrollListener = DashboardScrollListener(binding.toolbar)
        bottomSheet!!.setPeekHeight(0)

        // itemDecoration outlives the view, but a recreated RecyclerView starts with zero
        // decorations. This check re-adds the decoration in that case and avoids stacking a second
        // one on the same list.
        if (itemDecoration == null || binding.dashboardRV.itemDecorationCount == 0) {
            layoutManager = GLM(activity, 100)
            itemDecoration = GridSpacingItemDecoration(
                100,
                spacing,
                false,
                0,
                layoutManager!!
            )
            binding.dashboardRV.addItemDecoration(itemDecoration!!)
        }

        ImageLoader.load(
            WApplication.currentUser,
            R.drawable.img_profile_default_edit,
            binding.accountPickerL.accountSettingsL.profilePicIV
        )

        // A language value of "1" selects the ic_flag_en drawable; any other value, null included,
        // selects ic_flag_gr.
        if (WApplication.language == "1") {
            binding.accountPickerL.accountSettingsL.setFlag(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_en))
        } else {
            binding.accountPickerL.accountSettingsL.setFlag(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_gr))
        }

        // The change-password row is hidden only for a current user whose isOTP() is true. With no
        // current user, the row stays visible.
        if (WApplication.currentUser != null && WApplication.currentUser!!.isOTP()) {
            binding.accountPickerL.accountSettingsL.changePassword.root.visibility = View.GONE
        } else {
            binding.accountPickerL.accountSettingsL.changePassword.root.visibility = View.VISIBLE
        }

        // Four start paths. Arguments holding a User with no status yet start a refresh. Arguments
        // with a status already present, or arguments without a User, only rebuild the picker. No
        // arguments and no status enable auto-refresh only when a user is logged in. No arguments
        // with a status already present restore the thumbnail and the picker and stop the header
        // with the current time.
        val intent = arguments
        if (intent != null) {
            if (intent.containsKey(User::class.java.canonicalName)) {
                val user = intent.getSerializable(User::class.java.canonicalName) as User?
                if (accountViewModel.userStatus.value == null) {
                    // When the header's onRefresh runs while userStatus is still null, it goes
                    // through loginUser.
                    binding.refreshLayout.autoRefresh()
                } else {
                    updateAccountPicker(false)
                }
            } else {
                updateAccountPicker(false)
            }
        } else {
            if (accountViewModel.userStatus.value == null) {
                if (WApplication.currentUser != null) {
                    binding.refreshLayout.setAutoRefresh(true)
                }

            } else {
                loadDefaultThumb()
                updateAccountPicker(false)
                // Ends the header as successful and shows the last_update string filled with the
                // current date; 2000L is passed as the delay argument.
                binding.refreshLayout.stopRefresh(true, 2000L, String.format(requireContext().getString(R.string.last_update), Helpers.formatDate(Date())))
            }
        }

        // Null emissions are ignored. A non-null user reloads the settings profile picture and the
        // toolbar thumbnail and rebuilds the picker without closing the sheet.
        application().accountStore().currentUser().observe(viewLifecycleOwner, object : Observer<User> {
            override fun onChanged(user: User?) {
                if (user != null) {
                    ImageLoader.load(
                        user,
                        R.drawable.img_profile_default_edit,
                        binding.accountPickerL.accountSettingsL.profilePicIV
                    )
                    loadDefaultThumb()
                    updateAccountPicker(false)
                }
            }
        })

        // Emissions that are neither Success nor Error are ignored; this includes the null that
        // loginUser posts before a new login.
        accountViewModel.userStatus.observe(viewLifecycleOwner, Observer { resource ->

            if (resource is Resource.Success) {
                ImageLoader.load(
                    WApplication.currentUser,
                    R.drawable.img_profile_default_edit,
                    binding.accountPickerL.accountSettingsL.profilePicIV
                )

                // Subscribes to inbox updates only after a successful status, so onInboxUpdate
                // counters start from there; onDestroy unsubscribes.
                OpalInbox.subscribeForInbox(this@DashboardFragment)
                // Passing true closes an open sheet and may reset the pager to its first page
                // before the accounts are rebuilt.
                updateAccountPicker(true)
                val speedTests = (resource.body as UserStatus).getStatus().getSpeedTests()

                // A null speed-test list counts as 0.
                binding.setSpeedTestsCount(
                    if (speedTests != null) speedTests.size else 0
                )
                this@DashboardFragment.speedTest = speedTests?.firstOrNull()

                val status = (resource.body as UserStatus).getStatus()
                // A sell-info dialog is shown only when the status has both a strategy info and a
                // sell info. The strategy's modal description is copied into the SellInfo before
                // it goes into the dialog arguments. Any exception inside this block, including a
                // failed cast, ends it without showing a dialog.
                try {
                    val models = arrayOf<WModel?>(status?.getStrategyInfo(), status?.getSellInfo())
                    if (models.all { it != null }) {
                        // filterNotNull keeps array order, so once both entries are non-null,
                        // index 0 is the strategy info and index 1 the sell info.
                        val notNullModels = models.filterNotNull()
                        val strategyInfo = notNullModels[0] as StrategyInfo
                        val sellInfo = notNullModels[1] as SellInfo
                        val bundle = Bundle()
                        sellInfo.setModalDescription(strategyInfo.getModalDescription())
                        bundle.putSerializable(SellInfo::class.java.canonicalName, sellInfo)

                        val context = binding.root.context
                        if (context != null) {
                            SellInfoDialog().apply {
                                setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                                arguments = bundle
                            }.show((context as BaseActivity).supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                            android.R.anim.fade_in,
                                            android.R.anim.fade_out,
                                            android.R.anim.fade_in,
                                            android.R.anim.fade_out
                                    ), SellInfoDialog::class.java.canonicalName)
                        }
                    }
                } catch (e: Exception) {
                }
            } else if (resource is Resource.Error) {

                handleException(resource.error)

            }
        })

        accountViewModel.siebelCampaigns.observe(viewLifecycleOwner, Observer { siebelCampaignsResource ->
            if (siebelCampaignsResource is Resource.Success) {
                siebelCampaigns = siebelCampaignsResource.body as SiebelCampaigns?
                var count = 0
                // The count comes from getNumberOfAvailableProducts only when at least one
                // campaign exists; a null body or an empty list gives 0.
                if (siebelCampaigns != null && siebelCampaigns!!.getCampaigns()!!.size > 0) {
                    count = siebelCampaigns!!.getNumberOfAvailableProducts()
                }
                binding.setSiebelCount(count)
            } else {
                siebelCampaigns = null
                binding.setSiebelCount(0)
            }
        })

        // Every successful config replaces the span lookup. The adapter is created once per view,
        // since a recreated RecyclerView has no adapter. Later configs update the existing adapter
        // in place.
        accountViewModel.dashboardConfig.observe(viewLifecycleOwner, Observer { dashboardResource ->
            if (dashboardResource is Resource.Success) {
                val dashboardConfig = dashboardResource.body as DashboardConfig
                val allItems = dashboardConfig.getAllItems()
                layoutManager!!.spanSizeLookup = DashboardSpanSizeLookup(allItems)

                if (dashboardAdapter == null || binding.dashboardRV.adapter == null) {
                    binding.dashboardRV.layoutManager = layoutManager
                    dashboardAdapter = DashboardAdapter(
                        navigator,
                        allItems.toMutableList()
                    )
                    binding.dashboardRV.adapter = dashboardAdapter
                } else if (allItems != null) {
                    // The diff is computed before items is cleared. Computing it afterwards would
                    // compare an empty old list and lose the per-item change information.
                    val result = DiffUtil.calculateDiff(dashboardAdapter!!.DiffCallback(dashboardAdapter!!.items, allItems))
                    dashboardAdapter!!.items.clear()
                    dashboardAdapter!!.items.addAll(allItems)
                    dashboardAdapter!!.onItemsChanged()
                    result.dispatchUpdatesTo(dashboardAdapter!!)
                    dashboardAdapter!!.notifyDataSetChanged()
                }

                // The header is stopped only once the status has also loaded successfully, so the
                // "last update" text appears after both results are in.
                if (accountViewModel.userStatus.value is Resource.Success) {
                    binding.refreshLayout.setRefreshEnable(true)
                    binding.refreshLayout.stopRefresh(true, 2000L, String.format(requireContext().getString(R.string.last_update), Helpers.formatDate(
                        Date()
                    ))
                    )
                }
            }
        })

    }

    /**
     * Routes errors by code. "Login_Other" opens an InfoDialog that carries the error and
     * EXTRA_TYPE 18. "14006" is passed to showError. Any other code, an empty one included,
     * disables pull-to-refresh, stops the header as failed with the error's message, and rebuilds
     * the picker.
     */
    private fun handleException(error: WError) {
        if (!TextUtil.isEmpty(error.code) && error.code.equals("Login_Other")) {
            val context = requireContext()
            if (context != null) {
                val bundle = Bundle()
                bundle.putSerializable(WError::class.java.canonicalName, error)
                bundle.putInt("EXTRA_TYPE", 18)
                InfoDialog().apply {
                    setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                    arguments = bundle
                }.show((context as BaseActivity).supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                                android.R.anim.fade_in,
                                android.R.anim.fade_out,
                                android.R.anim.fade_in,
                                android.R.anim.fade_out
                        ), InfoDialog::class.java.canonicalName)
            }
        } else if (!TextUtil.isEmpty(error.code) && error.code == "14006") {
            showError(error)
        } else {
            binding.refreshLayout.setRefreshEnable(false)
            binding.refreshLayout.stopRefresh(false, 0L, error.getMessage(binding.refreshLayout.context))
            updateAccountPicker(false)
        }
    }

    /**
     * Dispatches every clickable view that the binding wires to this fragment through
     * setClickListener.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.bottom_sheet, R.id.closeIV -> hideAccountPicker()
            // thumbIV toggles the picker. From state 5 it fades the background to 0.7 alpha over
            // 500 ms, makes the background send its clicks here, and moves the sheet to state 3.
            // From any other state it closes the picker.
            R.id.thumbIV -> if (bottomSheet!!.state == 5) {
                binding.accountPickerL.backgroundL.setOnClickListener(this)
                ObjectAnimator.ofFloat(binding.accountPickerL.backgroundL, View.ALPHA, 0.7f)
                    .setDuration(500)
                    .start()
                bottomSheet!!.state = 3
            } else {
                hideAccountPicker()
            }
            R.id.fakeL -> hideAccountPicker()

            R.id.siebelIV -> {
                navigator.navigateTo(Navigator.SIEBEL, siebelCampaigns)
            }
            R.id.newsletterRegistration -> {
                navigator.navigateTo(Navigator.NEWSLETTER_TYPES, null)
            }
            R.id.notifIV -> {
                navigator.navigateTo(Navigator.NOTIFICATIONS, null)
            }

            // Waits for the WorkManager jobs tagged SpeedTestWorker. If any of them is unfinished,
            // it shows InfoDialog type 27. Otherwise it opens the listing, clearing the back stack
            // first, when termsConsent is true, and opens the consent screen when termsConsent is
            // false or null. An empty job list counts as finished. The observer removes itself
            // after the first emission, so each tap acts once.
            R.id.speedTestsIV -> {
                val st = speedTest
                if (st != null) {
                    val speedTestLD = WorkManager.getInstance(view.context).getWorkInfosByTagLiveData("SpeedTestWorker")
                    speedTestLD.observe(viewLifecycleOwner, Observer { workStatus ->
                        var notComplete = false
                        for (workInfo in workStatus) {
                            if (!workInfo.state.isFinished) notComplete = true
                        }
                        if (!notComplete) {
                            if (st.termsConsent == true) {
                                navigator.clearBackStack()
                                navigator.navigateTo(Navigator.SPEED_TESTS_LISTING, st)
                            } else {
                                navigator.navigateTo(Navigator.SPEED_TESTS_CONSENT, st)
                            }
                        } else {
                            InfoDialog.show(view.context, Bundle(), 27)
                        }
                        speedTestLD.removeObservers(viewLifecycleOwner)
                    })
                }

            }
            R.id.changeEmail -> {
                navigator.navigateTo(Navigator.CHANGE_EMAIL, null)
            }
            R.id.changeCommunicationSettings -> {
                navigator.navigateTo(Navigator.EDIT_COMM_SETTINGS, null)
            }
            R.id.changePassword -> {
                navigator.navigateTo(Navigator.CHANGE_PASSWORD, null)
            }
            R.id.changeLanguage -> {
                // The local copy of activity is checked once, and the same reference is then cast
                // for the fragment manager.
                val activity = activity
                val bundle = Bundle()
                if (activity != null) {
                    bundle.putInt("EXTRA_TYPE", 19)
                    InfoDialog()
                        .apply {
                            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                            arguments = bundle
                        }.show((activity as BaseActivity).supportFragmentManager
                            .beginTransaction()
                            .setCustomAnimations(
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out,
                                    android.R.anim.fade_in,
                                    android.R.anim.fade_out
                            ), InfoDialog::class.java.canonicalName)
                }

            }
            R.id.profilePicIV, R.id.changePicture -> {
                // Opens the crop screen with the current user serialized as an extra; a null user
                // is passed as is.
                val uploadIntent = Intent(activity, ImageCropActivity::class.java)
                uploadIntent.putExtra(User::class.java.canonicalName, WApplication.currentUser)
                activity?.startActivity(uploadIntent)
            }
            R.id.logout -> {
                // The analytics event is logged before logout starts.
                Helpers.logEvent("Account_Settings", "Account_Logout")
                accountViewModel.logout(navigator)
            }
        }
    }

    override fun onLoadingEnd() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events keep arriving while the view is
        // recreated. The handlers read binding, which exists only after onCreateView.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        binding = FDashboardBinding.inflate(layoutInflater, viewGroup, false)

        // Routes every click wired in the layout to onClick.
        binding.setClickListener(this)
        binding.toolbar.setElevation(0F)

        binding.accountPickerL.accountsVP.setOverScrollMode(View.OVER_SCROLL_NEVER)
        binding.accountPickerL.accountsVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the adapter's selectedPosition in step with the page the user swipes to.
                accountsAdapter?.selectedPosition = position
            }
        })
        // Pull-to-refresh is set up only when a user is logged in; otherwise the layout is
        // disabled and no header view is added.
        if (WApplication.currentUser != null) {
            val view = RefreshView(binding.root.context).also {
                it.setLoadingCallback(this)
            }
            binding.refreshLayout.setHeaderView(view)
            binding.refreshLayout.addView(
                    view,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            )

            // onPrepare and onRefresh detach the scroll listener for the duration of the refresh;
            // onCancel reattaches it. onRefresh logs in while there is no status yet, and
            // otherwise refreshes the status for a logged-in user.
            binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener() {
                override fun onPrepare() {
                    binding.toolbar.setElevation(0F)
                    binding.dashboardRV.clearOnScrollListeners()
                }

                override fun onRefresh(vararg data: Any) {
                    binding.dashboardRV.clearOnScrollListeners()
                    binding.dashboardRV.setPadding(
                            0,
                            0,
                            0,
                            CISDisplay.bottomOffset(context)
                    )
                    if (accountViewModel.userStatus.value == null) {
                        loginUser(
                            if (data.isNotEmpty() && data[0] is User) {
                                data[0] as User
                            } else {
                                WApplication.currentUser
                            }
                        )
                    } else {
                        if (WApplication.currentUser != null) {
                            accountViewModel.refreshStatus()
                        }
                    }

                }

                override fun onFinish() {

                }

                override fun onCancel() {
                    binding.dashboardRV.addOnScrollListener(
                            scrollListener!!
                    )
                    binding.dashboardRV.scrollBy(0, -1)
                }
            })


        } else {
            binding.refreshLayout.isEnabled = false
        }

        // The sheet's state changes and slides are reported to onStateChanged and onSlide.
        bottomSheet = CustomBottomSheetBehavior.from<View>(binding.accountPickerL.bottomSheet)
        bottomSheet?.addBottomSheetCallback(this)

        // When Q.isInboxEnabled returns true, the notification icon is shown. When it returns
        // false and Q.isInboxHidden returns true, the icon is removed and siebelIV is aligned to
        // the parent's right edge. The cast requires siebelIV's parent to use carbon's
        // RelativeLayout params.
        if (Q.isInboxEnabled(binding.root.context)) {
            binding.notifIV.visibility = View.VISIBLE
        } else if (Q.isInboxHidden(binding.root.context)) {
            binding.notifIV.visibility = View.GONE
            binding.siebelIV.apply {
                val relParam = layoutParams as carbon.widget.RelativeLayout.LayoutParams
                relParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                layoutParams = relParam
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Event type 1001 fills the settings header from the current user, opens the sheet in state 4
     * and logs the settings screen, ignoring analytics failures. Type 1006 logs the current user
     * in again. Any other type is ignored.
     */
    @Subscribe
    fun onDashboardEvent(dashboardEvent: DashboardEvent) {
        when (dashboardEvent.type) {
            1001 -> {

                // The !! requires a logged-in user whenever a 1001 event arrives.
                binding.accountPickerL.accountSettingsL.msisdnTV.text = WApplication.currentUser!!.getSubtitle()
                binding.accountPickerL.accountSettingsL.usernameTV.text = WApplication.currentUser!!.getTitle()

                bottomSheet!!.state = 4
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.VISIBLE

                try {
                    OpalAnalytics.logScreen("Account_Settings", analyticsParams)
                } catch (e: Exception) {

                }

            }
            1006 -> loginUser(WApplication.currentUser)
        }

    }

    /**
     * Scrolls the dashboard back to its first item. Exceptions are printed rather than rethrown.
     */
    @Subscribe
    fun onDashboardScrollEvent(dashboardScrollEvent: DashboardScrollEvent) {
        try {
            binding.dashboardRV.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing userStatus first makes the refresh listener treat the session as logged out until
     * the new result arrives. Users whose isOTP() is true only refresh their status; all others
     * log in with their stored username and password. The !! operators require a non-null user
     * and, for the non-OTP path, a non-null password.
     */
    fun loginUser(user: User?) {
        accountViewModel.userStatus.value = null
        settingsViewModel.reset()
        if (user!!.isOTP()) {
            accountViewModel.refreshStatus()
        } else {
            accountViewModel.login(user.getUserName(), user.getPassword()!!)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Pairs with the inbox subscription made after a successful status.
        OpalInbox.unsubscribe(this)
        super.onDestroy()
    }

    fun loadDefaultThumb() {
        // The thumbnail is made visible each time, because it may still be hidden before the first
        // load.
        binding.thumbIV.visibility = View.VISIBLE
        ImageLoader.load(
            WApplication.currentUser,
            R.drawable.img_profile_default,
            binding.thumbIV
        )
    }

    /**
     * When Q.isInboxEnabled returns true, the unread total becomes the badge count; a total above
     * Int.MAX_VALUE does not keep its value under toInt. When Q.isInboxHidden returns true, the
     * badge is set to 0. Otherwise the badge is left unchanged.
     */
    override fun onInboxUpdate(messages: ArrayList<InboxMessage>, numberOfUnread: Long, error: OpalError?) {
        if (Q.isInboxEnabled(binding.root.context)) binding.setUnreadCount(numberOfUnread.toInt())
        else if (Q.isInboxHidden(binding.root.context)) binding.setUnreadCount(0)
    }

    override fun onResume() {
        super.onResume()

        // The root view takes focus so that its key listener receives the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Back is handled only on key-up, and only when this fragment is the single
                // back-stack entry. It closes the picker from state 4 or state 3 and consumes the
                // event; in any other state it lets the event through.
                if (fragmentManager!!.backStackEntryCount == 1 && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (bottomSheet != null && bottomSheet!!.state == 4) {
                        hideAccountPicker()
                        return true
                    }
                    if (bottomSheet!!.state != 3) {
                        return false
                    }
                    hideAccountPicker()
                    return true
                }
                return false
            }
        })
    }

    /**
     * Does nothing when the sheet is already in state 5. Otherwise it moves the sheet there, fades
     * the background out over 500 ms, and stops the background from taking clicks.
     */
    fun hideAccountPicker() {
        if (bottomSheet!!.state != 5) {
            bottomSheet!!.state = 5
            ObjectAnimator.ofFloat(binding.accountPickerL.backgroundL, View.ALPHA, 0.0f)
                .setDuration(500)
                .start()
            binding.accountPickerL.backgroundL.setOnClickListener(null)
            binding.accountPickerL.backgroundL.isClickable = false
        }
    }

    /**
     * With showLatest true and the sheet open, it first closes the sheet, reloads the thumbnail
     * and may return the pager to page 0. It then observes the stored users and builds or updates
     * the account pages from them.
     */
    fun updateAccountPicker(showLatest: Boolean) {
        if (showLatest) {
            if (bottomSheet!!.state != 5) {
                hideAccountPicker()
                loadDefaultThumb()
                if (!binding.accountPickerL.accountsVP.b()) binding.accountPickerL.accountsVP.setCurrentItem(0)
            }
        }
        if (accountsAdapter == null) loadDefaultThumb()
        application().accountStore().users().observe(viewLifecycleOwner, Observer<List<User>> { users ->
            val acc = if (WApplication.currentUser == null) ArrayList() else users
            if (accountsAdapter == null || binding.accountPickerL.accountsVP.adapter == null) {
                accountsAdapter = AccountsAdapter(
                        requireContext(),
                        navigator,
                        acc.toMutableList(),
                        1000
                )
                // Keeps every other page alive, with a minimum of 1. For example, 4 accounts give
                // a limit of 3, while 1 or 0 accounts give 1.
                binding.accountPickerL.accountsVP.setOffscreenPageLimit(if (acc.size > 1) acc.size - 1 else 1)
                binding.accountPickerL.accountsVP.adapter = accountsAdapter
            } else {
                val newAccounts = acc.toMutableList()
                // The diff is computed before the items are replaced, for the same ordering reason
                // as the dashboard diff. A blank User() is then appended after the accounts, so
                // the adapter ends up holding one more entry than acc.
                val result = DiffUtil.calculateDiff(
                        accountsAdapter!!.DiffCallback(accountsAdapter!!.items, newAccounts)
                )
                accountsAdapter!!.items.clear()
                accountsAdapter!!.items.addAll(newAccounts)
                accountsAdapter!!.items.add(User())
                result.dispatchUpdatesTo(accountsAdapter!!)
                accountsAdapter!!.notifyDataSetChanged()
            }
            binding.accountPickerL.pageIndicator.configure(0f, 0.2f, 0.5f)
        })
    }
}
