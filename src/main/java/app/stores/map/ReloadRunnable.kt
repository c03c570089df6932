/*
 * Runnable that subscribes to the fragment's loadBundles() LiveData for the fragment's view
 * lifecycle and drives the fragment's UI from each result. A success fills fragment.bundleGroup in
 * one of three ways chosen by fragment.extraType: find a whole group by id, build a new group from
 * a list of bundle ids, or find one bundle by id. It then calls showBundles or showError. The
 * fragment's ids, bundleId, title and activate must be set before run, and its binding must still
 * exist when a "bundle" result arrives with activate on.
 */
package app.stores.map

import app.auth.ApiResult
import app.util.StringUtils
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.WBundle

internal class ReloadRunnable(private val fragment: BundlesFragment2) : Runnable {
    override fun run() {
        // The observer lambda runs later, outside this try, so only exceptions thrown while
        // subscribing are caught here.
        try {
            fragment.viewModel.loadBundles().observe(
                    fragment.viewLifecycleOwner,
                    { result ->
                        when (result) {
                            is ApiResult.Empty -> {
                                fragment.showLoading()
                            }
                            is ApiResult.Success -> {
                                fragment.onDataSuccess(result.body)

                                // The compact flag comes from the response itself, whichever
                                // extraType is chosen.
                                fragment.compact = result.body.isAutoBundleActive

                                val userBundles = result.body
                                if (userBundles != null) {
                                    if (fragment.extraType == "bundle_group") {
                                        if (userBundles.bundleGroups != null) {
                                            for (group in userBundles.bundleGroups!!) {
                                                // The numeric group id is turned into a string so it
                                                // can be compared with bundleId; for example, id 12
                                                // becomes "12". The loop does not break, so if
                                                // several groups match, the last one wins.
                                                if ("" + group.onlineBundleGroupId == fragment.bundleId) {
                                                    fragment.bundleGroup = group
                                                }
                                            }
                                        }

                                        if (fragment.bundleGroup != null) {
                                            // Throws if the matched group has a null bundle list.
                                            val bundles = fragment.bundleGroup!!.bundles!!

                                            fragment.showBundles(bundles)
                                        } else {
                                            fragment.showError(null)
                                        }
                                    } else if (fragment.extraType == "dynamic_bundle_group") {
                                        // A new group is built for each reload and takes the
                                        // fragment's title; its description is filled in below
                                        // from the first source group that has one.
                                        fragment.bundleGroup = BundleGroup()
                                        fragment.bundleGroup!!.title = fragment.title

                                        // Keyed by onlineBundleId, so a bundle found in several
                                        // groups appears once. Insertion order keeps the order of
                                        // fragment.ids; for ids [B, A], B is listed first.
                                        val bundleGroupRecords: MutableMap<String, WBundle> = LinkedHashMap()

                                        val bundles: MutableList<WBundle> = ArrayList()
                                        // fragment.ids must be non-null here, or the !! throws.
                                        for (id in fragment.ids!!) {
                                            if (userBundles.bundleGroups != null) {
                                                // Only non-favourite groups that hold at least one
                                                // bundle are searched.
                                                val groups = userBundles.bundleGroups!!.filter { bundleGroup ->
                                                    bundleGroup?.bundles != null && bundleGroup.bundles!!.size > 0 && !bundleGroup.isFavourite
                                                }
                                                for (bundleGroup in groups) {
                                                    if (bundleGroup.bundles != null) {
                                                        for (bundle in bundleGroup.bundles!!) {
                                                            if (id == bundle.onlineBundleId) {
                                                                // The first non-empty description among matching
                                                                // groups is kept, and later ones do not overwrite
                                                                // it.
                                                                if (!StringUtils.isEmpty(bundleGroup.description) && StringUtils.isEmpty(fragment.bundleGroup!!.description)) {
                                                                    fragment.bundleGroup!!.description = bundleGroup.description
                                                                }

                                                                if (!bundles.contains(bundle)) {
                                                                    bundleGroupRecords[bundle.onlineBundleId] = bundle
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // The map's values keep insertion order, so the list
                                        // follows the order of the ids.
                                        bundles.addAll(bundleGroupRecords.values)

                                        fragment.bundleGroup!!.bundles = bundles

                                        // If none of the ids matched a bundle, an error with no
                                        // cause is shown.
                                        if (bundles.size > 0) {
                                            fragment.showBundles(fragment.bundleGroup!!.bundles!!)
                                        } else {
                                            fragment.showError(null)
                                        }
                                    } else if (fragment.extraType == "bundle") {
                                        // Every entry shares the single bundleId key, so this map
                                        // holds at most one bundle, the last one found.
                                        val bundleGroupRecords: MutableMap<String, WBundle> = HashMap()

                                        val bundles: MutableList<WBundle> = ArrayList()
                                        if (userBundles.bundleGroups != null) {
                                            val groups = userBundles.bundleGroups!!.filter { bundleGroup ->
                                                bundleGroup?.bundles != null && bundleGroup.bundles!!.size > 0 && !bundleGroup.isFavourite
                                            }
                                            for (bundleGroup in groups) {
                                                if (bundleGroup.bundles != null) {
                                                    for (bundle in bundleGroup.bundles!!) {
                                                        if (bundle.onlineBundleId == fragment.bundleId) {
                                                            // The group of the last matching bundle becomes the
                                                            // fragment's group.
                                                            fragment.bundleGroup = bundleGroup
                                                            bundleGroupRecords[bundle.onlineBundleId] = bundle
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        bundles.addAll(bundleGroupRecords.values)

                                        if (fragment.bundleGroup != null) {
                                            // This replaces the matched group's own bundle list,
                                            // taken from the response, with just the matching
                                            // bundle.
                                            fragment.bundleGroup!!.bundles = bundles;
                                        }

                                        if (bundles.size > 0) {
                                            // A non-empty list means a match set bundleGroup in
                                            // the loop above, so the !! cannot fail here.
                                            fragment.showBundles(fragment.bundleGroup!!.bundles!!)

                                            if (fragment.activate) {
                                                // There is at most one entry, so this is the single
                                                // matched bundle.
                                                val bundle = bundles[0]
                                                bundle.activate(fragment.binding.root.context)
                                            }
                                        } else {
                                            fragment.showError(null)
                                        }
                                    }
                                }

                                // Runs after every success, including the cases that ended in
                                // showError.
                                fragment.onContentReady()
                            }
                            is ApiResult.Failure -> {
                                // Content is marked ready on failure only when a group is already
                                // held, for example from an earlier load.
                                if (fragment.bundleGroup != null) {
                                    fragment.onContentReady()
                                }

                                fragment.showError(result.error)
                            }
                        }
                    }
            )
        } catch (e: Exception) {
        }
    }
}
