/*
 * Keeps a GridLayoutManager laying out extra pixels beyond the visible area, and turns off
 * predictive item animations. The amount is 3600 by default, or any positive amount set through
 * setExtraLayoutSpace.
 */
package co.syvitro.android.wind.q.util.helper

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager that lays out extra space beyond the visible area.
 */
class GLM : GridLayoutManager {
    /**
     * 600 * 6 = 3600 pixels, used whenever no positive value has been set.
     */
    private val defaultExtraLayoutSpace = 600 * 6
    /**
     * -1 marks the value as unset. Zero or negative values passed later also fall back to the
     * default.
     */
    private var extraLayoutSpace: Int = -1

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)
    constructor(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) : super(context, spanCount, orientation, reverseLayout)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    fun setExtraLayoutSpace(extraLayoutSpace: Int) {
        this.extraLayoutSpace = extraLayoutSpace
    }

    @Deprecated("Deprecated in Java")
    public override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace > 0) {
            extraLayoutSpace
        } else defaultExtraLayoutSpace
    }

    /**
     * Returning false stops RecyclerView from running predictive add and remove animations with
     * this layout manager.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
