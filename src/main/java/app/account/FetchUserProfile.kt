/*
 * Fetches the user's profile and tariff amounts using a token and a locale, and passes the reply
 * to the amountsResult holder. The request object is handed over as it is, without toString.
 */
package app.account

import l.k.d.s_2

class FetchUserProfile(
    private val repository: PaymentViewModel,
    private val token: String,
    private val locale: String
) {

    suspend fun execute() {
        repository.amountsResult.l(repository.service.fetchAmounts(
            url = "https://www.carrier.example/mpay/getUserProfileAndTariffsMobile",
            jsonStringRequest = s_2().apply {
                d("token", token)
                d("locale", locale)
                // The flag is always the string "1", not a number.
                d("tokenFLag", "1")
            }
        ))
    }
}
