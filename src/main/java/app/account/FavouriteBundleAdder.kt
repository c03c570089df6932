/*
 * Asks the service to add one bundle to the user's favourites and posts the raw result to the
 * caller's LiveData. On success it also puts the bundle into the view model's favourites map.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import co.syvitro.android.wind.common.io.network.model.bundles.FavouriteActionsRequest
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.WBundle
import app.auth.ApiResult
import app.auth.ApiResult.Success

class FavouriteBundleAdder(
    private val viewModel: BundlesViewModel,
    private val liveData: MutableLiveData<ApiResult<*>>,
    private val user: User?,
    private val bundle: WBundle
) {
    suspend fun add() {
        viewModel.run {
            val result =
                service.addBundleToFavorites(
                    user?.userToken,
                    user?.encryptedMSISDN,
                    FavouriteActionsRequest(user, mutableListOf<String>().apply { add(bundle.onlineBundleId) })
                )
            liveData.postValue(result)

            if (result is Success) {
                // Mutates the current map in place, keyed by bundle id; if the LiveData holds no
                // map yet, nothing is stored.
                bundles.value?.put(bundle.onlineBundleId, bundle)

                i.p.a.F(bundles)
            }
        }
    }
}
