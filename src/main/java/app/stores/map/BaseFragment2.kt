/*
 * Gives subclass fragments a shared loading and error overlay, keyboard hiding on touch, screen
 * analytics and a deep-link navigator. The constructor takes the database from the application
 * component. onActivityCreated then records the activity's fragment manager, builds the navigator,
 * logs screenName, stores the root view as rootGroup and wires keyboard hiding through the whole
 * view tree. attachLoadingView inserts one LoadingView into rootGroup on first use, and
 * showLoading, showError and onDataSuccess then toggle it. Subclasses supply renderData for
 * results and onErrorType for overlay errors. onDestroyView drops the overlay so the next view
 * gets a fresh one.
 */
package app.stores.map

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.accountswitch.ActionDialogFragment
import app.deeplink.DeepLinkNavigator
import app.di.AppComponent
import co.syvitro.android.wind.q.util.helper.UIHelper
import app.util.StringUtils
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.view.LoadingView
import co.syvitro.opal.sdk.analytics.OpalAnalytics

abstract class BaseFragment2 : Fragment(), LoadingView.LoadingListener {

    /**
     * Set in onActivityCreated from the host activity and null before then.
     */
    var activityFragmentManager: FragmentManager? = null
    @JvmField var loadingView: LoadingView? = null
    /**
     * Assigned in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navigationManager: DeepLinkNavigator
    /**
     * Subclasses set this before calling super.onActivityCreated, where a non-empty value is
     * logged as the screen name together with analyticsParams.
     */
    @JvmField var screenName: String? = null
    /**
     * The fragment's root view, set in onActivityCreated; attachLoadingView adds the overlay to
     * it, so it must not run before then.
     */
    var rootGroup: ViewGroup? = null
    lateinit var database: WDatabase
    @JvmField var analyticsParams: HashMap<String, Any> = HashMap()

    /**
     * Runs at construction, so database is available before any lifecycle callback.
     */
    init {
        // Pull the injected dependencies from the application component
        val component = WApplication.component as AppComponent
        component.configProvider.get()
        database = component.databaseProvider.get()
        component.helperProvider.get()
    }

    abstract fun onErrorType(reason: Int)
    open fun onRefresh() {}
    abstract fun renderData(data: WModel?)

    /**
     * LoadingListener callback from the overlay; only the error's numeric type reaches the
     * subclass.
     */
    override fun onError(error: WError) {
        onErrorType(error.type)
    }

    /**
     * Clearing loadingView makes attachLoadingView build a new overlay for the next view instead
     * of reusing one attached to the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loadingView = null
        onRefresh()
    }

    /**
     * Walks the view tree depth first: each view that is not an EditText gets a touch listener
     * that hides the soft keyboard for the focused view, and containers then recurse into each
     * child. Returning false leaves the touch to the view's own handling, and EditText views are
     * skipped so touching a field doesn't dismiss the keyboard it needs. The argument must not be
     * null.
     */
    fun bindKeyboardHiding(v: View?) {
        if (v !is EditText) {
            v!!.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    try {
                        requireActivity().currentFocus?.let { view ->
                            val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    } catch (ignore: Exception) {}
                    return false
                }
            })
        }
        if (v is ViewGroup) {
            val count = v.childCount
            for (i in 0 until count) {
                bindKeyboardHiding(v.getChildAt(i))
            }
        }
    }


    /**
     * A null error becomes a generic WError built from an empty Exception. Every error goes to the
     * inline overlay except one whose code is the string "14006" outside a LoginFragment. That one
     * opens an ActionDialogFragment with fade animations on the activity's support fragment
     * manager, which requires the context to be a BaseActivity. Any Exception on either path is
     * swallowed.
     */
    open fun showError(err: WError?) {
        var error = err
        try {
            if (error == null) {
                error = WError(Exception())
            }
            if (StringUtils.isEmpty(error.code) || error.code != "14006" || this is LoginFragment) {
                attachLoadingView()
                loadingView!!.setupError(error)
                return
            }
            val fragmentActivity: Context? = context
            if (fragmentActivity != null) {
                val args = Bundle()
                args.putSerializable(WError::class.java.canonicalName, error)
                args.putInt("EXTRA_TYPE", 16)
                val actionDialog = ActionDialogFragment()
                actionDialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
                actionDialog.setArguments(args)
                val supportFragmentManager = (fragmentActivity as BaseActivity).getSupportFragmentManager()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                actionDialog.show(transaction, ActionDialogFragment::class.java.canonicalName)
            }
        } catch (ignore: Exception) {}
    }

    /**
     * Makes sure the overlay exists, then shows its loading section and hides its error section.
     */
    open fun showLoading() {
        attachLoadingView()
        loadingView!!.visibility = View.VISIBLE
        loadingView!!.binding.loadingL.setVisibility(View.VISIBLE)
        loadingView!!.binding.errorL.setVisibility(View.GONE)
    }

    open fun onDataSuccess(data: WModel?) {
        try {
            // The overlay exists only if loading or an error was shown earlier. An exception from
            // renderData is shown as an error through showError.
            if (loadingView != null) {
                loadingView!!.visibility = View.GONE
            }
            renderData(data)
        } catch (e: Exception) {
            showError(WError(e))
        }
    }

    /**
     * Shows the soft keyboard for whichever view has focus; with no focused view, or with the
     * fragment detached, nothing happens.
     */
    fun showKeyboard() {
        try {
            requireActivity().currentFocus?.let { view ->
                val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        } catch (ignore: Exception) {}
    }

    /**
     * Creates the overlay once and reuses it afterwards; each call ends with it visible. The top
     * offset comes from the first of headerL and toolbarL found in rootGroup.
     */
    fun attachLoadingView() {
        if (loadingView == null) {
            loadingView = LoadingView(activity)
            val view: View? = if (rootGroup!!.findViewById<View>(R.id.headerL) != null) {
                rootGroup!!.findViewById<View>(R.id.headerL)
            } else if (rootGroup!!.findViewById<View>(R.id.toolbarL) != null) {
                rootGroup!!.findViewById<View>(R.id.toolbarL)
            } else {
                null
            }
            if (view != null) {
                // For a ConstraintLayout header the top margin is three quarters of the window
                // width, e.g. a 1080 px decor view gives 810 px.
                if (view is ConstraintLayout) {
                    val window = requireActivity().window
                    val decorWidth = window.decorView.measuredWidth
                    val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.setMargins(0, (decorWidth * 0.75).toInt(), 0, 0)
                    loadingView!!.setLayoutParams(params)
                } else {
                    UIHelper.digitsPattern
                    // Measuring with 0, 0 is an unspecified spec, so the header reports its
                    // natural height, which becomes the top margin.
                    view.measure(0, 0)
                    val measuredHeight = view.getMeasuredHeight()
                    val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    params.setMargins(0, measuredHeight, 0, 0)
                    loadingView!!.setLayoutParams(params)
                }
            } else if (rootGroup!!.getId() == R.id.tabContentL) {
                loadingView!!.setLayoutParams(rootGroup!!.layoutParams)
                UIHelper.digitsPattern
                rootGroup!!.measure(0, 0)
                loadingView!!.setMinimumHeight(rootGroup!!.measuredHeight)
                loadingView!!.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.header_height) - UIHelper.getToolbarHeight(getContext()))
            }
            rootGroup!!.addView(loadingView)
            // Registers this fragment as the overlay's LoadingListener.
            loadingView!!.setLoadingListener(this)
        }
        loadingView!!.visibility = View.VISIBLE
    }


    /**
     * Order matters here: the navigator must exist before subclasses use it, and rootGroup is set
     * only here, so overlays and keyboard hiding work only after this has run. Failures from
     * analytics logging are ignored.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activityFragmentManager = requireActivity().supportFragmentManager
        navigationManager = DeepLinkNavigator.create(requireContext(), requireActivity().supportFragmentManager)
        if (!StringUtils.isEmpty(screenName)) {
            try {
                OpalAnalytics.logScreen(screenName, analyticsParams)
            } catch (ignored: Exception) {}

        }
        // The fragment's root view must be a ViewGroup, or this cast throws.
        rootGroup = requireView() as ViewGroup
        bindKeyboardHiding(requireView())
        // A clickable root consumes taps on empty areas, so they don't reach views underneath the
        // fragment.
        requireView().setClickable(true)
    }

    /**
     * Runs once when the class loads, before any instance exists, and turns on vector drawables
     * from resources for the whole app.
     */
    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
