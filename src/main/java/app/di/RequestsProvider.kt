/*
 * Creates the Requests API from whatever Retrofit the injected provider returns, fetching it anew
 * each call.
 */
package app.di

import app.auth.Requests
import r.a.a
import retrofit2.Retrofit

class RequestsProvider(private val retrofitProvider: a<Retrofit>) : a<Requests> {

    override fun get(): Requests =
        retrofitProvider.get().create(Requests::class.java)

}
