/*
 * Produces a TrbRequests API by building a new Retrofit on each get: an OkHttp client running
 * SignRequestInterceptor, with connection retry off, 30-second timeouts and no cache, plus a Gson
 * converter and DefaultCallAdapterFactory. It returns the service interface directly, and
 * TrbInstanceHolder shares only the provider object.
 */
package app.di

import app.auth.DefaultCallAdapterFactory
import app.auth.api.TrbRequests
import app.auth.api.SignRequestInterceptor
import l.k.d.l_2
import okhttp3.OkHttpClient
import r.a.a
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class TrbRetrofitProvider : a<TrbRequests> {

    object TrbInstanceHolder {
        val INSTANCE = TrbRetrofitProvider()
    }

    /**
     * Nothing here is cached, so every call pays for a new OkHttpClient, Gson and Retrofit;
     * callers can keep the returned TrbRequests.
     */
    override fun get(): TrbRequests = Retrofit.Builder()
        .baseUrl("https://service.example")
        .client(OkHttpClient.Builder()
            .addInterceptor(SignRequestInterceptor())
            .retryOnConnectionFailure(false)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .build())
        .addConverterFactory(GsonConverterFactory.create(l_2().apply {
            l_3 = true
        }.a()))
        .addCallAdapterFactory(DefaultCallAdapterFactory())
        .build()

        .create(TrbRequests::class.java)

}
