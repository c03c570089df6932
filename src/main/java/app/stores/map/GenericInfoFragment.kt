/*
 * Shows an info screen from fragment arguments: an optional header image, a toolbar title, body
 * text and an optional action button. onCreateView inflates the binding and hides the button.
 * onActivityCreated, which the fragment lifecycle calls afterwards, reads the arguments and then
 * calls bindViews. A button click hands the stored action to the navigator.
 */
package app.stores.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.font.FontLoader
import app.threading.StringUtils
import app.ui.binding.ToolbarBaseBinding
import app.ui.profileimage.ProfileImageLoader
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException

class GenericInfoFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; any use before that throws because the property is lateinit.
     */
    lateinit var binding: ToolbarBaseBinding

    /**
     * Filled from the arguments; a non-empty action is what makes the button visible.
     */
    var title: String? = null
    var imageUrl: String? = null
    var action: String? = null
    var text: String? = null
    var actionTitle: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            // Any exception while reading arguments or binding views goes to showError, and fields
            // set before the failure stay set.
            try {
                if (it.containsKey("image")) {
                    imageUrl = it.getString("image")

                    ProfileImageLoader.loadUrlWithPlaceholder(
                        imageUrl,
                        R.drawable.img_inner_popover,
                        R.drawable.img_inner_popover,
                        binding.header
                    )
                }
                if (it.containsKey("title")) {
                    title = it.getString("title")
                    applyTitleStyle()
                }
                if (it.containsKey("text")) {
                    text = it.getString("text")
                }
                if (it.containsKey("action")) {
                    action = it.getString("action")
                    // Read only when "action" is present; a missing "actiontitle" gives null, so
                    // bindViews falls back to the default label.
                    actionTitle = it.getString("actiontitle")
                }

                bindViews()
            } catch (e: Exception) {

                showError()
            }
        } ?: run {
            showError()
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.buttonL -> {
                try {
                    navigator().handleAction(action, null)
                } catch (e: Exception) {
                    // A failing action reports a failure with no exception attached.
                    showFailure(null)
                }
            }
        }
    }

    override fun onRefresh() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarBaseBinding.inflate(inflater, container, false)
        binding.clickListener = this
        binding.toolbar.setNavigationIcon(R.drawable.btn_back_white)
        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this))
        // Stays hidden until bindViews sees a non-empty action.
        binding.buttonL.root.visibility = View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * For example, action "x" with a null actionTitle shows the button labelled R.string.cont; an
     * empty or null action hides it.
     */
    fun bindViews() {
        if (!StringUtils.isEmpty(action)) {
            binding.buttonL.root.visibility = View.VISIBLE
            binding.buttonL.title =
                if (StringUtils.isEmpty(actionTitle)) getString(R.string.cont) else actionTitle

        } else {
            binding.buttonL.root.visibility = View.GONE
        }
        // A null text clears the body view.
        binding.titleTV.text = text

        if (!StringUtils.isEmpty(action)) {

            binding.buttonL.title =
                if (StringUtils.isEmpty(actionTitle)) getString(R.string.cont) else actionTitle
        }

    }

    fun applyTitleStyle() {
        // Loads the font from the assets path, and uses it for both the collapsed and the expanded
        // title.
        val typeface = FontLoader.load(activity, "fonts/averta_semibold.otf")
        binding.collapsingToolbar.setCollapsedTitleTypeface(typeface)
        binding.collapsingToolbar.setExpandedTitleTypeface(typeface)
        binding.toolbar.title = title
    }

    fun showError() {
        // Resets the header to the same placeholder used while the image loads.
        binding.header.setImageResource(R.drawable.img_inner_popover)
        showFailure(NoDataException.fromType(0))
    }


}
