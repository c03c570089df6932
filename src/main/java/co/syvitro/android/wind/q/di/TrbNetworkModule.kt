/*
 * Supplies the Retrofit service for the configuration backend, separate from the main REST client.
 * provideApi builds a Retrofit on baseUrl with lenient Gson and NetworkResponseAdapterFactory.
 * That Retrofit runs over an OkHttp client from getOKHttp, which attaches TrbRequestInterceptor,
 * uses shorter timeouts and does not retry.
 */
package co.syvitro.android.wind.q.di

import co.syvitro.android.wind.common.io.network.NetworkResponseAdapterFactory
import co.syvitro.android.wind.common.io.network.config.TrbRequestInterceptor
import co.syvitro.android.wind.common.io.network.config.TrbRequests

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object TrbNetworkModule {

  /**
   * Base URL of the configuration backend. The system property q.config.base_url points the app at
   * another server, such as a local stand-in; without it the shipped URL is used.
   */
  val baseUrl: String
    get() = System.getProperty("q.config.base_url") ?: "https://api.config-backend.example"

  @Provides
  @Reusable
  @JvmStatic
  @JvmName("provideApi\$co_syvitro_android_wind_q__89__productionRelease")
  internal fun provideApi(): TrbRequests {
    val retrofit = Retrofit.Builder().baseUrl(baseUrl)
        .client(getOKHttp())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .build()
    return retrofit.create(TrbRequests::class.java)
  }

  fun getOKHttp(): OkHttpClient {
    val builder = OkHttpClient.Builder()
    builder.addInterceptor(TrbRequestInterceptor())
    // 2.toLong() binds before the division, so with NetworkModule.TIMEOUT at 60 each timeout is 60
    // / 2L = 30 seconds, half that of the main client, and failed connections are not retried.
    builder.retryOnConnectionFailure(false)
        .connectTimeout(NetworkModule.TIMEOUT / 2.toLong(), TimeUnit.SECONDS)
        .readTimeout(NetworkModule.TIMEOUT / 2.toLong(), TimeUnit.SECONDS)
        .writeTimeout(NetworkModule.TIMEOUT / 2.toLong(), TimeUnit.SECONDS)
        .cache(null)
    return builder.build()
  }
}
