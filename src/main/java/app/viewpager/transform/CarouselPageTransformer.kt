/*
 * Styles ViewPager2 pages as a carousel. The page at position 0 is full size, opaque and
 * unrotated, while its neighbours shrink toward minScale, fade toward unSelectedItemAlpha and turn
 * about the Y axis as their position moves away from zero. ViewPager2 calls transformPage for each
 * visible page on every scroll step, and pages more than one step away keep fixed values.
 */
package app.viewpager.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class CarouselPageTransformer(
    val minScale: Float,
    val rotation: Float,
    val unSelectedItemAlpha: Float
) : ViewPager2.PageTransformer {

    /**
     * Both bounds are inclusive, and NaN fails both comparisons, so it is rejected too.
     */
    init {
        if (!(minScale >= 0 && minScale <= 1)) {
            throw IllegalArgumentException("minScale value should be between 1.0 to 0.0")
        }
        if (!(unSelectedItemAlpha >= 0 && unSelectedItemAlpha <= 1)) {
            throw IllegalArgumentException("unSelectedItemAlpha value should be between 1.0 to 0.0")
        }
    }

    override fun transformPage(page: View, position: Float) {
        // 取下一个生成的视图 id
        val nextViewId: Int = View.generateViewId()
        // Pages further from the centre get lower elevation, so the selected page draws above its
        // neighbours.
        page.elevation = -abs(position)
        // With minScale 0.8 and position 0.5 this gives 1 - 0.2 * 0.5 = 0.9. The rotation below
        // then becomes 0.1 * rotation, with its sign following the side of the centre the page is
        // on.
        val scaleX = max(1.0f - abs((1f - minScale) * position), minScale)
        if (rotation != 0f) {
            page.rotationY = (1f-scaleX) * (if (position > 0) rotation else -rotation)
        }
        when {
            position <= -1.0f -> {
                page.alpha = unSelectedItemAlpha
                page.scaleX = minScale
                page.scaleY = minScale
            }
            position <= 1.0f -> { // 在 -1 到 1 之间
                if (unSelectedItemAlpha != 1f) {
                    // With unSelectedItemAlpha 0.5 and position 0.5, alpha is 0.5 + 0.5 * 0.5 =
                    // 0.75; when the constant is 1, alpha is left as it was.
                    page.alpha = unSelectedItemAlpha + (1-unSelectedItemAlpha) * (1.0f - abs(position))
                }
                page.scaleX = max(1.0f - abs((1f - minScale) * position), minScale)
                page.scaleY = max(1.0f - abs((1f - minScale) * position), minScale)
            }
            else -> { // 大于 1
                page.alpha = unSelectedItemAlpha
                page.scaleX = minScale
                page.scaleY = minScale
            }
        }
    }
}
