/*
 * Loads the profile together with its configuration for the current user and sets it on
 * configResult as a Success, assigning the value rather than posting it.
 */
package app.account

import app.auth.ApiResult
import app.configuration.ConfigLoader
import co.syvitro.android.wind.common.WApplication

class ProfileLoadCall(
    private val repository: LoginViewModel
){
    suspend fun run() {
        val configRequest = ConfigLoader().loadProfileWithConfig(WApplication.currentUser)!!
        repository.configResult.value = ApiResult.Success(configRequest)
    }
}
