/*
 * Polls the user's bundles in a repeating loop and starts a countdown fetch, handing results back
 * through three s_2 fields that the load methods also return. The bundle loop waits for the shared
 * repository running flag to clear before claiming it, and releases it in a finally block when the
 * coroutine ends.
 */
package app.account

import app.auth.ApiResult
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.model.Countdown
import co.syvitro.android.wind.common.model.User
import co.syvitro.android.wind.common.model.UserBundles
import co.syvitro.android.wind.common.model.WBundle
import co.syvitro.android.wind.common.model.WError
import i.p.a
import i.r.s_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BundlesViewModel : BaseViewModel() {

    val bundlesResult = s_2<ApiResult<UserBundles, WError>>()
    val bundles = s_2<HashMap<String, WBundle>>()
    val countdownResult = s_2<ApiResult<Countdown, WError>>()

    /**
     * Sets the holder to Empty and returns it at once, while the polling runs in a coroutine;
     * continueLoading is never set false, so the loop ends only when the coroutine does.
     */
    fun loadBundles(user: User? = WApplication.currentUser): s_2<ApiResult<UserBundles, WError>> {
        bundlesResult.l(ApiResult.Empty)

        val usrBndlsRslt = Ref.ObjectRef<UserBundles>()
		usrBndlsRslt.element = UserBundles()
		val tmpList = Ref.ObjectRef<ArrayList<WBundle>>()
		tmpList.element = arrayListOf()

        a.w(this).launch {
			// wait until no other load is running
			while (repository.isRunning) {
				delay(100)
			}

			// Claimed before the try so that the finally block releases it even if a request
			// throws.
			repository.setRunningState(true)
			var continueLoading = true

			try {
			while (continueLoading) {
				val result = BundlesAction().getBundles(user?.userToken, user?.msisdn)

				if (result is ApiResult.Success) {
					usrBndlsRslt.element = result.data

					// With zero bundles, sortedBundles keeps whatever the service returned.
					if (usrBndlsRslt.element.totalBundles > 0) {
						// Grouped bundles come first and wallets after, so three distinct bundles
						// and two wallets give a five-item sortedBundles.
						val distinctBundles = BundlesAction().groupByPackageName(usrBndlsRslt.element.bundles)
						// Needed because tmpList lives across poll rounds; without it each round
						// would append to the last.
						tmpList.element.clear()

						for (bndl in distinctBundles) {
							tmpList.element.add(bndl)
						}

						if( usrBndlsRslt.element.wallets.isNotEmpty() )
							for (wallet in usrBndlsRslt.element.wallets) {
								tmpList.element.add(wallet)
							}

						usrBndlsRslt.element.sortedBundles = tmpList.element
					}
					bundlesResult.l(ApiResult.Success(usrBndlsRslt.element))
				} else if (result is ApiResult.Failure && (result.error as? WError.ErrorMessage)?.errorCode == 2) {
					InvalidateToken().execute(user?.msisdn)
				} else if (result is ApiResult.Failure<*>) {
					bundlesResult.l(ApiResult.Failure(result.error as WError, result.code))
				}

				// poll again after 30 seconds
				delay(30000)
			}
			} finally {
				repository.setRunningState(false)
			}
		}

        return bundlesResult
    }

    fun loadCountdown(user: User? = WApplication.currentUser): s_2<ApiResult<Countdown, WError>> {
        countdownResult.l(ApiResult.Empty)

        a.w(this).launch {
            // Gets this model, and returns before any countdown result exists.
            UserInfoFetcher(this@BundlesViewModel, user).invoke()
        }
        return countdownResult
    }

    /**
     * Sets both result holders to null and bundles to an empty map.
     */
    fun resetState() {
        bundlesResult.l(null)
        bundles.l(hashMapOf())
        countdownResult.l(null)
    }
}
