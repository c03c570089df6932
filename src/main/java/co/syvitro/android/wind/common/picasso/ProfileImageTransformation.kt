/*
 * Crops a bitmap to a circle for Picasso and draws a stroked ring on top of it. The output square
 * is the source's shorter side plus twice the border width, and the source is drawn centred, so
 * the longer side is trimmed equally at both ends. If the source has already been recycled, a
 * placeholder drawable resource is decoded and drawn instead. The source, and any decoded
 * placeholder, are recycled before the new bitmap is returned.
 */
package co.syvitro.android.wind.common.picasso

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.FILTER_BITMAP_FLAG
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.squareup.picasso.Transformation
import kotlin.math.min

class ProfileImageTransformation(
    private val context: Context,
    private var borderColor: Int = Color.WHITE,
    private var borderRadius: Float = 3f,
    private val defaultImageRes: Int
) : Transformation {
 companion object {
     private val XFERMODE = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
 }

    /**
     * Kept as a field across calls; it is assigned only when a placeholder has been decoded.
     */
    private lateinit var bm: Bitmap

    override fun transform(source: Bitmap): Bitmap {
        val paint = Paint(ANTI_ALIAS_FLAG or FILTER_BITMAP_FLAG)

        // For a 100x80 source with borderRadius 3: r = 80 + 6 = 86, so the output is 86x86 and
        // rSquared (half the side, not a square) is 43.
        val r = min(source.width, source.height) + 2 * borderRadius
        val rSquared = r / 2

        // Falls back to ARGB_8888 when the source has no config.
        val output = Bitmap.createBitmap(r.toInt(), r.toInt(), source.config ?: Bitmap.Config.ARGB_8888)
        val border = Paint().apply {
            color = borderColor
            strokeWidth = borderRadius
            isAntiAlias = true
            style = Paint.Style.STROKE
        }

        val canvas = Canvas(output)
        // The filled circle acts as a mask. With SRC_IN set next, the bitmap draw keeps only the
        // pixels that fall inside it.
        canvas.drawCircle(rSquared, rSquared, rSquared, paint)
        paint.xfermode = XFERMODE

        if(!source.isRecycled) {
            // For the 100x80 example, the source lands at (43 - 50, 43 - 40) = (-7, 3), so 7
            // pixels are cut from each side.
            canvas.drawBitmap(
                source, rSquared - source.width / 2f, rSquared - source.height / 2f,
                paint
            )
        } else {
            // Recycled source: draw the placeholder image instead
            bm = BitmapFactory.decodeResource(context.resources, defaultImageRes)
            canvas.drawBitmap(
                bm, rSquared - bm.width / 2f, rSquared - bm.height / 2f,
                paint
            )

        }

        // A stroke straddles its path, so insetting by half the width keeps the ring inside the
        // bitmap: with width 3, radius 41.5 spans 40 to 43.
        canvas.drawCircle(rSquared, rSquared, rSquared - borderRadius / 2, border)
        // Picasso requires the source to be recycled when a different bitmap is returned.
        if(! source.isRecycled) {
            source.recycle()
        }
        if (::bm.isInitialized) bm.let {
            if(!it.isRecycled) {
                it.recycle()
            }
        }

        return output
    }

    /**
     * Picasso adds this key to its cache key. It differs for each border colour, width and
     * placeholder.
     */
    override fun key() = "circle-$borderColor-$borderRadius-$defaultImageRes"
}
