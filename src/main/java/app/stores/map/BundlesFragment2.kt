/*
 * Shows the bundles of one bundle group in a RecyclerView, under a header image chosen by the kind
 * of content. initViews reads the arguments into fields: a serialized BundleGroup, or an extra
 * type with either one id or a comma-separated id list. onActivityCreated builds screenName before
 * super logs it. It then either renders the group at once or shows the loading overlay and posts a
 * BundleGroupsLoader one second later, and onErrorType retries the same way. showBundles creates
 * the adapter on the first call and updates it on later ones, and the adapter shares the
 * activity-scoped view model.
 */
package app.stores.map

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.account.BundlesViewModel
import app.accounts.ui.BundleListAdapter
import app.configuration.ConfigLoader
import app.ui.profileimage.ProfileImageLoader
import app.util.StringUtils
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.LLM

class BundlesFragment2 : BundlesFragment() {
    /**
     * Set from the id argument; when non-empty it names the screen.
     */
    var bundleId: String? = null
    var bundleGroup: BundleGroup? = null
    /**
     * The values "bundle_group", "bundle" and "dynamic_bundle_group" each select a header image in
     * onContentReady; any other value, including null, leaves the header unchanged.
     */
    var extraType: String? = null
    /**
     * Parsed from the comma-separated ids argument.
     */
    var ids: List<String>? = null
    var imageUrl: String? = null
    /**
     * True only when the activate argument equals "true", ignoring case.
     */
    var activate: Boolean = false
    var adapter: BundleListAdapter? = null
    var compact: Boolean = false
    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     */
    val viewModel: BundlesViewModel by activityViewModels()

    /**
     * Picks the header image by extraType; without a group the generic drawable is shown. For
     * "bundle", the first bundle's online id keys the image map, and an empty list leaves the
     * header untouched. A missing config map is replaced by an empty one, so the lookup then
     * passes a null URL to the loader.
     */
    public override fun onContentReady() {
        if (this.bundleGroup != null) {
            if (this.extraType.equals("bundle_group")) {
                val bundleGroups = ConfigLoader.bundleGroups ?: HashMap()
                ProfileImageLoader.loadUrlWithPlaceholder(
                    bundleGroups[this.bundleGroup!!.onlineBundleGroupId],
                    R.drawable.img_generic,
                    R.drawable.img_generic,
                    this.binding.header!!
                )
            } else if (this.extraType.equals("bundle")) {
                val bundles = this.bundleGroup!!.bundles
                if (bundles != null && bundles.size > 0) {
                    val _bundles = ConfigLoader.bundles ?: HashMap()
                    ProfileImageLoader.loadUrlWithPlaceholder(
                        _bundles[bundles[0].onlineBundleId!!],
                        R.drawable.img_generic,
                        R.drawable.img_generic,
                        this.binding.header!!
                    )
                }
            } else if (this.extraType.equals("dynamic_bundle_group")) {
                ProfileImageLoader.loadUrlWithPlaceholder(
                    this.imageUrl,
                    R.drawable.img_generic,
                    R.drawable.img_generic,
                    this.binding.header!!
                )
            }
        } else {
            this.binding.header!!.setImageResource(R.drawable.img_generic)
        }
    }

    /**
     * Retries loading: shows the overlay and posts a new BundleGroupsLoader to run after 1000 ms
     * on this thread's Handler.
     */
    override fun onErrorType(reason: Int) {
        showLoading()
        try {
            Handler().postDelayed(BundleGroupsLoader(this), 1000L)
        } catch (ignore: Exception) {
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (!StringUtils.isEmpty(this.bundleId)) {
            // E.g. bundleId "42" gives "Bundles.Bundle_42", and a group with online id "7" gives
            // "Bundles.Bundles_7". This has to happen before super, which logs screenName.
            this.screenName = String.format("%s_%s", *arrayOf<Any?>("Bundles.Bundle", this.bundleId))
        } else if (this.bundleGroup != null) {
            this.screenName = String.format(
                "%s_%s",
                *arrayOf<Any?>("Bundles.Bundles", this.bundleGroup!!.onlineBundleGroupId)
            )
        }

        super.onActivityCreated(savedInstanceState)
        // A group from the arguments renders at once and needs a non-null bundle list.
        if (this.bundleGroup != null) {
            onContentReady()
            showBundles(bundleGroup!!.bundles!!)
        } else {
            onContentReady()
            showLoading()
            try {
                Handler().postDelayed(BundleGroupsLoader(this), 1000L)
            } catch (ignore: Exception) {
            }

        }
    }

    /**
     * Renders the group's bundles when the animation ends; bundleGroup and its bundles must be set
     * by then.
     */
    override fun onAnimationEnd(animation: Animator) {
        showBundles(this.bundleGroup!!.bundles!!)
    }

    /**
     * The first matching argument form wins: a serialized BundleGroup, then extra plus id, then
     * extra plus ids.
     */
    public override fun initViews() {
        val arguments = this.getArguments()
        if (arguments != null) {
            if (arguments.containsKey(BundleGroup::class.java.canonicalName)) {
                this.bundleGroup =
                    arguments.getSerializable(BundleGroup::class.java.canonicalName) as BundleGroup?
                this.extraType = "bundle_group"
            } else if (arguments.containsKey("extra") && arguments.containsKey(
                    "id"
                )
            ) {
                this.extraType = arguments.getString("extra")
                this.bundleId = arguments.getString("id")
                this.activate =
                    arguments.containsKey("activate") && arguments.getString("activate")
                        .equals("true", ignoreCase = true)
            } else if (arguments.containsKey("extra") && arguments.containsKey(
                    "ids"
                )
            ) {
                try {
                    this.extraType = arguments.getString("extra")
                    // Splits on commas with any surrounding whitespace, e.g. "a , b,c" becomes a,
                    // b and c. A missing ids string throws at !!, and any failure in this block is
                    // reported through showError with a generic error.
                    this.ids = listOf(
                        *arguments.getString("ids")!!.split("\\s*,\\s*".toRegex()).toTypedArray()
                    )
                    this.title = arguments.getString("title")
                    this.imageUrl = arguments.getString("image")
                } catch (e: Exception) {
                    showError(null)
                }

            }
        }
    }

    /**
     * For a favourite group, an empty bundle list in the view model shows the no-data error. A
     * null list, or a group that isn't a favourite, goes on to render data. The adapter is built
     * on the first call, only while the fragment is added; later calls convert data to bundle
     * views and refresh the whole list.
     */
    fun showBundles(data: ArrayList<WBundle>) {
        val bundles =
            if (bundleGroup!!.isFavourite) viewModel.bundles.value else null
        if (bundles != null && bundles.size == 0) {
            showError(NoDataException.fromType(1))
        } else if (this.adapter == null) {
            if (this.isAdded) {
                resetTitle()
                this.layoutManager = LLM(this.activity).apply { orientation = RecyclerView.VERTICAL }
                setupAdapter(data)
                this.binding.bundlesRV!!.layoutManager = this.layoutManager
                this.binding.bundlesRV!!.setBackgroundColor(this.getContext()!!.resources.getColor(R.color.bg))
            }
        } else {
            this.adapter!!.apply {
                updateBundles(BundleView.getBundleViewsForBundles(requireContext(), data, this@BundlesFragment2.bundleGroup!!), this@BundlesFragment2.compact)
                notifyDataSetChanged()
            }
        }
        // The group title goes to title, while the collapsing toolbar shows a single blank space.
        this.title = this.bundleGroup!!.title
        this.binding.collapsingToolbar!!.title = " "
    }

    fun resetTitle() {
        this.binding.collapsingToolbar!!.title = " "
    }

    /**
     * Every element of data must be a WBundle for the cast. This also needs navigationManager,
     * which is set in BaseFragment2.onActivityCreated.
     */
    fun setupAdapter(data: ArrayList<out WModel>) {
        val bundleViews =
            BundleView.getBundleViewsForBundles(this.requireContext(), data as List<WBundle>, this.bundleGroup!!)
        this.adapter =
            BundleListAdapter(this.activity, this.viewModel, bundleViews, true, this.compact, this.navigationManager)
        this.binding.bundlesRV!!.adapter = this.adapter
    }

    /**
     * The empty body makes the call from BaseFragment2.onDestroyView do nothing here.
     */
    override fun onRefresh() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
