/*
 * Shows an info screen built from the fragment's arguments: a header image, a toolbar title, body
 * text and an optional button that opens a deep link. onCreateView inflates the binding, sets up
 * back navigation and hides the button. Later, onActivityCreated reads the arguments and fills the
 * views, so binding must already exist by then. Missing arguments, or any exception while applying
 * them, shows the fallback header and reports a no-data error.
 */
package co.syvitro.android.wind.q.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.FGenericInfoBinding
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.support.utils.helper.TypefaceHelper
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class GenericInfoFragment : MainFragment(), View.OnClickListener {

    lateinit var binding: FGenericInfoBinding

    var title: String? = null

    var text: String? = null

    var image: String? = null

    var action: String? = null

    var actionTitle: String? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleArgs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FGenericInfoBinding.inflate(inflater, container, false)
        binding.setOnClickListener(this)
        initToolbar()
        // The button stays hidden until initButton, called from handleArgs through initView, finds
        // a non-empty action.
        binding.buttonL.root.isVisible = false
        return binding.root
    }

    private fun handleArgs() {
        val args = arguments
        if (args != null) {
            try {
                if (args.containsKey("image")) {
                    image = args.getString("image")
                    setImage()
                }
                if (args.containsKey("title")) {
                    title = args.getString("title")
                    setTitle()
                }
                if (args.containsKey("text")) {
                    text = args.getString("text")
                }
                if (args.containsKey("action")) {
                    action = args.getString("action")
                    // The label key is read only when "action" is present, and its lowercase
                    // spelling differs from the field name.
                    actionTitle = args.getString("actiontitle")
                }
                // This runs even when no key matched; the body text is then null and the button
                // stays hidden.
                initView()
            } catch (e: Exception) {
                showError()
            }
        } else {
            showError()
        }
    }

    private fun showError() {
        binding.header.setImageResource(R.drawable.img_inner_popover)
        super.onError(NoDataException.init(0))
    }

    fun initView() {
        initButton()
        // The "text" argument fills titleTV, while the "title" argument goes to the toolbar in
        // setTitle.
        binding.titleTV.text = text
        if (!UtilitiesHelper.isEmpty(action)) {
            binding.buttonL.setTitle(if (UtilitiesHelper.isEmpty(actionTitle)) getString(R.string.cont) else actionTitle)
        }
    }

    fun setImage() {
        // The same drawable serves as both placeholder and error image, so a failed load looks the
        // same as the default header.
        ImageProvider.loadImage(image, R.drawable.img_inner_popover, R.drawable.img_inner_popover, binding.header)
    }

    fun initButton() {
        if (!UtilitiesHelper.isEmpty(action)) {
            binding.buttonL.root.isVisible = true
            // With action "x" and actionTitle null or empty, the label falls back to
            // R.string.cont.
            binding.buttonL.setTitle(if (UtilitiesHelper.isEmpty(actionTitle)) getString(R.string.cont) else actionTitle)
        } else {
            binding.buttonL.root.isVisible = false
        }
    }

    private fun initToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)
        // Back pops the host activity's back stack; it does nothing if the fragment has no
        // activity.
        binding.toolbar.setNavigationOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        binding.toolbar.navigationContentDescription = getString(R.string.back)
    }

    private fun setTitle() {
        val tp = TypefaceHelper[activity, "fonts/Manrope-Bold.ttf"]
        binding.collapsingToolbar.setCollapsedTitleTypeface(tp)
        binding.collapsingToolbar.setExpandedTitleTypeface(tp)
        binding.toolbar.title = title
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Only a click on the actionB view reacts, and a deep-link failure is reported through
            // onError with no reason code.
            R.id.actionB ->
                try {
                    navigationManager.handleDeepLink(action, null)
                } catch (e: Exception) {
                    super.onError()
                }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(arguments: Bundle?) = GenericInfoFragment().apply {
            // A null bundle is stored as-is, and handleArgs then shows the error state.
            this.arguments = arguments
        }
    }
}
