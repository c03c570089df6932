package co.syvitro.support.utils.helper;

import android.content.Context;
import android.graphics.Typeface;

import io.github.inflationx.calligraphy3.TypefaceUtils;

/**
 * Fonts from the app's assets (e.g. "fonts/Manrope-Bold.ttf"), loaded once and cached by
 * Calligraphy.
 */
public class TypefaceHelper {

    public static Typeface get(Context context, String assetPath) {
        return TypefaceUtils.load(context.getAssets(), assetPath);
    }
}
