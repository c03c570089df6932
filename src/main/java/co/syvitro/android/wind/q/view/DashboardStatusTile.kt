/*
 * Dashboard tile that shows a user's balance Status and an image built from a configuration Item.
 * init() creates the binding first, and both the item setter and the status accessors depend on
 * it, so an item passed to the constructor is bound by init() rather than by its setter. Once
 * attached, the tile observes the activity-scoped LoginViewModel's userStatus. A success clears
 * the tile, then, if a status is present, fills it and fades the text in; any other response just
 * clears it. setImage rebuilds the image area from the item: one aligned icon, or else a stack of
 * parallax layers, each loaded remotely with a local drawable as fallback.
 */
package co.syvitro.android.wind.q.view

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.percentlayout.widget.PercentRelativeLayout
import carbon.widget.FrameLayout
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.configuration.model.Icon
import co.syvitro.android.wind.common.configuration.model.Item
import co.syvitro.android.wind.common.configuration.model.Layer
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.Status
import co.syvitro.android.wind.common.model.UserStatus
import co.syvitro.android.wind.common.picasso.ColorFilterTransformation
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.databinding.VTileStatusBinding
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.util.helper.MovingStyle
import co.syvitro.android.wind.q.util.helper.UIHelper
import co.syvitro.android.wind.q.vm.LoginViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.squareup.picasso.Callback
import me.grantland.widget.AutofitHelper

class DashboardStatusTile : FrameLayout {

    var item: Item? = null
        set(value) {
            field = value
            // Before init() the binding does not exist yet; init() applies the item itself.
            if (value != null && ::binding.isInitialized) {
                binding.item = item
                setImage()
                tag = item
            }
        }

    /**
     * Obtained in onAttachedToWindow from the activity's ViewModelProvider, so it is the same
     * instance other views in that activity receive.
     */
    lateinit var loginViewModel: LoginViewModel

    /**
     * Backed by the binding, so reading or writing it before init() throws; assigning null clears
     * every status field.
     */
    var status: Status?
        get() = binding.status
        set(value) {
            binding.status = value
            if (value != null) {
                binding.date2TV.text = value.getBalanceExpiringAccount(context)
                // The expiry label appears only when there is a basket expiry date; otherwise it
                // is blanked so an earlier label does not linger.
                if (!UtilitiesHelper.isEmpty(value.basketExpiryDate)) {
                    binding.dateSubTV.text = context.getString(R.string.status_expiration)
                } else {
                    binding.dateSubTV.text = ""
                }

                binding.balanceSummary = value.balanceSummary

                // The offer image is visible only when sellInfo exists and carries that object as
                // its tag; it uses btn_strategy_offer when language equals "1" and the _en variant
                // otherwise.
                binding.sellInfoIV?.visibility = if(value.sellInfo != null) View.VISIBLE else View.GONE
                binding.sellInfoIV?.setImageResource(if(WApplication.language == "1")R.drawable.btn_strategy_offer else R.drawable.btn_strategy_offer_en)
                binding.sellInfoIV?.tag = value.sellInfo
            } else {
                clearStatus()
            }
        }

    lateinit var binding: VTileStatusBinding
    lateinit var inflater: LayoutInflater
    /**
     * Image views that this tile put into imgContainerL, so setImage can remove exactly those and
     * leave the layout's own children in place.
     */
    private val addedViews = ArrayList<ImageView>()

    constructor(context: Context?, item: Item?): super(context) {
        // Property initializers have run but binding has not, so the setter only stores the item
        // and init() below binds it.
        this.item = item
        init()
    }

    constructor(context: Context?): super(context) {
        init()
    }

    constructor(context: Context?, attr: AttributeSet?): super(context, attr) {
        init()
    }

    constructor(context: Context?, attr: AttributeSet?, defStyle: Int): super(context, attr, defStyle) {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The context must be an AppCompatActivity; the unchecked cast throws otherwise.
        val activity = context as AppCompatActivity
        loginViewModel = ViewModelProvider(activity)[LoginViewModel::class.java]

        (context as? LifecycleOwner)?.let {
            loginViewModel.userStatus.observe(it) { response ->
                if (response is NetworkResponse.Success) {
                    // The tile is cleared first, so a success without a status leaves it empty
                    // instead of showing earlier values.
                    clearStatus()
                    if(response.body.status != null) {
                        status = response.body.status
                        loadingDismissed()
                    }
                } else {
                    // Any non-success response, whether loading or error, only clears the fields.
                    beginLoading(true)
                }
            }
        }

    }

    fun init() {
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = VTileStatusBinding.inflate(inflater, this, true)
        // Lets the balance text shrink to fit the tile.
        AutofitHelper.create(binding.balanceTV)

        if (item != null) {
            // During construction status is still null, so the fields are cleared before the item
            // is bound.
            if(status == null) {
                beginLoading(true)
            }
            binding.item = item
            tag = item
            setImage()
        }
    }

    fun clearStatus() {
        binding.status = null
        binding.dateSubTV.text = null
        binding.date2TV.text = null
        binding.balanceSummary = null
        binding.sellInfoIV.visibility = View.GONE
    }

    /**
     * With false this does nothing.
     */
    fun beginLoading(clearStatus: Boolean) {
        if (clearStatus) {
            clearStatus()
        }
    }

    fun loadingDismissed() {
        binding.balanceTV.fadeIn()
        binding.dateTV.fadeIn()
        binding.dateSubTV.fadeIn()
        binding.date2TV.fadeIn()
    }

    fun setImage() {
        // Removes the previous call's views so repeated item changes don't stack images.
        addedViews.forEach { binding.imgContainerL.removeView(it) }
        addedViews.clear()
        try {
            val icon = item?.getIcon()
            val layers = item?.layers

            val layoutParams = binding.imgContainerL.layoutParams as RelativeLayout.LayoutParams
            // Percent params start as a copy of the container's current params, and this one param
            // object is shared by every view added below.
            val param = PercentRelativeLayout.LayoutParams(layoutParams)
            val params = param.percentLayoutInfo

            // An icon takes precedence; layers are used only when the item has no icon.
            if (icon == null) {
                if (layers != null && !layers.isEmpty()) {
                    val size = layers.size
                    for (i in 0 until size) {
                        val layer = layers[i]
                        // Records each layer's position; views are added in list order, so later
                        // layers draw above earlier ones.
                        layer.index = i
                        val view = ParallaxImageView(context)
                        view.layer = layer
                        view.enableScrollParallax = true
                        view.setParallaxStyles(MovingStyle())

                        params.heightPercent = 1f
                        params.widthPercent = 1f
                        view.layoutParams = param
                        view.scaleType = ImageView.ScaleType.CENTER_CROP

                        binding.imgContainerL.addView(view)
                        addedViews.add(view)

                        // A non-empty remote address is tried first, with the local drawable used
                        // if it fails.
                        if (!UtilitiesHelper.isEmpty(layer.remote)) {
                            setRemoteLayer(layer, view)
                        } else {
                            setLocalLayer(layer, view)
                        }
                    }
                }
            } else {
                try {
                    val view = ImageView(context)

                    // The icon's height is 55% of the container; its width takes WRAP_CONTENT's
                    // value (-2) as a float.
                    params.heightPercent = 0.55f
                    params.widthPercent = PercentRelativeLayout.LayoutParams.WRAP_CONTENT.toFloat()

                    view.adjustViewBounds = true

                    // "Center" centers and "Left" aligns left; any other value, such as "Right",
                    // aligns right with FIT_END.
                    when (icon.alignment.x) {
                        "Center" -> {
                            param.addRule(RelativeLayout.CENTER_HORIZONTAL)
                            view.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                        "Left" -> {
                            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                            view.scaleType = ImageView.ScaleType.FIT_START
                        }
                        else -> {
                            param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                            view.scaleType = ImageView.ScaleType.FIT_END
                        }
                    }

                    // "Top" or "Bottom" pins the icon to that edge and anything else centers it,
                    // so x "Left" with y "Middle" gives a left-aligned, vertically centered icon.
                    when (icon.alignment.y) {
                        "Top" -> param.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                        "Bottom" -> param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        else -> param.addRule(RelativeLayout.CENTER_VERTICAL)
                    }
                    view.layoutParams = param

                    binding.imgContainerL.addView(view)
                    addedViews.add(view)

                    if (!UtilitiesHelper.isEmpty(icon.remote)) {
                        setRemoteIcon(icon, view)
                    } else {
                        setLocalIcon(icon, view)
                    }
                } catch (e: Exception) {

                }
            }

        } catch (e: NullPointerException) {

        }
    }

    /**
     * Looks up a drawable by name in the app's package; getIdentifier returns 0 when nothing
     * matches, and 0 is also returned if the lookup throws.
     */
    fun getResourceId(resource: String?): Int {
        var resourceId = 0
        try {
            resourceId = resources.getIdentifier(resource, "drawable", context.packageName)
        } catch (ex: Exception) {
        }
        return resourceId
    }

    fun setRemoteLayer(layer: Layer, iconIV: ImageView?) {
        // img_profile_empty is the placeholder during this load; on error the layer falls back to
        // its local drawable.
        ImageProvider.loadRemoteDashboardImage(layer.remote, R.drawable.img_profile_empty, iconIV, object : Callback {
            override fun onSuccess() {}
            override fun onError(e: Exception) {
                setLocalLayer(layer, iconIV)
            }
        })
    }

    fun setLocalLayer(layer: Layer, iconIV: ImageView?) {
        ImageProvider.loadLocalDashboardImage(getResourceId(layer.local), iconIV)
    }

    fun setRemoteIcon(icon: Icon, iconIV: ImageView?) {
        var color = 0
        try {
            // A color such as "#FF0000" parses to 0xFFFF0000; a missing or malformed string leaves
            // color at 0 for the filter.
            color = Color.parseColor(icon.color)
        } catch (ex: Exception) {
        }

        try {
            ImageProvider.loadIcon(Uri.parse(icon.remote), ColorFilterTransformation(color), iconIV, object : Callback {
                override fun onSuccess() {}
                override fun onError(e: Exception) {
                    // Falls back to the local drawable with the same color filter.
                    setLocalIcon(icon, iconIV)
                }
            }
            )
        } catch (e: Exception) {
        }
    }

    fun setLocalIcon(icon: Icon, iconIV: ImageView?) {
        var color = 0
        try {
            color = Color.parseColor(icon.color)
        } catch (e: Exception) {
        }

        try {
            // No callback is passed, so if the local image fails there is no further fallback.
            ImageProvider.loadIcon(UIHelper.getResourceUri(context, getResourceId(icon.local)), ColorFilterTransformation(color), iconIV, null)
        } catch (e: Exception) {
        }
    }
}
