package co.syvitro.android.wind.common.picasso

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import com.squareup.picasso.Transformation

/**
 * Tints the image with one colour, keeping its alpha (an icon becomes a solid shape of that
 * colour). Colour 0, the callers' value for a missing colour, leaves the image as it is.
 */
class ColorFilterTransformation(private val color: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        if (color == 0) {
            return source
        }
        val output = Bitmap.createBitmap(source.width, source.height, source.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        Canvas(output).drawBitmap(source, 0f, 0f, paint)
        // Picasso expects a transformation that returns a new bitmap to recycle the source.
        source.recycle()
        return output
    }

    override fun key() = "colorFilter($color)"
}
