/*
 * Builds a Retrofit for the portal base URL with a Gson converter, DefaultCallAdapterFactory and
 * an OkHttp client that runs AuthInterceptor. Each get call creates a new Gson, OkHttpClient and
 * Retrofit. The helper supplies the shared OkHttp settings, and get adds the interceptor before
 * building.
 */
package app.di

import app.auth.DefaultCallAdapterFactory
import app.auth.AuthInterceptor
import l.k.d.l_2
import okhttp3.OkHttpClient
import r.a.a
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class MyqRetrofitProvider : a<Retrofit> {

    /**
     * Shares one provider object; the Retrofit it returns is still rebuilt on every get.
     */
    object InstanceHolder {
        val INSTANCE = MyqRetrofitProvider()
    }

    override fun get(): Retrofit {

        val gsonBuilder = l_2()
            .apply {
                l_3 = true
            }
        val gson = gsonBuilder.a()


        val retrofitBuilder = Retrofit.Builder()
            .baseUrl("https://www.portal.example")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(DefaultCallAdapterFactory())



        // The interceptor is added after the helper's settings, then the built client is attached
        // before Retrofit is built.
        return getGsonOkClientBuilder()
            .addInterceptor(AuthInterceptor())
            .build()
            .let { retrofitBuilder.client(it) }
            .build()

    }


    private fun getGsonOkClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply
        {
            // Lets OkHttp retry a request when the connection fails, unlike the service provider.
            retryOnConnectionFailure(true)
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            // A null cache means responses are never stored or served from an HTTP cache.
            cache(null)

        }
    }


}
