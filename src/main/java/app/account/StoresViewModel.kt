/*
 * Holds LiveData for store lookup, form submission and click-to-call. Only the store lookup is
 * started here. SubmitFormLambda and ClickToCallLambda write the other two results through this
 * view model's service.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.syvitro.android.wind.common.WApplication
import co.syvitro.android.wind.common.io.network.model.misc.RetrieveWindStoresRequest
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.WError
import co.syvitro.android.wind.common.model.WStores
import app.auth.ApiResult
import kotlinx.coroutines.launch

class StoresViewModel : BaseViewModel() {

    val submitFormResult = MutableLiveData<ApiResult<GenericResponse, WError>>()

    val clickToCallResult = MutableLiveData<ApiResult<GenericResponse, WError>>()

    val storesResult = MutableLiveData<ApiResult<WStores, WError>>()

    /**
     * Sets Loading synchronously and returns the same storesResult instance on every call, so
     * callers can observe either the return value or the field.
     */
    fun fetchStores(latitude: Double, longitude: Double): MutableLiveData<ApiResult<WStores, WError>> {
        storesResult.value = ApiResult.Empty.Loading

        viewModelScope.launch {
            // Unlike the speed-test calls, no tokens are sent, and currentUser may be null inside
            // the request.
            val request = RetrieveWindStoresRequest(
                user = WApplication.currentUser,
                userLat = latitude,
                userLng = longitude
            )
            val response = service.retrieveWindStores(request)

            storesResult.value = response
        }

        return storesResult
    }
}
