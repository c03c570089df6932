/*
 * Drives the dashboard screen: a grid of configured items, a pull-to-refresh header that starts a
 * login or a status fetch, and a bottom-sheet accounts picker holding a ViewPager2 of stored users
 * plus account settings. onCreateView inflates the binding and creates the bottom-sheet behavior,
 * which initViews and initDashboard in onActivityCreated then dereference, before handleArgs
 * decides whether to start an automatic refresh. Results arrive as LiveData from activity-scoped
 * view models (user status, campaigns, data jump, configuration); a configuration success fills
 * the grid and, once status has also succeeded, closes the refresh header. EventBus registration
 * spans onCreate to onDestroy, and the inbox subscription made on status success is dropped in
 * onDestroy.
 */
package co.syvitro.android.wind.q.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkManager
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.model.DashboardConfig
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.DataJumpResponse
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.common.model.SiebelCampaigns
import co.syvitro.android.wind.common.model.SpeedTest
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.StrategyInfo
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.util.DateHelper
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.ImageCropActivity
import co.syvitro.android.wind.q.adapter.AccountsAdapter
import co.syvitro.android.wind.q.adapter.DashboardAdapter
import co.syvitro.android.wind.q.databinding.FDashboardBinding
import co.syvitro.android.wind.q.event.DashboardEvent
import co.syvitro.android.wind.q.event.DashboardScrollEvent
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.fragment.dialog.QStrategyDialog
import co.syvitro.android.wind.q.util.CustomBottomSheetBehavior
import co.syvitro.android.wind.q.util.DashboardScrollListener
import co.syvitro.android.wind.q.util.GridSpacingItemDecoration
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.GLM
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.SharedPreferencesHelper
import co.syvitro.android.wind.q.util.helper.UIHelper
import co.syvitro.android.wind.q.view.refresh.OnRefreshListener
import co.syvitro.android.wind.q.view.refresh.RefreshView
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.android.wind.q.vm.MiscViewModel
import co.syvitro.opal.sdk.model.error.OpalError
import co.syvitro.opal.sdk.push.inbox.OpalInbox
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver
import co.syvitro.opal.sdk.push.model.InboxMessage
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Date

class DashboardFragment: MainFragment(), View.OnClickListener, CustomBottomSheetBehavior.BottomSheetCallback, OpalInboxObserver, RefreshView.LoadingCallback {
    companion object {
        val TAG: String = DashboardFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(args: Bundle?): DashboardFragment {
            val fragment = DashboardFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the host activity, so these view models and their LiveData values outlive this
     * fragment's view and are shared with other fragments of the same activity.
     */
    val loginViewModel: LoginViewModel by activityViewModels()
    private val miscViewModel: MiscViewModel by activityViewModels()
    private val bundlesViewModel: BundlesViewModel by activityViewModels()

    lateinit var binding: FDashboardBinding

    /**
     * Created in onCreateView; most methods dereference it with !!, so they must run after
     * onCreateView.
     */
    var mBottomSheetBehavior: CustomBottomSheetBehavior<View>? = null

    /**
     * Last successful campaigns response, or null after any other response; handed as-is to the
     * campaigns screen when siebelIV is clicked.
     */
    var campaigns: SiebelCampaigns? = null
    /**
     * First speed test of the latest status; the speed-test button does nothing while this is
     * null.
     */
    private var speedTest: SpeedTest? = null
    private var dashboardScrollListener: DashboardScrollListener? = null
    /**
     * Grid manager with 100 spans, created in initDashboard and given its span lookup in
     * updateDashboard.
     */
    var manager: GLM? = null
    var adapter: DashboardAdapter? = null
    /**
     * Filled from padding_medium in initViews, which must run before initDashboard builds the
     * decoration with it.
     */
    private var spacingInPixels = 0
    private var gridSpacingItemDecoration: GridSpacingItemDecoration? = null
    /**
     * Rebuilt when the pager has lost its adapter, for example after the view was recreated;
     * otherwise it only receives new data.
     */
    var accountsAdapter: AccountsAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Paired with the unregister in onDestroy, so the subscription follows the fragment's
        // lifetime rather than its view's.
        EventBus.getDefault().register(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        screenName = "Dashboard"
        super.onActivityCreated(savedInstanceState)

        // Order matters: initViews sets the spacing and the sheet anchor point that initDashboard
        // and onSlide use, and handleArgs may start a refresh whose configuration result needs the
        // manager created by initDashboard.
        initViews()
        initDashboard()
        handleArgs()

        // Each emission of the active user reloads the profile picture and toolbar thumbnail and
        // observes the accounts list again without closing the panel.
        database.userDao().fetchActive().observe(viewLifecycleOwner, { user ->
            if (user != null) {
                ImageProvider.loadProfileImage(user, R.drawable.img_profile_default_edit, binding.accountPickerL.accountSettingsL.profilePicIV)
                rerfeshToolbar()
                initAccountsPanel(false)
            }
        })

        loginViewModel.userStatus.observe(viewLifecycleOwner, { response ->
            when (response) {
                null, is NetworkResponse.Loading -> {}
                is NetworkResponse.Success -> {
                    ImageProvider.loadProfileImage(WApplication.activeUser, R.drawable.img_profile_default_edit, binding.accountPickerL.accountSettingsL.profilePicIV)

                    OpalInbox.subscribeForInbox(this)
                    initAccountsPanel(true)

                    showSpeedTests(response.body.status.speedTests)
                    showStrategyDialog(response.body.status)
                }
                is NetworkResponse.Error -> { error(response.error) }
                else -> {}
            }
        })

        loginViewModel.siebelCampaigns.observe(viewLifecycleOwner, { response ->
            if (response is NetworkResponse.Success) {
                campaigns = response.body

                // The product count is shown only for a non-empty campaign list; a success with an
                // empty list displays 0, as does any non-success response.
                var numberOfProducts = 0
                if (campaigns != null && campaigns!!.campaigns!!.size > 0) {
                    numberOfProducts = campaigns!!.numberOfAvailableProducts
                }
                binding.siebelCampaigns = numberOfProducts

            } else {
                campaigns = null
                binding.siebelCampaigns = 0
            }
        })

        miscViewModel.dataJump.observe(viewLifecycleOwner, { response ->
            if (response is NetworkResponse.Success) {
                response.body.run {
                    // An eligible response shows dialog 28 once and records that in shared
                    // preferences; an explicit false clears the flag so a later eligible response
                    // shows it again, while a null eligibility leaves the flag unchanged.
                    if(isDataJumpEligible == true && !SharedPreferencesHelper.getPresentedDataJump(requireContext())) {
                        QDialog.show(requireContext(), Bundle().apply {
                            putSerializable(DataJumpResponse::class.java.canonicalName, this@run)
                        }, 28)
                        SharedPreferencesHelper.setPresentedDataJump(requireContext(), true)
                    } else if(isDataJumpEligible == false) {
                        SharedPreferencesHelper.setPresentedDataJump(requireContext(), false)
                    }
                }
            }
        })

        // Requested on every onActivityCreated; the result reaches the observer registered just
        // above.
        miscViewModel.dataJump()

        loginViewModel.configuration.observe(viewLifecycleOwner, { response ->
            if (response is NetworkResponse.Success) {
                updateDashboard(response.body)

                // The refresh header is closed with a last-update label only when status has
                // already succeeded, so a configuration arriving before status leaves it open.
                if (loginViewModel.userStatus.value is NetworkResponse.Success) {
                    binding.refreshLayout.setRefreshEnable(true)
                    binding.refreshLayout.stopRefresh(true, 2000, String.format(requireContext().getString(R.string.last_update),
                            DateHelper.formatLastUpdateDate(Date())))
                }
            }
        })
    }

    /**
     * Shows the count, 0 for a null list, and keeps only the first test for the speed-test button.
     */
    fun showSpeedTests(speedTests: ArrayList<SpeedTest>?) {
        binding.setSpeedTests(speedTests?.size ?: 0)
        speedTest = speedTests?.firstOrNull()
    }

    fun showStrategyDialog(status: Status?) {
        // Any exception thrown inside, such as a failed cast, is caught and no dialog is shown.
        try {
            // Both infos go into one array so a single check covers them.
            val items: Array<WModel?> = arrayOf(status?.strategyInfo, status?.sellInfo)

            items.run {
                // The forEach body returns from showStrategyDialog on the first null element, so
                // the dialog opens only when both infos exist; for example, strategyInfo present
                // and sellInfo null yields a one-element list and an immediate return.
                filter { it == null }.forEach { return }
                filterNotNull().let {
                    // With both present, destructuring follows array order, giving strategy then
                    // sell; the sell info receives the strategy's modal description before the
                    // dialog gets it.
                    val (strategy, sell) = it
                    val strategyInfo = strategy as StrategyInfo
                    val sellInfo = sell as SellInfo

                    val bundle = Bundle()
                    (sell as SellInfo).modalDescription = (strategy as StrategyInfo).modalDescription
                    bundle.putSerializable(SellInfo::class.java.canonicalName, sell)
                    QStrategyDialog.show(binding.root.context, bundle)
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * With a User argument and no status yet, an auto-refresh is started carrying that user, which
     * onRefresh hands to loginUser; with status already loaded, only the accounts panel is
     * observed again.
     */
    private fun handleArgs() {
        arguments?.run {
            when {
                containsKey(User::class.java.canonicalName) -> {
                    val user = getSerializable(User::class.java.canonicalName) as User?

                    if (loginViewModel.userStatus.value == null) {
                        binding.refreshLayout.setAutoRefresh(true, user)
                    }
                    else {
                        initAccountsPanel(false)
                    }
                }
                else -> {
                    initAccountsPanel(false)
                }
            }
        } ?: run {
            // Without arguments and without status, an auto-refresh starts only for an active
            // user; with status already loaded, the toolbar and panel are refreshed and the header
            // closed with a last-update label.
            if (loginViewModel.userStatus.value == null) {
                if (WApplication.activeUser != null) {
                    binding.refreshLayout.setAutoRefresh(true)
                }
            } else {
                rerfeshToolbar()
                initAccountsPanel(false)
                binding.refreshLayout.stopRefresh(true, 2000, String.format(requireContext().getString(R.string.last_update),
                        DateHelper.formatLastUpdateDate(Date())))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FDashboardBinding.inflate(inflater, container, false)
        // The binding routes every click it wires to onClick below.
        binding.setOnClickListener(this)
        binding.toolbar.elevation = 0F

        // View Pager
        binding.accountPickerL.accountsVP.overScrollMode = View.OVER_SCROLL_NEVER
        // Keeps the adapter's current position in step with the visible account page.
        binding.accountPickerL.accountsVP.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                accountsAdapter?.currentPosition = position
            }
        })

        // Pull-to-refresh is wired only when a user is active; otherwise the layout is disabled.
        if (WApplication.activeUser != null) {
            // Refresh Layout
            val refreshView = RefreshView(binding.root.context)
            refreshView.loadingCallback = this
            binding.refreshLayout.addHeader(refreshView)
            binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(vararg data: Any?) {
                    // The toolbar scroll listener is removed for the duration of a refresh and
                    // re-added by onCancel or by loadingDismissed with height 0.
                    binding.dashboardRV.clearOnScrollListeners()
                    binding.dashboardRV.setPadding(0, 0, 0, UIHelper.getToolbarHeight(context))


                    // With no status value, a full login runs through loginUser; otherwise
                    // fetchStatus requests status again.
                    if (loginViewModel.userStatus.value == null) {
                        // The first refresh datum is used when it is a User, as supplied by
                        // setAutoRefresh in handleArgs; otherwise the active user is logged in.
                        val user = if (data.isEmpty() || data[0] !is User) WApplication.activeUser else data[0] as User

                        user.run {
                            loginUser(user)
                        }
                    } else {
                        fetchStatus()
                    }
                }

                override fun onScroll() {
                    ViewCompat.setElevation(binding.toolbar, 0F)
                    binding.dashboardRV.clearOnScrollListeners()
                }

                override fun onCancel() {
                    // Requires initViews to have created the listener.
                    binding.dashboardRV.addOnScrollListener(dashboardScrollListener!!)
                    binding.dashboardRV.scrollBy(0, -1)
                }

                override fun onLoadMore() {
                }
            })
        } else {
            binding.refreshLayout.setEnabled(false)
        }

        // The behavior is created here, before onActivityCreated, whose setup methods dereference
        // it.
        mBottomSheetBehavior = CustomBottomSheetBehavior.from<View>(binding.accountPickerL.bottomSheet)
        mBottomSheetBehavior?.addBottomSheetCallback(this)

        // GMS is checked first, so a device offering both services takes the GMS branch; a device
        // with neither keeps the layout defaults.
        with(Q) {
            when {
                isGMSAvailable(binding.root.context) -> {
                    binding.notifIV.visibility = View.VISIBLE
                }
                isHMSAvailable(binding.root.context) -> {
                    binding.notifIV.visibility = View.GONE

                    // On the HMS branch the inbox icon is hidden and the campaigns icon is aligned
                    // to the parent's right edge.
                    val layoutParams = binding.siebelIV.layoutParams as carbon.widget.RelativeLayout.LayoutParams
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)

                    binding.siebelIV.layoutParams = layoutParams
                }
                else -> {

                }
            }
        }

        return binding.root
    }

    /**
     * With hide true, a panel not in state 5 is closed, the toolbar refreshed and the pager reset
     * to page 0 unless a fake drag is in progress; the stored users are then observed, with an
     * empty list used when no user is active.
     */
    fun initAccountsPanel(hide: Boolean) {
        if (hide) {
            if (mBottomSheetBehavior!!.state != 5) {
                hideAccountsPanel()
                rerfeshToolbar()
                if (!binding.accountPickerL.accountsVP.isFakeDragging) {
                    binding.accountPickerL.accountsVP.setCurrentItem(0)
                }
            }
        }
        if (accountsAdapter == null) {
            rerfeshToolbar()
        }

        database.userDao().fetchAll().observe(viewLifecycleOwner, { users ->
            val list: List<User>? = if (WApplication.activeUser == null) ArrayList() else users

            // View Pager
            if (accountsAdapter == null || binding.accountPickerL.accountsVP.adapter == null) {
                accountsAdapter = AccountsAdapter(requireContext(), navigationManager, list!!.toMutableList(), 1000)
                // Keeps every other page alive: 3 users give a limit of 2, while 0 or 1 users give
                // 1, because ViewPager2 rejects a limit of 0.
                binding.accountPickerL.accountsVP.offscreenPageLimit = if (list.size > 1) list.size - 1 else 1
                binding.accountPickerL.accountsVP.adapter = accountsAdapter
            } else {
                accountsAdapter?.setData(list!!.toMutableList(), 1000)
            }
            // The slider setup runs on every users emission, after either branch above.
            binding.accountPickerL.pagerContainer.setSimpleSlider(0F, 0.2F, 0.5F)
        })
    }

    fun updateDashboard(dashboardConfig: DashboardConfig) {
        val allItems = dashboardConfig.allItems

        // Each item's widthRatio is its span count out of the manager's 100, so a ratio of 50 puts
        // two items in a row; positions past the item list fall into the catch and get 1 span.
        manager!!.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return try {
                    allItems[position].size.widthRatio
                } catch (e: IndexOutOfBoundsException) {
                    1
                }
            }
        }

        // The first configuration for a view attaches manager and adapter. Later ones only
        // replace the adapter data.
        if (adapter == null || binding.dashboardRV.adapter == null) {
            binding.dashboardRV.layoutManager = manager
            adapter = DashboardAdapter(navigationManager, allItems.toMutableList())
            binding.dashboardRV.adapter = adapter
        } else {
            adapter?.setData(allItems)
        }
    }
    
    fun initDashboard() {
        mBottomSheetBehavior!!.peekHeight = 0
        // Guards against adding the spacing decoration more than once per view, which
        // would stack the spacing.
        if (gridSpacingItemDecoration == null || binding.dashboardRV.itemDecorationCount == 0) {
            // The manager and decoration are recreated together, so the decoration holds the same
            // manager that updateDashboard attaches to the list.
            manager = GLM(activity, 100)
            gridSpacingItemDecoration = GridSpacingItemDecoration(100, spacingInPixels, false, 0, manager!!)
            binding.dashboardRV.addItemDecoration(gridSpacingItemDecoration!!)
        }

        ImageProvider.loadProfileImage(WApplication.activeUser, R.drawable.img_profile_default_edit, binding.accountPickerL.accountSettingsL.profilePicIV)

        // Language code "1" selects the en flag; every other value selects the gr flag.
        if (WApplication.language == "1") {
            binding.accountPickerL.accountSettingsL.setLangImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_en))
        } else {
            binding.accountPickerL.accountSettingsL.setLangImage(ContextCompat.getDrawable(requireContext(), R.drawable.ic_flag_gr))
        }

        // OTP users get no change-password entry; a null active user counts as non-OTP and shows
        // it.
        if (WApplication.activeUser?.isOTP == true) {
            binding.accountPickerL.accountSettingsL.changePassword.root.visibility = View.GONE
        } else {
            binding.accountPickerL.accountSettingsL.changePassword.root.visibility = View.VISIBLE
        }
    }

    fun toggleUsersPanel() {
        // From state 5 the background fades to 0.7 alpha over 500 ms and starts sending its clicks
        // to onClick before the sheet moves to state 3; in any other state the panel is closed
        // instead.
        if (mBottomSheetBehavior!!.state == 5) {
            // Show background
            binding.accountPickerL.backgroundL.setOnClickListener(this)
            ObjectAnimator.ofFloat(binding.accountPickerL.backgroundL, View.ALPHA, 0.7f).setDuration(500).start()
            mBottomSheetBehavior!!.state = 3
        } else {
            hideAccountsPanel()
        }
    }

    fun hideAccountsPanel() {
        // Does nothing when the sheet is already in state 5, so repeated calls don't replay the
        // fade; otherwise it sets state 5, fades the background out and detaches its click
        // handling.
        if (mBottomSheetBehavior!!.state != 5) {
            mBottomSheetBehavior!!.state = 5

            // Hide background
            ObjectAnimator.ofFloat(binding.accountPickerL.backgroundL, View.ALPHA, 0f).setDuration(500).start()
            binding.accountPickerL.backgroundL.setOnClickListener(null)
            binding.accountPickerL.backgroundL.isClickable = false
        }
    }

    fun error(error: WError) {
        // "Login_Other" shows error dialog 18, "14006" goes to the base class's onError, and any
        // other error disables pull-to-refresh, closes the header with the error's message and
        // observes the accounts again.
        if (!UtilitiesHelper.isEmpty(error.code) && error.code.equals("Login_Other")) {
            QDialog.showError(requireContext(), error, 18)
        } else if (!UtilitiesHelper.isEmpty(error.code) && error.code == "14006") {
            super.onError(error)
        } else {
            binding.refreshLayout.setRefreshEnable(false)
            binding.refreshLayout.stopRefresh(false, error.getMessage(binding.refreshLayout.context))
            initAccountsPanel(false)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.changePassword -> {
                navigationManager.CHANGE_PASSWORD(false)
            }

            R.id.changeEmail -> {
                navigationManager.CHANGE_EMAIL()
            }

            R.id.changeLanguage -> {
                QDialog.show(activity, 19)
            }

            R.id.changeCommunicationSettings -> {
                navigationManager.COMMUNICATION_SETTINGS()
            }

            R.id.newsletterRegistration -> {
                navigationManager.NEWSLETTER_REGISTRATION()
            }

            // Both the profile picture and the change-picture entry open the crop screen with the
            // active user attached.
            R.id.profilePicIV, R.id.changePicture -> {
                val intent = Intent(activity, ImageCropActivity::class.java)
                intent.putExtra(User::class.java.canonicalName, WApplication.activeUser)
                activity?.startActivity(intent)
            }

            R.id.fakeL, R.id.bottom_sheet, R.id.closeIV -> {
                hideAccountsPanel()
            }

            R.id.logout -> {
                AnalyticsHelper.logEventWithExtra("Account_Settings", "Account_Logout")
                loginViewModel.logout(navigationManager)
            }

            R.id.thumbIV -> toggleUsersPanel()
            R.id.supportFAB -> startChatFlow()

            R.id.notifIV -> {
                navigationManager.INBOX()
            }

            R.id.siebelIV -> {
                navigationManager.SIEBEL_CAMPAIGNS(campaigns)
            }
            // Ignored until a status has supplied a speed test.
            R.id.speedTestsIV -> speedTest?.run {
                // Work is looked up by the SpeedTestWorker tag; the observer removes itself after
                // its first emission, so each click is decided once.
                val speedWorkInfo = WorkManager.getInstance(v.context).getWorkInfosByTagLiveData("SpeedTestWorker")
                speedWorkInfo.observe(viewLifecycleOwner, { workInfos ->
                    var isRunning = false

                    // Any unfinished work counts as running and shows dialog 27; with none
                    // running, a true terms consent opens scheduling and anything else opens the
                    // terms screen.
                    workInfos.forEach { if (!it.state.isFinished) isRunning = true }
                    if(!isRunning) {
                        if(termsConsent == true)
                            navigationManager.SPEED_TEST_SCHEDULE(this)
                        else
                            navigationManager.SPEED_TEST_TERMS(this)
                    } else {
                        QDialog.show(v.context, 27)
                    }

                    speedWorkInfo.removeObservers(viewLifecycleOwner)
                })
            }

        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // State 4 shows account settings and asks the behavior to lay the sheet out again; state 3
        // shows the accounts title with settings hidden; state 5 hides settings and, while
        // attached to an activity, observes the accounts again.
        when (newState) {
            4 -> {
                binding.accountPickerL.titleTV.setText(R.string.account_settings_title)
                binding.accountPickerL.accountSettingsL.rootL.isClickable = true
                binding.accountPickerL.accountSettingsL.rootL.alpha = 1F
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.VISIBLE

                mBottomSheetBehavior!!.onLayoutChild(binding.rootL, binding.accountPickerL.bottomSheet, 0)
            }
            3 -> {
                binding.accountPickerL.titleTV.setText(R.string.accounts_title)
                binding.accountPickerL.accountSettingsL.rootL.isClickable = false
                binding.accountPickerL.accountSettingsL.rootL.alpha = 0F
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.GONE
            }
            5 -> {
                binding.accountPickerL.accountSettingsL.rootL.isClickable = false
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.GONE
                binding.accountPickerL.titleTV.setText(R.string.accounts_title)

                if (activity != null) {
                    initAccountsPanel(false)
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Settings fade with the slide offset only while the sheet's top is above mAnchorPoint.
        if (bottomSheet.top < mBottomSheetBehavior!!.mAnchorPoint) {
            binding.accountPickerL.accountSettingsL.rootL.alpha = slideOffset
        }
    }

    fun initViews() {
        resources.apply {
            spacingInPixels = getDimensionPixelSize(R.dimen.padding_medium)
            // Places the anchor 348 dp, converted to pixels, above the bottom of the display.
            mBottomSheetBehavior!!.mAnchorPoint = requireActivity().window.windowManager.defaultDisplay.height - UIHelper.dp2px(this, 348)
        }

        dashboardScrollListener = DashboardScrollListener(binding.toolbar)
    }

    override fun loadingDismissed(height: Int) {
        // The list's bottom padding tracks the header height negatively; at height 0 any old
        // listeners are cleared first, so the toolbar scroll listener is attached only once.
        binding.dashboardRV.setPadding(0, 0, 0, -height)
        if (height == 0) {
            binding.dashboardRV.clearOnScrollListeners()
            binding.dashboardRV.addOnScrollListener(dashboardScrollListener!!)
            binding.dashboardRV.scrollBy(0, -1)
        }
    }

    // region EventBus

    @Subscribe
    fun onDashboardEvent(event: DashboardEvent) {
        // Type 1006 repeats the login for the active user; type 1001 fills account settings with
        // the active user's title and subtitle and moves the sheet to state 4; other types are
        // ignored.
        when (event.type) {
            1006 -> loginUser(WApplication.activeUser)
            1001 -> {
                binding.accountPickerL.accountSettingsL.msisdnTV.text = WApplication.activeUser!!.subtitle
                binding.accountPickerL.accountSettingsL.usernameTV.text = WApplication.activeUser!!.title
                mBottomSheetBehavior!!.state = 4
                binding.accountPickerL.accountSettingsL.rootL.visibility = View.VISIBLE
                AnalyticsHelper.logScreenWithExtra("Account_Settings", extraData)
            }
            else -> {

            }
        }
    }

    @Subscribe
    fun onDashboardScrollEvent(dashboardScrollEvent: DashboardScrollEvent?) {
        // Scroll-to-top requests print any exception instead of rethrowing it.
        try {
            binding.dashboardRV.smoothScrollToPosition(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // region View Helpers

    fun rerfeshToolbar() {
        // Shows the toolbar thumbnail with the active user's picture, falling back to
        // img_profile_default.
        binding.thumbIV.visibility = View.VISIBLE
        ImageProvider.loadProfileImage(WApplication.activeUser, R.drawable.img_profile_default, binding.thumbIV)
    }

    fun fetchStatus() {
        // Does nothing without an active user.
        if (WApplication.activeUser != null) {
            loginViewModel.fullStatus()
        }
    }

    fun loginUser(user: User?) {
        // Clearing userStatus first makes onRefresh and handleArgs treat status as not loaded
        // until the new response arrives; the bundles view model is cleaned as well.
        loginViewModel.userStatus.value = null
        bundlesViewModel.clean()

        // OTP users fetch status directly; others log in with their stored user name and password.
        user!!.run {
            if (isOTP) {
                loginViewModel.fullStatus()
            } else {
                loginViewModel.credentialsLogin(userName, password!!)
            }
        }
    }

    override fun onInboxUpdate(messages: ArrayList<InboxMessage>, numberOfUnread: Long, error: OpalError?) {
        // The unread count is shown only on GMS devices; HMS devices always show 0 and other
        // devices keep the previous value.
        with(Q) {
            when {
                isGMSAvailable(binding.root.context) -> {
                    binding.inboxUnread = numberOfUnread.toInt()
                }
                isHMSAvailable(binding.root.context) -> {
                    binding.inboxUnread = 0
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view takes focus so its key listener receives the back key.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requireView().setOnKeyListener { _, keyCode, keyEvent ->
            val focused = fm!!.backStackEntryCount == 1
            // Back is consumed only when this fragment is the sole back-stack entry and the sheet
            // is in state 4 or 3, in which case it closes the panel; otherwise the event passes
            // on.
            if (focused && keyEvent.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                if (mBottomSheetBehavior != null && mBottomSheetBehavior!!.state == 4) {
                    hideAccountsPanel()
                    true
                } else if (mBottomSheetBehavior!!.state == 3) {
                    hideAccountsPanel()
                    true
                } else {
                    false
                }
            } else false
        }
    }

    // endregion

    // endregion

    override fun onDestroy() {
        // Ends the EventBus registration from onCreate and the inbox subscription made on status
        // success.
        EventBus.getDefault().unregister(this)
        OpalInbox.unsubscribe(this)

        super.onDestroy()
    }
}
