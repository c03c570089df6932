/*
 * Shows a full-width modal offer built from a SellInfo passed in the fragment arguments, with a
 * top-up button and an order-SIM button. The companion creates the instance, applies the dialog
 * style and arguments, and adds it through a fade-animated transaction. onAttach builds the
 * NavigationManager, onCreate reads the SellInfo into model, and onCreateView inflates the binding
 * and fills it. Each button's root view carries an action code in its tag, and onClick reads that
 * tag back to choose between starting top-up and opening an order-SIM deep link built from the
 * model's fields.
 */
package co.syvitro.android.wind.q.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.SellInfo
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.activity.BaseActivity
import co.syvitro.android.wind.q.databinding.FDialogStrategyBinding
import co.syvitro.android.wind.q.navigation.NavigationManager
import co.syvitro.android.wind.q.util.helper.ImageProvider
import java.net.URLEncoder

class QStrategyDialog : MainDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView and dereferenced with !! everywhere, so initView and onClick must only
     * run after inflation.
     */
    var binding: FDialogStrategyBinding? = null
    /**
     * Holds the SellInfo from the arguments. It stays null when the arguments lack it, and
     * initView then shows an empty title and no image.
     */
    var model: WModel? = null

    var navigationManager: NavigationManager? = null

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state. An
     * IllegalStateException from the transaction is ignored, and the dialog is then simply not
     * shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this@QStrategyDialog, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Created here, before onCreate and before any click, so onClick can dereference
        // navigationManager.
        navigationManager = NavigationManager(activity, requireFragmentManager())
    }

    private fun handleArgs() {
        val arguments = arguments
        // The key is SellInfo's canonical class name. model is only assigned when that key is
        // present; otherwise it keeps its value, which is null on a fresh instance.
        if (arguments?.containsKey(SellInfo::class.java.canonicalName) == true) {
            model = arguments.getSerializable(SellInfo::class.java.canonicalName) as SellInfo?
        }
    }

    private fun initView() {
        val sellInfo = model as SellInfo?

        /*
         * Show background and logo.
         */
        binding!!.bgIV.setImageResource(R.drawable.img_strategy_bg)
        // When WApplication.language equals "2", the _en logo is used; any other value picks the
        // _gr logo.
        val logoResource =
            if (WApplication.language == "2") R.drawable.img_strategy_logo_en else R.drawable.img_strategy_logo_gr
        binding!!.logoIV.setImageResource(logoResource)

        /*
         * Show image.
         */
        val url = sellInfo?.mobileSmallOfferIcon
        // A null or empty URL makes loadImage skip loading, leaving imageIV as laid out.
        ImageProvider.loadImage(url, binding!!.imageIV)

        /*
         * Show title.
         */
        binding!!.titleTV.text = sellInfo?.modalDescription ?: ""

        // These tags are read back in onClick, and each button acts only when its tag matches the
        // expected action code.
        binding!!.yesB.root.tag = ACTION_TOP_UP
        binding!!.noB.root.tag = ACTION_ORDER_SIM
        binding!!.yesB.setTitle(getString(R.string.top_up))
        binding!!.noB.setTitle(getString(R.string.order_sim_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle arguments.
        handleArgs()
    }

    /**
     * Uses the theme set by setStyle in newInstance. Touches outside do not cancel the dialog, and
     * the window fills the width while wrapping its content height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), theme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FDialogStrategyBinding.inflate(inflater, container, false)
        binding!!.setOnClickListener(this)

        // Init view.
        initView()
        return binding!!.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.yesB -> {
                // loading is raised before the tag is checked, so it is set on every click of
                // yesB.
                binding!!.loading = true

                val action = binding!!.yesB.root.tag as String
                if (action == ACTION_TOP_UP) {
                    dismiss()
                    navigationManager!!.TOPUP()
                }
            }

            R.id.noB -> {
                // The dialog is dismissed before the tag is read, on every click of noB.
                dismiss()

                val action = binding!!.noB.root.tag as String
                if (action == ACTION_ORDER_SIM) {
                    // Requires model to hold a SellInfo. Each field is encoded with the
                    // one-argument URLEncoder.encode, which uses the platform default charset,
                    // before going into the order-SIM URI that handleDeepLink opens.
                    val sellInfo: SellInfo = model as SellInfo
                    val orderSimUrl = NavigationManager.getOrderSIMUri(
                        URLEncoder.encode(sellInfo.strategyOfferId),
                        URLEncoder.encode(sellInfo.title),
                        URLEncoder.encode(sellInfo.subTitle),
                        URLEncoder.encode(sellInfo.mobileSmallOfferIcon),
                        URLEncoder.encode(sellInfo.clarificationsUrl)
                    ).toString()
                    navigationManager!!.handleDeepLink(orderSimUrl, null)
                }
            }
        }
    }

    companion object {
        /**
         * Action codes stored in the button tags; only their equality is compared.
         */
        const val ACTION_TOP_UP = "1"
        const val ACTION_ORDER_SIM = "2"

        @JvmStatic
        fun newInstance(args: Bundle?): QStrategyDialog {
            val dialog = QStrategyDialog()
            // setStyle has to run before the dialog is created, so it is applied right after
            // construction.
            dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle)
            dialog.arguments = args
            return dialog
        }

        @JvmStatic
        fun show(context: Context?, args: Bundle?) {
            // A null context shows nothing, and any other context must be a BaseActivity because
            // of the cast below. Null args become an empty Bundle, which leaves model null.
            if (context != null) {
                val bundle = args ?: Bundle()
                val dialog = newInstance(bundle)
                // Passing a transaction selects the show(FragmentTransaction, String) overload,
                // not the FragmentManager override above. The fade animations cover enter, exit,
                // pop-enter and pop-exit.
                dialog.show(
                    (context as BaseActivity).supportFragmentManager.beginTransaction()
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out),
                    QStrategyDialog::class.java.canonicalName
                )
            }
        }
    }
}
