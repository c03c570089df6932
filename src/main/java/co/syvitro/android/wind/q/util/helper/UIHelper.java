/*
 * Static UI helpers: dp and pixel sizes, an android.resource Uri for a resource id, the theme's
 * action bar height, the digits of a string, a view's unconstrained height, and short number
 * formatting.
 */
package co.syvitro.android.wind.q.util.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;

import co.syvitro.android.wind.q.Q;

import java.text.NumberFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIHelper {
  public static final Pattern digitsPattern = Pattern.compile("[0-9]+");

  public static int dp2px(Resources resources, int dp) {
    float scale = resources.getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive results: 10 dp at density 2.75 gives 27.5 +
    // 0.5 = 28.
    return (int) (dp * scale + 0.5);
  }

  public static float px2dp(Resources resources, float dp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
  }

  public static Uri getResourceUri(Context context, int resourceId) {
    try {
      Resources resources = context.getResources();
      // The ?v= query holds the current time in milliseconds, so each call gives a different Uri;
      // any lookup failure, such as an unknown id, returns Uri.EMPTY.
      return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
          resources.getResourcePackageName(resourceId) + '/' +
          resources.getResourceTypeName(resourceId) + '/' +
          resources.getResourceEntryName(resourceId) +
          "?v=" + (new Date()).getTime());
    } catch (Exception e) {
    }
    return Uri.EMPTY;
  }

  public static int getToolbarHeight(Context context) {
    final TypedValue res = new TypedValue();
    int actionBarHeight;
    // If the theme doesn't resolve actionBarSize, the height is 0; otherwise the dimension is
    // converted to pixels for this display.
    if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, res, true)) {
      actionBarHeight = TypedValue.complexToDimensionPixelSize(res.data, context.getResources().getDisplayMetrics());
    } else {
      actionBarHeight = 0;
    }

    return actionBarHeight;
  }

  public static String parseNumber(String string) {
    final StringBuffer sb = new StringBuffer();

    // Concatenates every digit run: "a1b22c333" gives "122333", and a string without digits gives
    // "".
    final Matcher m = digitsPattern.matcher(string);
    while (m.find()) {
      sb.append(m.group());
    }
    return sb.toString();
  }

  /**
   * The height the view wants with no constraints (measure(0, 0)), which is known even before
   * layout.
   */
  public static int getHeightOfView(View view) {
    // Each call re-measures the view, replacing its stored measured size.
    view.measure(0, 0);
    return view.getMeasuredHeight();
  }

  /**
   * Up to two decimals in the number format of the app language: 1.5f gives "1,5" in Greek.
   */
  public static String formatMB(float value) {
    // The shared format is cloned so that changing the fraction digits doesn't alter it; when
    // absent, the default locale's format is used.
    NumberFormat format = (NumberFormat) (Q.nf != null ? Q.nf.clone() : NumberFormat.getInstance());
    format.setMaximumFractionDigits(2);
    return format.format(value);
  }
}
