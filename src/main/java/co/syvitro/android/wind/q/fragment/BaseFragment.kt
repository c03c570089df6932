/*
 * Gives each screen fragment shared plumbing: injection at construction, screen logging, keyboard
 * dismissal on touch, and a LoadingView overlay for progress, errors and retry. Subclasses call
 * beginLoading, then onSuccess or onError. onSuccess hides the overlay and hands the data to
 * onComplete, onError shows either a dialog or the overlay's error state, and a retry tap comes
 * back through onRetry. The overlay needs the root ViewGroup captured in onActivityCreated, and it
 * is dropped in onDestroyView.
 */
package co.syvitro.android.wind.q.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import co.syvitro.android.wind.common.AppExecutors
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.database.WDatabase
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.AnalyticsHelper
import co.syvitro.android.wind.q.util.helper.UIHelper
import co.syvitro.android.wind.q.util.helper.UserHelper
import co.syvitro.android.wind.q.view.LoadingView
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

import javax.inject.Inject

import kotlin.jvm.JvmField

abstract class BaseFragment : Fragment(), LoadingView.LoadingListener {
  lateinit var navigationManager: NavigationManager
  @Inject lateinit var appExecutors: AppExecutors
  @Inject lateinit var database: WDatabase
  @JvmField var loadingView: LoadingView? = null
  var fm: FragmentManager? = null
  private var viewGroup: ViewGroup? = null
  @JvmField var screenName: String? = null
  @JvmField var extraData: HashMap<String, Any> = HashMap()
  @Inject lateinit var userHelper: UserHelper

  companion object {
    init {
      // Runs once when the class loads, before any instance exists, and enables vector drawables
      // from resources for all fragments.
      AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }
  }

  init {
    // Runs in the constructor, so the application component must already be built before any
    // fragment is created.
    WApplication.applicationComponent.inject(this)
  }

  abstract fun onComplete(data: WModel?)
  abstract fun init()
  abstract fun onRetry(reason: Int)

  @Deprecated("Deprecated in Java")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    this.fm = requireActivity().supportFragmentManager
    this.navigationManager =
        NavigationManager(requireContext(), requireActivity().supportFragmentManager)

    logScreen()
    // Stored for addLoadingView, which dereferences it with !!, so loading and error states can
    // only be shown after this point.
    viewGroup = requireView() as ViewGroup

    this.setupUI(requireView())
    requireView().isClickable = true
  }

  fun logScreen() {
    if (!UtilitiesHelper.isEmpty(this.screenName)) AnalyticsHelper.logScreenWithExtra(screenName,
        extraData)
  }

  fun setupUI(v: View?) {
    // Each view other than an EditText hides the keyboard on touch and returns false, so the touch
    // still reaches the view. The call recurses into every child of a ViewGroup, so touching an
    // EditText keeps its focus and keyboard.
    if (v !is EditText) {
      v!!.setOnTouchListener { _, _ ->
        this@BaseFragment.hideKeyboard()
        false
      }
    }
    if (v is ViewGroup) for (i in 0 until v.childCount) setupUI((v as ViewGroup).getChildAt(i))
  }

  fun hideKeyboard() {
    try {
      val view = requireActivity().currentFocus
      if (view != null) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
      }
    } catch (ignored: Exception) {
    }
  }

  fun showKeyboard() {
    try {
      val view = requireActivity().currentFocus
      if (view != null) {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
      }
    } catch (ignored: Exception) {
    }

  }

  open fun onError() {
    this.onError(null)
  }

  /**
   * Called every time there is an error fetching the data from the local or
   * the network.
   */
  open fun onError(err: WError?) {
    try {
      val error = err ?: WError(Exception())
      // Code 14006 goes to a dialog instead of the overlay, except on LoginFragment; any exception
      // in this block, including one from a still-null viewGroup, is swallowed.
      if (!UtilitiesHelper.isEmpty(error.code) && error.code == "14006" && this !is LoginFragment) {
        QDialog.showError(context, error, 16)
      } else {
        addLoadingView()
        this.loadingView!!.setupError(error)
      }
    } catch (ignored: Exception) {
    }

  }

  /**
   * Hides the loading view and passes the loaded data on to onComplete.
   */
  open fun onSuccess(data: WModel?) {
    // An exception thrown by onComplete is shown as an error through onError.
    try {
      if (this.loadingView != null) this.loadingView!!.hide()
      onComplete(data)
    } catch (e: Exception) {
      onError(WError(e))
    }

  }

  open fun beginLoading() {
    addLoadingView()
    this.loadingView!!.beginLoading()
  }

  fun addLoadingView() {
    // The overlay is built and added once per view; onDestroyView clears it so a recreated view
    // gets a new one, and later calls only show it again.
    if (this.loadingView == null) {
      this.loadingView = LoadingView(activity)

      val heroLayout: View? =
        when {
          this.viewGroup!!.findViewById<View>(R.id.headerL) != null -> this.viewGroup!!.findViewById<View>(
            R.id.headerL
          )
          this.viewGroup!!.findViewById<View>(R.id.toolbarL) != null -> this.viewGroup!!.findViewById<View>(
            R.id.toolbarL
          )
          else                                                        -> null
        }

      if (heroLayout != null) {
        if (heroLayout is ConstraintLayout) {
          // Under a ConstraintLayout header, the overlay starts three quarters of the window width
          // down: a 1080-pixel-wide decor view gives an 810-pixel top margin.
          val height =
            (requireActivity().window.decorView.measuredWidth * 0.75).toInt()
          val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT)
          params.setMargins(0, height, 0, 0)
          this.loadingView!!.layoutParams = params
        } else {
          // Any other kind of header pushes the overlay down by the header's own height.
          val height = UIHelper.getHeightOfView(heroLayout)
          val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
              RelativeLayout.LayoutParams.MATCH_PARENT)
          params.setMargins(0, height, 0, 0)
          this.loadingView!!.layoutParams = params
        }
      } else if (this.viewGroup!!.id == R.id.tabContentL) {
        this.loadingView!!.layoutParams = this.viewGroup!!.layoutParams
        this.loadingView!!.minimumHeight = UIHelper.getHeightOfView(this.viewGroup)
        // The bottom padding is the header dimension minus the toolbar height, so 200 and 56
        // pixels give a bottom pad of 144.
        val pad = resources.getDimensionPixelSize(R.dimen.header_height) - UIHelper.getToolbarHeight(context)
        this.loadingView!!.setPadding(0, 0, 0, pad)
      }

      this.viewGroup!!.addView(this.loadingView)
      // Registering the fragment as listener routes retry taps to onRetryClick.
      this.loadingView!!.setLoadingListener(this)
    }

    this.loadingView!!.show()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    this.loadingView = null
  }

  override fun onRetryClick(error: WError) {
    // Only the error's type reaches the subclass.
    this.onRetry(error.type)
  }

  fun setErrorButtonText(text: String?) {
    if (this.loadingView != null) this.loadingView!!.setButtonText(text)
  }
}
