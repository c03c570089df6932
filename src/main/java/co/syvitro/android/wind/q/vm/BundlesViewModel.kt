/*
 * Loads a user's bundle groups, favourite bundle ids and a countdown through the inherited
 * service, and publishes each result into MediatorLiveData that callers observe. bundles() first
 * fetches the groups, filters and sorts them, then fetches the favourites and puts a synthetic
 * favourites group in front before publishing the final success. favourites holds the favourite
 * bundles keyed by online id. addToFavourites and removeFromFavourites change that map at once and
 * undo the change when the server call does not succeed, while clean() resets the state.
 */
package co.syvitro.android.wind.q.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.io.network.model.bundles.FavouriteActionsRequest
import co.syvitro.android.wind.common.model.BundleGroup
import co.syvitro.android.wind.common.model.Countdown
import co.syvitro.android.wind.common.model.FavouriteBundles
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.util.notifyObserver
import co.syvitro.android.wind.q.R
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class BundlesViewModel : BaseViewModel() {

    @JvmField
    val TAG = BundlesViewModel::class.java.simpleName

    /**
     * This is a var so clean() can replace it, which means observers should attach to the object
     * each loader returns.
     */
    var bundles = MediatorLiveData<NetworkResponse<UserBundles, WError>>()

    val favourites = MediatorLiveData<HashMap<String, WBundle>>()

    var countdown = MediatorLiveData<NetworkResponse<Countdown, WError>>()

    /**
     * New bundles and countdown objects are created, so observers of the old ones receive nothing
     * further; favourites keeps its instance and gets an empty map, which addToFavourites relies
     * on because it dereferences favourites.value with !!.
     */
    fun clean() {
        bundles = MediatorLiveData<NetworkResponse<UserBundles, WError>>()
        favourites.value = HashMap()
        countdown = MediatorLiveData<NetworkResponse<Countdown, WError>>()
    }

    fun bundles(user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<UserBundles, WError>> {
        // Loading is set synchronously before the coroutine runs, so the returned object already
        // carries a value when the caller observes it.
        bundles.value = NetworkResponse.Loading
        var userBundles: UserBundles = UserBundles()
        var groups: ArrayList<BundleGroup>? = ArrayList<BundleGroup>()

        viewModelScope.launch {
            var response = service.bundles(user?.userToken, user?.encryptedMSISDN, getDefaultRequest(user))
            if (response is NetworkResponse.Success) {
                userBundles = response.body
                try {
                    // Groups whose bundles are null or empty are dropped and the rest are sorted
                    // by ascending order; for groups ordered 2, 1 plus one empty group, the result
                    // is [1, 2].
                    groups = ArrayList(userBundles.bundleGroups
                        .filter { bundleGroup ->
                            bundleGroup.bundles?.isNotEmpty() == true
                        }
                        .sortedBy { it.order })
                } catch (e : ClassCastException) {
                    e.printStackTrace()
                }

            } else {
                // A failed first response is published here, but execution still continues to the
                // user check and the favourites request below.
                bundles.value = response
            }
            // Without a user the favourites request is skipped and favourites is published
            // empty.
            if (user == null) {
                userBundles.bundleGroups = groups!!
                if (userBundles.isSuccess) {
                    bundles.value = NetworkResponse.Success(userBundles)
                    favourites.value = HashMap()
                }
                return@launch
            }
            val favouriteResponse =
                service.favouriteBundles(user?.userToken, user?.encryptedMSISDN, getDefaultRequest(user))
            // Every bundle whose onlineBundleId is in the returned favourite ids is collected. For
            // example, ids a and c across groups holding a, b and c yield a map of a and c, and a
            // group holding those two is inserted at index 0. Bundle order in that group follows
            // HashMap iteration, not group order.
            if (favouriteResponse is NetworkResponse.Success) {
                val favoriteBundles = HashMap<String, WBundle>()
                val newGroup = BundleGroup()
                newGroup.title = application.getString(R.string.favourite_bundles_title)
                // fixed id of the synthetic favourites group
                newGroup.onlineBundleGroupId = "-378"
                newGroup.isFavourite = true
                val bundles = ArrayList<WBundle>()
                val response = favouriteResponse.body as FavouriteBundles
                if (response.favoriteBundles.size > 0) {
                    groups?.forEach { group ->
                        group.bundles?.forEach { bundle ->
                            if (response.favoriteBundles.contains(bundle.onlineBundleId)) {
                                favoriteBundles[bundle.onlineBundleId] = bundle
                            }
                        }
                    }
                }
                bundles.addAll(favoriteBundles.values)
                newGroup.bundles = bundles
                groups?.add(0, newGroup)
                userBundles.bundleGroups = groups!!
                if (userBundles.isSuccess) {
                    bundles.let {
                        this@BundlesViewModel.bundles.value = NetworkResponse.Success(userBundles)
                    }
                }
                favourites.value = favoriteBundles
            } else if (favouriteResponse is NetworkResponse.Error) {
                userBundles.bundleGroups = groups!!
                if (userBundles.isSuccess) {
                    bundles.let {
                        this@BundlesViewModel.bundles.value = NetworkResponse.Success(userBundles)
                    }
                }
                favourites.value = HashMap()
            }
        }

        return bundles
    }

    fun addToFavourites(bundle: WBundle, user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<FavouriteBundles, WError>> {
        // The bundle is inserted before the request finishes so observers update at once, and a
        // non-success result removes it again; favourites must already hold a map, as set by
        // bundles() or clean().
        favourites.value!![bundle.onlineBundleId] = bundle
        favourites.notifyObserver()
        val result = MediatorLiveData<NetworkResponse<FavouriteBundles, WError>>()
        viewModelScope.launch {
            val request = getFavouriteActionsRequest(user, bundle.onlineBundleId)
            result.value = service.addFavouriteBundles(user?.userToken, user?.encryptedMSISDN, request)
            if (result.value !is NetworkResponse.Success) {
                favourites.value?.remove(bundle.onlineBundleId)
                favourites.notifyObserver()
            }
        }

        return result
    }

    fun removeFromFavourites(bundle: WBundle, user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<FavouriteBundles, WError>> {
        // This mirrors addToFavourites: the bundle is removed immediately and reinserted if the
        // server call does not succeed, and a null favourites value turns both steps into no-ops.
        favourites.value?.remove(bundle.onlineBundleId)
        favourites.notifyObserver()
        val result = MediatorLiveData<NetworkResponse<FavouriteBundles, WError>>()
        viewModelScope.launch {
            val request = getFavouriteActionsRequest(user, bundle.onlineBundleId)
            result.value = service.removeBundleFromFavourites(user?.userToken, user?.encryptedMSISDN, request)
            if (result.value !is NetworkResponse.Success) {
                favourites.value?.set(bundle.onlineBundleId, bundle)
                favourites.notifyObserver()
            }
        }

        return result

    }

    fun countdown(user: User? = WApplication.activeUser): MediatorLiveData<NetworkResponse<Countdown, WError>> {
        // Loading is published first, then replaced by whatever response the service returns.
        countdown.value = NetworkResponse.Loading
        viewModelScope.launch {
            countdown.value = (service.countdown(user?.userToken, user?.encryptedMSISDN, getDefaultRequest(user)))
        }

        return countdown
    }

    /**
     * The request carries a list of ids, so the single id is wrapped in a one-element list.
     */
    fun getFavouriteActionsRequest(user: User?, id: String): FavouriteActionsRequest {
        val ids = ArrayList<String>()
        ids.add(id)
        return FavouriteActionsRequest(user, ids)
    }
}
