/*
 * Asks the service to add one bundle to the user's favourites and posts the result to the caller's
 * LiveData. On any non-success result, it removes that bundle's entry from BundlesViewModel's
 * bundles map.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import app.auth.ApiResult
import co.syvitro.android.wind.common.io.network.model.bundles.FavouriteActionsRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WBundle

suspend fun BundlesViewModel.addBundleToFavourites(liveData: MutableLiveData<Any>, user: User?, bundle: WBundle) {
    liveData.value = service.addBundleToFavorites(user?.userToken, user?.encryptedMSISDN,
            FavouriteActionsRequest(user, arrayListOf(bundle.onlineBundleId)))
    // On failure the bundle is dropped from the cached map again
    if (liveData.value !is ApiResult.Success) {
        bundles.value?.remove(bundle.onlineBundleId)
        // Mutating the map held inside the LiveData doesn't notify observers by itself, hence the
        // explicit call; it runs even when bundles.value is null.
        bundles.notifyObserver()
    }
}
