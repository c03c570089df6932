/*
 * Turns a bitmap into a circular image with a coloured ring around it. The output is a square
 * whose side is the source's shorter side plus twice the stroke width. A full circle is drawn
 * first as a mask, then the source is drawn centred with SRC_IN so only the pixels inside the
 * circle remain, and finally the ring is stroked on top. The source bitmap is recycled at the end
 * of each call, and key() encodes all three settings.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Paint.FILTER_BITMAP_FLAG
import android.graphics.Paint.Style
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import kotlin.math.min
import l.q.a.e0

/**
 * Crops a bitmap into a circle and draws a border stroke around it.
 */
class CircleTransformation(
        /**
         * Context used to load the default image.
         */
        val context: Context,

        /**
         * Color of the border stroke.
         */
        var backgroundColor: Int,

        /**
         * Width of the border stroke.
         */
        var divider: Float,

        /**
         * Image drawn instead of the source when the source bitmap is already recycled.
         */
        val defaultImage: Int
) : e0 {

    /**
     * Set only when the source was already recycled, and recycled again before the same call
     * returns.
     */
    var placeHolderBitmap: Bitmap? = null

    override fun a(source: Bitmap): Bitmap {
        val imgPaint = Paint(ANTI_ALIAS_FLAG or FILTER_BITMAP_FLAG)
        val strokeWidth = divider
        // Example: a 100×80 source with divider 4 gives r=80, size=88 and radius=44. The source is
        // drawn at (-6, 4), so 6 px of its width are cut off on each side.
        val r = min(source.width, source.height)
        val size = r.toFloat() + 2.0f * strokeWidth
        val radius = size / 2.0f
        val resultBitmap = Bitmap.createBitmap(size.toInt(), size.toInt(), source.config)
        val borderPaint = Paint()
        borderPaint.color = backgroundColor
        borderPaint.strokeWidth = strokeWidth
        borderPaint.isAntiAlias = true
        borderPaint.style = Style.STROKE
        val canvas = Canvas(resultBitmap)
        // This opaque circle is the mask: after the xfermode is set, later bitmap draws keep only
        // the pixels that fall inside it.
        canvas.drawCircle(radius, radius, radius, imgPaint)
        imgPaint.xfermode = srcInXfermode

        // A recycled bitmap can't be drawn, so the defaultImage resource is decoded and centred in
        // its place.
        if (!source.isRecycled) {
            canvas.drawBitmap(source, radius - source.width / 2.0f, radius - source.height / 2.0f, imgPaint)
        } else {
            this.placeHolderBitmap = BitmapFactory.decodeResource(this.context.resources, this.defaultImage).also {
                canvas.drawBitmap(it, radius - it.width / 2.0f, radius - it.height / 2.0f, imgPaint)
            }
        }

        // The ring is centred half a stroke inside the edge, so the whole stroke stays within the
        // bitmap.
        canvas.drawCircle(radius, radius, radius - strokeWidth / 2.0f, borderPaint)
        // The source is consumed here, so callers must not use it after this method returns.
        if (!source.isRecycled) {
            source.recycle()
        }
        if (this.placeHolderBitmap != null) {
            if (!this.placeHolderBitmap!!.isRecycled) {
                placeHolderBitmap!!.recycle()
            }
        }
        return resultBitmap
    }

    override fun key(): String {
        // Instances with the same colour, width and image produce the same key.
        return "circle-$backgroundColor-$divider-$defaultImage"
    }

    companion object {
        @JvmField
        val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
