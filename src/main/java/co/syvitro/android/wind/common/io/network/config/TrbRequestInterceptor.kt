package co.syvitro.android.wind.common.io.network.config

import android.util.Base64

import co.syvitro.opal.sdk.Opal
import co.syvitro.opal.sdk.database.Application

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

/**
 * Signs each request to the configuration backend as the Opal SDK signs its own calls: the
 * Authorization header is "<applicationKey>=<signature>", the signature being the Base64
 * HMAC-SHA256, keyed with the application secret, of host, port (when given) and path followed by
 * the body text. Before Opal has an application the request is sent unsigned.
 */
class TrbRequestInterceptor : Interceptor {

  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val application = if (Opal.ctx != null) Application.currentApplication else null
    if (application == null) {
      return chain.proceed(request)
    }
    val url = request.url.toUrl()
    val port = if (url.port != -1) ":" + url.port else ""
    val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(application.applicationSecret.toByteArray(Charsets.UTF_8), "HmacSHA256"))
    val signature = Base64.encodeToString(mac.doFinal((url.host + port + url.path + body).toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    return chain.proceed(request.newBuilder()
        .header("Authorization", application.applicationKey + "=" + signature)
        .build())
  }
}
