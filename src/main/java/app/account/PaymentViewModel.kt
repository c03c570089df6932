/*
 * Holds one LiveData per kind of payment result, including PayPal token and transaction, each
 * carrying either a typed response or a WError. Nothing here posts values; that is left to other
 * code using this view model.
 */
package app.account

import androidx.lifecycle.MutableLiveData
import co.syvitro.android.wind.common.model.AmountsResponse
import co.syvitro.android.wind.common.model.GenerateTokenResponse
import co.syvitro.android.wind.common.model.GenericResponse
import co.syvitro.android.wind.common.model.PayPalToken
import co.syvitro.android.wind.common.model.PayPalTransaction
import co.syvitro.android.wind.common.model.WError
import app.auth.ApiResult

class PaymentViewModel : BaseViewModel() {
   /**
    * Starts empty, so observers receive nothing until a result is posted.
    */
   val genericResult: MutableLiveData<ApiResult<GenericResponse, WError>> = MutableLiveData()
   val tokenResult: MutableLiveData<ApiResult<GenerateTokenResponse, WError>> = MutableLiveData()
   val amountsResult: MutableLiveData<ApiResult<AmountsResponse, WError>> = MutableLiveData()
   val payPalTokenResult: MutableLiveData<ApiResult<PayPalToken, WError>> = MutableLiveData()
   val payPalTransactionResult: MutableLiveData<ApiResult<PayPalTransaction, WError>> = MutableLiveData()
}
