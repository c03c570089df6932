package co.syvitro.support.utils.helper

import android.content.Context
import android.graphics.Typeface

import io.github.inflationx.calligraphy3.TypefaceUtils

/**
 * Fonts from the app's assets (e.g. "fonts/Manrope-Bold.ttf"), loaded once and cached by
 * Calligraphy. Kotlin callers may also write TypefaceHelper[context, path].
 */
object TypefaceHelper {

    @JvmStatic
    operator fun get(context: Context?, assetPath: String): Typeface? {
        return TypefaceUtils.load(context!!.assets, assetPath)
    }
}
