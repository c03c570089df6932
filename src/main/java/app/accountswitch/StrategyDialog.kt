/*
 * Shows a card offering two actions built from a SellInfo passed in the fragment arguments.
 * onCreate reads the model, onCreateView fills the binding and tags the two rows, and onClick
 * picks an action by reading those tags back. The second row (tag "1") leads to the top-up home
 * tab; the first row (tag "2") opens a SIM order deep link. The navigator is created in onAttach,
 * so clicks depend on attach having run first.
 */
package app.accountswitch

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import app.deeplink.DeepLinkNavigator
import app.ui.binding.ClickableCardBinding
import app.threading.StringUtils
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import java.net.URLEncoder
import l.q.a.u_2

/**
 * Dialog presenting a strategy offer with top-up and SIM order actions.
 */
class StrategyDialog : BaseScreen(), View.OnClickListener {

    /**
     * Stays null when the arguments lack the SellInfo key; onCreateView then shows empty title
     * text and loads no left icon.
     */
    var model: WModel? = null
    lateinit var navigator: DeepLinkNavigator
    lateinit var binding: ClickableCardBinding

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        navigator = DeepLinkNavigator(activity,requireFragmentManager())
    }

    /**
     * yesB marks the card expanded, then dismisses and opens the top-up tab if the second row
     * carries tag "1". noB dismisses first, then opens the SIM order link if the first row carries
     * tag "2".
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.yesB -> {
                binding.expanded = true
                when(binding.secondRow.root.getTag() as String) {
                    "1" -> {
                        dismiss()
                        navigator.navigateToHomeTab(R.id.action_topup)
                    }
                }
            }
            R.id.noB -> {
                dismiss()
                when(binding.firstRow.root.getTag() as String) {
                    "2" -> {
                        // Each SellInfo field is URL-encoded with the platform default charset
                        // before it goes into the SIM order URI.
                        val sellInfo = model as SellInfo
                        val uri = DeepLinkNavigator.buildSimOrderUri(
                                URLEncoder.encode(sellInfo.strategyOfferId),
                                URLEncoder.encode(sellInfo.title),
                                URLEncoder.encode(sellInfo.subTitle),
                                URLEncoder.encode(sellInfo.mobileSmallOfferIcon),
                                URLEncoder.encode(sellInfo.clarificationsUrl)
                            ).toString()
                        navigator.handleDeepLinkString(uri,null)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // The argument key is SellInfo's canonical class name, so the caller must store the model
        // under that same key.
        if (args != null && args.containsKey(SellInfo::class.java.canonicalName!!)) {
            model = args.getSerializable(SellInfo::class.java.canonicalName!!) as SellInfo?
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog has no title, is not cancelled by touches outside it, and spans the full
        // width with content height.
        val dialog = Dialog(requireActivity(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ClickableCardBinding.inflate(inflater, container, false)
        binding.onCardClickListener = this

        val sellInfo = model as SellInfo?

        binding.iconView.setImageResource(R.drawable.img_strategy_bg)

        // Language code "2" selects the _en logo; every other value uses the _gr logo.
        val rightImg = if (WApplication.language == "2") R.drawable.img_strategy_logo_en else R.drawable.img_strategy_logo_gr

        binding.rightIcon.setImageResource(rightImg)

        val leftIcon = sellInfo?.mobileSmallOfferIcon

        val img = binding.leftIcon

        // The left icon is loaded only when the SellInfo has a non-empty icon value; loader
        // exceptions leave the view unchanged.
        if (!StringUtils.isNullOrEmpty(leftIcon)) {
            try {
                val loader = u_2.d().g(leftIcon)
                loader.d = true
                loader.a()
                loader.c = true
                loader.e(img, null)
            } catch (e: Exception) {
                //ignore
            }

        }

        binding.titleText.text = sellInfo?.modalDescription ?: ""

        // The tags are read back in onClick to pick the action
        binding.secondRow.root.tag = "1"

        binding.firstRow.root.tag = "2"

        binding.secondRow.label = getString(R.string.top_up)

        binding.firstRow.label = getString(R.string.order_sim_title)

        return binding.root
    }

    /**
     * Adds the fragment with container id 0 and commits directly. An IllegalStateException, such
     * as one from committing after state is saved, is swallowed and the dialog is simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(0, this, tag)
            ft.commit()
        } catch (e: IllegalStateException) {
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
