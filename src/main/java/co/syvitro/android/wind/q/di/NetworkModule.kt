package co.syvitro.android.wind.q.di

import co.syvitro.android.wind.common.io.network.NetworkResponseAdapterFactory
import co.syvitro.android.wind.common.io.network.Requests
import co.syvitro.android.wind.common.io.network.SessionInterceptor

import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object NetworkModule {
  const val TIMEOUT = 60

  /**
   * Base URL of the REST backend. The system property q.api.base_url points the app at another
   * server, such as a local stand-in; without it the shipped URL is used.
   */
  val baseUrl: String
    get() = System.getProperty("q.api.base_url") ?: "https://www.portal-service.example"

  /**
   * URL of the payment service's profile-and-tariffs call, set by the system property
   * q.payments.url in the same way.
   */
  val userProfileAndTariffsUrl: String
    get() = System.getProperty("q.payments.url") ?: "https://payments.example/mpay/getUserProfileAndTariffsMobile"

  /**
   * URL of the payment service that issues PayPal tokens and takes PayPal transactions, set by the
   * system property q.paymentservice.url in the same way.
   */
  val paymentServiceUrl: String
    get() = System.getProperty("q.paymentservice.url") ?: "https://www.carrier.example/paymentService"

  /**
   * URL of the speech service that reads a top-up code aloud, set by the system property q.tts.url
   * in the same way.
   */
  val speechUrl: String
    get() = System.getProperty("q.tts.url") ?: "https://translate.google.com/translate_tts"

  /**
   * Reusable lets Dagger cache the Retrofit instance but does not promise a single one. Each
   * provided Retrofit gets its own client from getOKHttp().
   */
  @Provides
  @Reusable
  @JvmStatic
  fun provideRetrofit(): Retrofit {
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(NetworkResponseAdapterFactory())
        .client(getOKHttp())
        .build()
  }

  @Provides
  @Reusable
  @JvmStatic
  @JvmName("provideApi\$co_syvitro_android_wind_q__89__productionRelease")
  internal fun provideApi(retrofit: Retrofit): Requests {
    return retrofit.create(Requests::class.java)
  }

  @JvmStatic
  fun getOKHttp(): OkHttpClient? {
    // Every timeout is TIMEOUT seconds (60). Caching is disabled and failed connections are
    // retried.
    val builder = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .connectTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT.toLong(), TimeUnit.SECONDS)
        .cache(null)
        .addInterceptor(SessionInterceptor())
    return builder.build()
  }

  @JvmStatic
  fun getUnsafeOKHttp(): OkHttpClient? {
    try {
      // Use the platform's default trust managers so certificate chains are validated
      val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
      trustManagerFactory.init(null as KeyStore?)
      // Only X509 managers are kept. trustManagers[0] below throws if there are none, and the
      // catch rethrows that as an unchecked exception.
      val trustManagers = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().toTypedArray()

      val sslContext = SSLContext.getInstance("SSL")
      sslContext.init(null, trustManagers, SecureRandom())
      // Create an ssl socket factory backed by those trust managers
      val sslSocketFactory = sslContext.socketFactory
      val builder = OkHttpClient.Builder()
      builder.sslSocketFactory(sslSocketFactory, trustManagers[0])
      builder.cache(null)
      builder.addInterceptor(SessionInterceptor())
      // Added after SessionInterceptor, so the logged request includes whatever that interceptor
      // adds.
      val interceptor = HttpLoggingInterceptor()
      interceptor.level = HttpLoggingInterceptor.Level.BODY
      builder.addInterceptor(interceptor)
      // 2.toLong() binds before the multiply, giving 60 * 2 = 120 seconds for each timeout.
      builder.retryOnConnectionFailure(true)
          .connectTimeout(TIMEOUT * 2.toLong(), TimeUnit.SECONDS)
          .readTimeout(TIMEOUT * 2.toLong(), TimeUnit.SECONDS)
          .writeTimeout(TIMEOUT * 2.toLong(), TimeUnit.SECONDS)
      return builder.build()
    } catch (e: Exception) {
      throw RuntimeException(e)
    }
  }
}
