/*
 * Kotlin extension and top-level helpers used across the app: re-emitting a LiveData value,
 * applying a font asset to tab titles, reading the auth cookie from a login response,
 * null-checking several values at once, checking Google Play services, and rebuilding a Uri in the
 * app's deeplink form. Each function stands alone, and none keeps state between calls.
 */
package co.syvitro.android.wind.common.util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.lifecycle.MediatorLiveData
import co.syvitro.android.wind.common.model.GenericLoginResponse
import co.syvitro.android.wind.q.Q
import co.syvitro.android.wind.q.navigation.NavigationManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout
import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan
import io.github.inflationx.calligraphy3.TypefaceUtils
import java.net.URISyntaxException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import retrofit2.Response

/**
 * Assigning the current value back makes observers fire again even though it is unchanged, so an
 * in-place change to a mutable object held inside reaches them. Setting value this way must happen
 * on the main thread.
 */
fun <T> MediatorLiveData<T>.notifyObserver() {
    this.value = this.value
}

fun TabLayout.setFormattedTitles(context: Context, font: String = "fonts/Manrope-ExtraBold.ttf") {
    for (i in 0 until tabCount) {
        val tab = getTabAt(i)
        tab?.let {
            // Each tab's existing text is copied into a builder, and one typeface span loaded from
            // the font asset covers its whole length; a tab with null text gets the empty range 0
            // to 0.
            val spannable = SpannableStringBuilder()
            spannable.append(it.text)
            spannable.setSpan(
                CalligraphyTypefaceSpan(TypefaceUtils.load(context.assets, font)),
                0,
                it.text?.length ?: 0,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.text = spannable
        }
    }
}

fun Response<GenericLoginResponse>?.getAuthToken(): String? {
    // Returns the whole first Set-Cookie value that starts with auth_token, including the cookie
    // name and any attributes; null when the response, its headers or such a cookie is absent.
    return this?.headers()?.values("Set-Cookie")?.firstOrNull { it.startsWith("auth_token") }
}

/**
 * Returns null when the string is not a valid http or https URL.
 */
fun get(url: String): HttpUrl? = url.toHttpUrlOrNull()?.newBuilder()?.build()

/**
 * Returns the elements as non-null only if every one is non-null; otherwise closure runs, and
 * since it returns Nothing it must throw or, through inline, return from the caller. Example:
 * guardLet(a, null) { return } exits the calling function.
 */
inline fun <T : Any> guardLet(vararg elements: T?, closure: () -> Nothing): List<T> {
    return if (elements.all { it != null }) {
        elements.filterNotNull()
    } else {
        closure()
    }
}

fun Activity.checkPlayServices(showError: Boolean): Boolean {
    val instance = GoogleApiAvailability.getInstance()

    val result = instance.isGooglePlayServicesAvailable(applicationContext)
    if (result != ConnectionResult.SUCCESS) {
        // The dialog appears only for errors the user can resolve and only when showError is set;
        // any non-success result returns false either way.
        if (instance.isUserResolvableError(result) && showError) {
            instance.getErrorDialog(this, result, 9000)?.show()
        }
        return false
    }
    return true
}

@Throws(URISyntaxException::class)
fun Uri.toCustomDeeplink(): Uri {
    return Uri.Builder().scheme(NavigationManager.SCHEME)
        .authority(NavigationManager.SCREEN_AUTHORITY)
        .path(this.path)
        .fragment(this.fragment)
        .encodedQuery(this.encodedQuery)
        .build()
}

/**
 * True when Google Play services are usable on this device.
 */
fun Context.isGMSAvailable(): Boolean = Q.isGMSAvailable(this)

/**
 * True when Huawei Mobile Services are usable on this device.
 */
fun Context.isHMSAvailable(): Boolean = Q.isHMSAvailable(this)
