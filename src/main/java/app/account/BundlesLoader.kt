/*
 * Loads the user's bundle catalogue through the view model's service and publishes it to the view
 * model's LiveData. The fetched body and the filtered, sorted groups go into two caller-owned Ref
 * holders. For a logged-in user a second request then fetches favourite ids, which are matched
 * against those groups. A favourites group is built and placed in front, and the combined result
 * is posted. The groups must be filled before the favourites step, because matching reads them.
 */
package app.account

import app.auth.ApiResult
import app.auth.ApiResult.Failure
import app.auth.ApiResult.Success
import co.syvitro.android.wind.common.io.network.model.BaseRequest
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.q.R
import kotlin.jvm.internal.Ref

class BundlesLoader(
    private val viewModel: BundlesViewModel,
    private val user: User?,
    private val bundlesRef: Ref.ObjectRef<UserBundles?>,
    private val groupsRef: Ref.ObjectRef<ArrayList<BundleGroup>?>
) {
    /**
     * Casts both arguments to BundleGroup, so it fits only BundleGroup lists; any other element
     * throws ClassCastException, which load catches.
     */
    class OrderComparator<T> : Comparator<T> {
        /**
         * Compares two bundle groups according to their order.
         */
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as BundleGroup).order, (o2 as BundleGroup).order)
        }
    }


    suspend fun load() {
        viewModel.run {
            when (val res = service.getBundles(user?.userToken, user?.encryptedMSISDN,
                                               BaseRequest(user))) {
                is Success -> {
                    bundlesRef.element = res.body
                    try {
                        // Drops groups whose bundles list is null or empty, since null == true is
                        // false, then sorts ascending by order: orders 3, 1 become 1, 3.
                        groupsRef.element = ArrayList(res.body.bundleGroups
                                                      .filter { it.bundles?.isNotEmpty() == true }
                                                      .sortedWith(OrderComparator()))
                    } catch (exception: ClassCastException) {
                        exception.printStackTrace()
                    }
                }
                else -> {
                    // A failed catalogue request is posted as is, and neither Ref holder is
                    // updated.
                    bundlesResult.postValue(res)
                }
            }

            // Without a user no favourites request is made, and the favourites map is posted
            // empty.
            if (user == null) {
                // If the user isn't logged in, then at least now we've loaded everything,
                // so the calling LiveData object can fire.
                bundlesRef.element!!.apply {
                    bundleGroups = groupsRef.element!!
                    // Success is posted only when the body's own isSuccess flag holds, even though
                    // the HTTP call succeeded.
                    if (isSuccess) {
                        bundlesResult.postValue(ApiResult.Success(this))
                        bundles.postValue(HashMap())
                    }
                }
                return
            }

            when (val res = service.getFavoriteBundles(user?.userToken, user?.encryptedMSISDN,
                                                       BaseRequest(user))) {
                is Success -> {
                    val favoriteBundles = HashMap<String, WBundle>()
                    val favGroup = BundleGroup().apply {
                        title = application.getString(R.string.favourite_bundles_title)
                        onlineBundleGroupId = "-378"
                        favourite = true
                    }
                    val bundlesList = ArrayList<WBundle>()
                    with(res.body.favoriteBundles) {
                        // Each bundle in every group is checked against the favourite ids; keying
                        // the map by onlineBundleId keeps a bundle found in several groups only
                        // once, with the last match winning.
                        if (size > 0) {
                            // collect from the general bundle groups the bundles marked as favourite
                            groupsRef.element?.forEach {
                                it.bundles?.forEach {
                                    if (contains(it.onlineBundleId)) {
                                        favoriteBundles[it.onlineBundleId] = it
                                    }
                                }
                            }
                        }
                    }
                    bundlesList.addAll(favoriteBundles.values)
                    favGroup.bundles = bundlesList

                    // The group is inserted at index 0 after sorting, so favourites come first
                    // whatever their order value.
                    groupsRef.element?.add(0, favGroup)

                    bundlesRef.element!!.apply {
                        bundleGroups = groupsRef.element!!
                        if (isSuccess) {
                            bundlesResult.postValue(ApiResult.Success(this))
                        }
                    }

                    bundles.postValue(favoriteBundles)
                }
                is Failure -> {
                    // If favourites fail, the sorted groups are still published without a
                    // favourites group, along with an empty favourites map.
                    bundlesRef.element!!.apply {
                        bundleGroups = groupsRef.element!!
                        if (isSuccess) {
                            bundlesResult.postValue(ApiResult.Success(this))
                        }
                    }
                    bundles.postValue(HashMap())
                }
            }
        }
    }
}
