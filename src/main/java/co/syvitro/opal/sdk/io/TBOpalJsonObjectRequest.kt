package co.syvitro.opal.sdk.io

import android.util.Base64

import androidx.annotation.Keep

import co.syvitro.opal.sdk.database.Application
import co.syvitro.opal.sdk.database.TBOpalManager
import co.syvitro.opal.sdk.util.Statics
import co.syvitro.opal.sdk.util.helper.Logger
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper
import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonObjectRequest

import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashMap

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.json.JSONException
import org.json.JSONObject

/**
 * This is a class for a Volley JsonObject Request.
 * It sends a JSON request and receives a JSON response from the provided URL.
 */

internal class TBOpalJsonObjectRequest : JsonObjectRequest {

    /**
     * The URL as given, kept so getHeaders can rebuild the signed host, port and path from it.
     */
    private lateinit var requestUrl: String

    private var requestBody: String? = null

    private var application: Application? = null

    /**
     * Creates a TBOpalJSONObjectRequest for use with the Volley library.
     * This class handles all the HTTP Headers and Authorization for the Request.
     * @param method One of the Request.Method values
     * @param url Url to target
     * @param jsonRequest a json object containing data to be sent
     * @param listener the callback listener of Volley
     * @param errorListener the error callback listener of Volley
     */

    @Keep
    constructor(method: Int, url: String, jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : super(method, url, jsonRequest, listener, errorListener) {
        requestUrl = url
        // The signature covers this string, so it has to match the body text the base request
        // sends from the same JSONObject.
        requestBody = jsonRequest?.toString()
        if (application == null)
            // The application is fixed when the request is built. Switching the current
            // application later does not change the key or secret this request signs with.
            application = TBOpalManager.getInstance().currentApplication
    }

    /**
     * Creates a TBOpalJSONObjectRequest for use with the Volley library.
     * This class handles all the HTTP Headers and Authorization for the Request.
     * @param url Url to target
     * @param jsonRequest a json object containing data to be sent
     * @param listener the callback listener of Volley
     * @param errorListener the error callback listener of Volley
     */

    constructor(url: String, jsonRequest: JSONObject?, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) : super(url, jsonRequest, listener, errorListener) {
        requestUrl = url
        requestBody = jsonRequest?.toString()
        if (application == null)
            application = TBOpalManager.getInstance().currentApplication
    }

    /**
     * Generate an HMAC-SHA256 signature.
     * @param url URL of request
     * @param data JSON encoded payload
     * @param secret your application's secret
     * @return the signature or null
     */

    fun createSignature(url: String, data: String?, secret: String): String? {
        try {
            // The application secret's UTF-8 bytes are the HMAC key.
            val secretKey = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(secretKey)
            // The signed input is the host-and-path string followed directly by the body text,
            // with no separator. The digest goes out as single-line Base64.
            return Base64.encodeToString(mac.doFinal((url + data!!).toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            Logger.internal().e(Statics.OPAL_TAG, e.message + "", e)
        } catch (e: InvalidKeyException) {
            Logger.internal().e(Statics.OPAL_TAG, e.message + "", e)
        } catch (e: Exception) {
            Logger.internal().e(Statics.OPAL_TAG, e.message + "", e)
        }

        // Any failure gives null, which then becomes the signature part of the Authorization
        // header.
        return null
    }

    /**
     * This function is for any extra headers before the request is made
     * @return Mutable Map of extra Headers
     */

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String>? {
        var headers: MutableMap<String, String>? = super.getHeaders()

        // An empty map from the base class may be read-only, so a new HashMap takes its place
        // before entries are added. A non-empty map is added to as it is.
        if (headers == null || headers == emptyMap<Any, Any>()) {
            headers = HashMap()
        }

        headers.put("Content-Type", "application/json;charset=UTF-8")
        if (application != null) {
            val url: URL? = try {
                URL(requestUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                null
            }
            // getPort() is -1 when the URL gives no explicit port. For host h, port 8080 and path
            // /v1/e, the signed text is "h:8080/v1/e". Without a port it is "h/v1/e". Scheme and
            // query are never signed.
            val port = if (url!!.port != -1)
                (":" + url.port)
            else
                ""
            val urlPath = url.host + port + url.path
            // Header form is "<applicationKey>=<signature>". It is only added when an application
            // was captured at construction.
            headers.put("Authorization", application!!.applicationKey + "=" + createSignature(urlPath, requestBody, application!!.applicationSecret))
        }
        return headers
    }

    /**
     * Parses the response body into a JSON object; an empty body gives an empty JSON object
     * @param response the response that was provided from the URL
     * @return the response from the server
     */

    public override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        try {
            // The charset comes from the response headers. Volley's parser falls back to
            // ISO-8859-1 when none is given.
            val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers)))
            // An empty body counts as success with an empty JSONObject, not as a ParseError.
            return if (UtilitiesHelper.isEmpty(json)) {
                val baseJson = JSONObject()

                Response.success(baseJson, HttpHeaderParser.parseCacheHeaders(response))
            } else {
                Response.success(JSONObject(json), HttpHeaderParser.parseCacheHeaders(response))
            }
        } catch (e: UnsupportedEncodingException) {
            return Response.error(ParseError(e))
        } catch (je: JSONException) {
            return Response.error(ParseError(je))
        }

    }
}
