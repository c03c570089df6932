/*
 * Shows a list of bundles in a recycler view under a collapsing image header. The arguments read
 * in handleArgs set a mode string in type plus an id, an id list or a ready BundleGroup.
 * onActivityCreated either renders a passed group directly or fetches data over the network;
 * handleDeeplink then picks or builds bundleGroup from the user's bundles according to type.
 * notifyAdapter creates or refreshes the adapter and the title, and loadImage chooses the header
 * picture. The fetch callbacks fill the shared fields dataJumpAmount and isAutoBundleActive, which
 * must be set before handleDeeplink and the adapter read them.
 */
package co.syvitro.android.wind.q.fragment

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import androidx.fragment.app.activityViewModels
import co.syvitro.android.wind.common.configuration.ConfigManager
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.DataJumpResponse
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.common.model.local.BundleView
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.adapter.BundlesAdapter
import co.syvitro.android.wind.q.fragment.dialog.QDialog
import co.syvitro.android.wind.q.util.NoDataException
import co.syvitro.android.wind.q.util.helper.ImageProvider
import co.syvitro.android.wind.q.vm.BundlesViewModel
import co.syvitro.android.wind.q.vm.MiscViewModel
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper

class BundlesFragment : RecyclerHeaderFragment() {

    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * their state, such as the favourites map.
     */
    private val bundlesViewModel: BundlesViewModel by activityViewModels()
    private val miscViewModel: MiscViewModel by activityViewModels()

    private var adapter: BundlesAdapter? = null
    /**
     * The group on screen, either passed in the arguments or replaced by handleDeeplink;
     * notifyAdapter, setData and onAnimationEnd dereference it with !!, so they need it set.
     */
    private var bundleGroup: BundleGroup? = null
    var id: String? = null
    private var type: String? = null
    var ids: List<String>? = null
    /**
     * True only when the "activate" argument equals "true", ignoring case; used in "bundle" mode
     * to activate the matched bundle once it is rendered.
     */
    private var activate = false
    private var image: String? = null
    /**
     * Read from the data-jump response and written into the description of the "data_jump" group
     * that handleDeeplink builds.
     */
    private var dataJumpAmount: Long? = null
    private var isAutoBundleActive = false


    /**
     * The branches are tried in order, so a serialized BundleGroup wins over everything else;
     * "extra" with "id" wins over "extra" with "ids".
     */
    override fun handleArgs() {
        arguments?.let {
            if (it.containsKey(BundleGroup::class.java.canonicalName)) {
                bundleGroup = it.getSerializable(BundleGroup::class.java.canonicalName) as BundleGroup?
                type = "bundle_group"
            } else if (it.containsKey("extra") &&
                    (it.containsKey("id"))) {
                type = it.getString("extra")
                id = it.getString("id")
                activate = it.containsKey("activate") && it.getString("activate")?.equals("true", true) == true
            } else if (it.containsKey("extra") &&
                    (it.containsKey("ids"))) {
                try {
                    type = it.getString("extra")
                    // Splits on commas and drops the whitespace around them, so "12 , 7,3" gives
                    // ["12", "7", "3"]. A missing "ids" string makes !! throw, and the catch
                    // reports it through onError.
                    ids = it.getString("ids")!!.split("\\s*,\\s*".toRegex())
                    title = it.getString("title")
                    image = it.getString("image")
                } catch (e: Exception) {
                    onError()
                }
            } else if (it.containsKey("extra")) {
                type = it.getString("extra")
            }
        }
    }

    /**
     * "bundle_group" and "bundle" look the image up in ConfigManager maps keyed by online id,
     * while the dynamic and data-jump modes use the "image" argument; with no group the generic
     * drawable is shown.
     */
    override fun loadImage() {
        if (bundleGroup != null) {
            if (type == "bundle_group") {
                ImageProvider.loadImage(ConfigManager.bundleGroups!![bundleGroup!!.onlineBundleGroupId], R.drawable.img_generic, R.drawable.img_generic, binding.header)
            } else if (type == "bundle") {
                // In "bundle" mode the header follows the first bundle of the group.
                if (bundleGroup!!.bundles != null && bundleGroup!!.bundles!!.size > 0) {
                    ImageProvider.loadImage(ConfigManager.bundles!![bundleGroup!!.bundles!![0].onlineBundleId!!], R.drawable.img_generic, R.drawable.img_generic, binding.header)
                }
            } else if (type == "dynamic_bundle_group") {
                ImageProvider.loadImage(image, R.drawable.img_generic, R.drawable.img_generic, binding.header)
            } else if (type == "data_jump") {
                ImageProvider.loadImage(image, R.drawable.img_data_jump, R.drawable.img_data_jump, binding.header)
            }

        } else {
            binding.header.setImageResource(R.drawable.img_generic)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // screenName is assigned ahead of the super call, so it is already in place when the
        // parent's onActivityCreated runs.
        if (!UtilitiesHelper.isEmpty(id)) {
            screenName = "Bundles.Bundle_" + id
        } else if (bundleGroup != null) {
            screenName = "Bundles.Bundles_" + bundleGroup!!.onlineBundleGroupId
        }

        super.onActivityCreated(savedInstanceState)

        // A group passed in the arguments is rendered at once, with no network call.
        if (bundleGroup != null) {
            loadImage()
            notifyAdapter(bundleGroup!!.bundles!!)
        } else {
            loadImage()
            // Data-jump mode checks eligibility first, and only falls back to loading bundles when
            // the user is not eligible.
            if (type == "data_jump") {
                fetchDataJumpData()
            } else {
                fetchData()
            }
        }
    }

    private fun notifyAdapter(data: ArrayList<WBundle>) {
        // For a favourites group, an empty favourites map shows NoDataException code 1 instead of
        // the list; a null map value is treated like a non-favourite group.
        val hasFavState: HashMap<String, WBundle>? = if (bundleGroup!!.isFavourite)
            bundlesViewModel.favourites.value
        else
            null

        if (hasFavState != null && hasFavState.isEmpty()) {
            onError(NoDataException.init(1))
        } else {
            if (adapter == null) {
                initView(data)
            } else {
                adapter?.setData(BundleView.getBundleViewsForBundles(requireContext(), data, bundleGroup!!), isAutoBundleActive)
                adapter?.notifyDataSetChanged()
            }
        }

        // The title is taken from the group even when the no-data error was shown.
        title = bundleGroup!!.title
        setTitle()
    }

    override fun setData(data: ArrayList<out WModel>) {
        // The incoming list is cast to WBundle and turned into BundleView rows against the current
        // bundleGroup, passing along the auto-bundle flag from the last fetch.
        adapter = BundlesAdapter(activity, bundlesViewModel, BundleView.getBundleViewsForBundles(requireContext(), data as List<WBundle>, bundleGroup!!), true, isAutoBundleActive, navigationManager)
        binding.bundlesRV.adapter = adapter
    }

    override fun setTitle() {
        super.setTitle()
        binding.collapsingToolbar.title = " "
    }

    override fun shouldSubscribe(): Boolean {
        return true
    }

    override fun onAnimationEnd(animation: Animator) {
        // Re-renders the current group after the header animation; bundleGroup and its bundles
        // must be non-null here.
        notifyAdapter(bundleGroup!!.bundles!!)
    }

    /**
     * Waits 1000 ms, then observes the data-jump LiveData for the view's lifecycle. Exceptions
     * thrown while scheduling or observing are caught and dropped.
     */
    fun fetchDataJumpData() {
        beginLoading()

        try {
            Handler().postDelayed({
                try {

                    miscViewModel.dataJump().observe(viewLifecycleOwner, {
                        when (it) {
                            is NetworkResponse.Loading -> {
                                beginLoading()
                            }
                            is NetworkResponse.Success -> {
                                val dataJumpResponse = it.body
                                // Stored before branching, so the ineligible path that goes
                                // through fetchData can still put the amount into its description.
                                dataJumpAmount = dataJumpResponse!!.dataJumpAmount
                                if (dataJumpResponse.isDataJumpEligible == true) {
                                    // show the dialog
                                    val bundle = Bundle()
                                    bundle.putSerializable(DataJumpResponse::class.java.canonicalName, dataJumpResponse)
                                    // An eligible user gets dialog 29 with the serialized
                                    // response; the bundle list is not fetched on this path.
                                    QDialog.show(requireContext(), bundle, 29)
                                    onSuccess(it.body)
                                } else {
                                    // fetch bundles, no data jumps
                                    fetchData()
                                }
                            }
                            is NetworkResponse.Error -> {
                                onError(it.error)
                            }
                        }
                    })
                } catch (ex: Exception) {
                }
            }, 1000)
        } catch (ex: Exception) {
        }
    }

    private fun fetchData() {
        beginLoading()

        try {
            // Uses the same 1000 ms delay and lifecycle-bound observation as fetchDataJumpData.
            Handler().postDelayed({
                try {
                    bundlesViewModel.bundles().observe(viewLifecycleOwner, {
                        when (it) {
                            is NetworkResponse.Loading -> {
                                beginLoading()
                            }
                            is NetworkResponse.Success -> {
                                onSuccess(it.body)
                                // Set before handleDeeplink so that the adapter built or refreshed
                                // there receives the current auto-bundle flag.
                                isAutoBundleActive = it.body!!.isAutoBundleActive()
                                handleDeeplink(it.body)
                            }
                            is NetworkResponse.Error -> {
                                // On error the header image is still shown when a group is known.
                                if (bundleGroup != null) {
                                    loadImage()
                                }
                                onError(it.error)
                            }
                        }
                    })
                } catch (ex: Exception) {

                }

            }, 1000)
        } catch (ex: Exception) { }
    }

    fun handleDeeplink(userBundles: UserBundles?) {
        // With a null response no branch runs, but loadImage at the end still executes.
        if (userBundles != null) if (type == "data_jump") {

            // create bundles group for data jump items
            bundleGroup = BundleGroup()
            bundleGroup!!.title = getString(R.string.data_jump)
            // Set the description
            bundleGroup!!.description = String.format(getString(R.string.data_jump_ineligible_info), dataJumpAmount.toString())

            // The map is keyed by online bundle id, so duplicates across groups collapse into one
            // entry: a later duplicate replaces the value but keeps the first position. Groups
            // A[b1, b2] and B[b2'] with b2 and b2' sharing an id give b1, b2'.
            val bundleMap = LinkedHashMap<String?, WBundle>()
            val dataJumpBundles = ArrayList<WBundle>()

            if (userBundles.bundleGroups != null) {
                val bundleGroups = ArrayList<BundleGroup>()

                // Only non-favourite groups with at least one bundle are searched, so a bundle
                // shown in favourites is taken from its regular group.
                for (bundleGroup in userBundles.bundleGroups!!) {
                    if (bundleGroup?.bundles != null && bundleGroup.bundles!!.size > 0 && !bundleGroup.isFavourite) bundleGroups.add(bundleGroup)
                }

                for (bundleGroup in bundleGroups) {
                    if (bundleGroup.bundles != null) {
                        for (bundle in bundleGroup.bundles!!) {
                            if (bundle.hasDataJump == true && !dataJumpBundles.contains(bundle))
                                bundleMap[bundle.onlineBundleId] = bundle
                        }
                    }
                }
            }

            dataJumpBundles.addAll(bundleMap.values)
            bundleGroup!!.bundles = dataJumpBundles

            if (dataJumpBundles.size > 0) {
                notifyAdapter(bundleGroup!!.bundles!!)
            } else {
                onError()
            }
        } else if (type == "bundle_group") {
            if (userBundles.bundleGroups != null) {
                for (localBundleGroup in userBundles.bundleGroups!!) {
                    // The id argument is compared against the group id's string form; if several
                    // groups match, the last one wins.
                    if (localBundleGroup.onlineBundleGroupId.toString() + "" == id) {
                        bundleGroup = localBundleGroup
                    }
                }
            }

            // This branch replaces bundleGroup only when a group matches; with none it stays as it
            // was and onError runs only if it is null.
            if (bundleGroup != null) {
                notifyAdapter(bundleGroup!!.bundles!!)
            } else {
                onError()
            }
        } else if (type == "dynamic_bundle_group") {
            bundleGroup = BundleGroup()
            bundleGroup!!.title = title
            val bundleMap = LinkedHashMap<String?, WBundle>()
            val dynamicGroupBundles = ArrayList<WBundle>()

            // The outer loop runs over the requested ids, so the result follows their order: ids
            // ["7", "3"] list bundle 7 before bundle 3. Ids with no matching bundle are skipped,
            // and ids must have been set by handleArgs.
            for (paramBundleId in ids!!) {
                if (userBundles.bundleGroups != null) {
                    val bundleGroups = ArrayList<BundleGroup>()

                    for (bundleGroup in userBundles.bundleGroups!!) {
                        if (bundleGroup?.bundles != null && bundleGroup.bundles!!.size > 0 && !bundleGroup.isFavourite) bundleGroups.add(bundleGroup)
                    }

                    for (bundleGroup in bundleGroups) {
                        if (bundleGroup.bundles != null) {
                            for (bundle in bundleGroup.bundles!!) {
                                if (paramBundleId == bundle.onlineBundleId && !dynamicGroupBundles.contains(bundle)) {
                                    // The new group takes the description of the first matching
                                    // source group that has a non-empty one.
                                    if (!UtilitiesHelper.isEmpty(bundleGroup.description) && UtilitiesHelper.isEmpty(this.bundleGroup!!.description))
                                        this.bundleGroup!!.description = bundleGroup.description
                                    bundleMap[bundle.onlineBundleId] = bundle
                                }
                            }
                        }
                    }
                }
            }

            dynamicGroupBundles.addAll(bundleMap.values)
            bundleGroup!!.bundles = dynamicGroupBundles

            if (dynamicGroupBundles.size > 0) {
                notifyAdapter(bundleGroup!!.bundles!!)
            } else {
                onError()
            }
        } else if (type == "bundle") {
            // Every key equals id, so the map ends with at most one bundle: the last match found.
            val bundleMap = HashMap<String?, WBundle>()
            val deepLinkBundles = ArrayList<WBundle>()

            if (userBundles.bundleGroups != null) {
                val bundleGroups = ArrayList<BundleGroup>()

                for (bundleGroup in userBundles.bundleGroups!!) {
                    if (bundleGroup?.bundles != null && bundleGroup.bundles!!.size > 0 && !bundleGroup.isFavourite) bundleGroups.add(bundleGroup)
                }

                for (bundleGroup in bundleGroups) {
                    if (bundleGroup?.bundles != null) {
                        for (bundle1 in bundleGroup.bundles!!) {
                            if (bundle1.onlineBundleId == id) {
                                // The displayed group becomes the last source group that contains
                                // the bundle, and its bundle list is then cut down to that single
                                // match.
                                this.bundleGroup = bundleGroup
                                bundleMap[bundle1.onlineBundleId] = bundle1
                            }
                        }
                    }
                }
            }

            deepLinkBundles.addAll(bundleMap.values)

            if (bundleGroup != null) {
                bundleGroup!!.bundles = deepLinkBundles
            }

            if (deepLinkBundles.size > 0) {
                notifyAdapter(bundleGroup!!.bundles!!)
                if (activate) {
                    // Activation runs only after the list is rendered, on the single matched
                    // bundle.
                    deepLinkBundles[0].activate(binding.root.context)
                }
            } else {
                onError()
            }
        }
        // Runs after every branch so the header reflects whichever group was chosen.
        loadImage()
    }

    override fun onRetry(reason: Int) {
        // Any retry reloads the bundle list, even in data-jump mode, where the eligibility check
        // is then skipped.
        fetchData()
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): BundlesFragment {
            // The arguments attached here are what handleArgs reads.
            val instance = BundlesFragment()
            instance.arguments = args

            return instance
        }
    }
}
