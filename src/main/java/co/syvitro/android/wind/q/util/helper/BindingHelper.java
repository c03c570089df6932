package co.syvitro.android.wind.q.util.helper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;

/**
 * Statics the layouts' binding expressions call: image and tint adapters, and the turning of the
 * colour strings of the dashboard configuration ("#RRGGBB" or "#AARRGGBB") into drawables and
 * colour lists.
 */
public class BindingHelper {

    @BindingAdapter("imageDrawable")
    public static void setImageDrawable(ImageView imageView, Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @BindingAdapter("tintCompat")
    public static void setTintCompat(ImageView imageView, int color) {
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color));
    }

    public static Drawable getDrawable(String color) {
        return new ColorDrawable(Color.parseColor(color));
    }

    public static ColorStateList getColorList(String color) {
        return ColorStateList.valueOf(Color.parseColor(color));
    }
}
