/*
 * Grid layout manager that has RecyclerView lay out items in extra space beyond the visible area
 * and turns off predictive item animations.
 */
package co.syvitro.android.wind.app.util.helper

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GLM : GridLayoutManager {

    constructor(context: Context?, spanCount: Int) : super(context, spanCount)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    private val defaultExtraLayoutSpace = 3600
    /**
     * -1 marks no override, so getExtraLayoutSpace returns 3600.
     */
    private var extraLayoutSpace = -1

    // A non-positive extraLayoutSpace falls back to the default
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        return if (extraLayoutSpace > 0) extraLayoutSpace else defaultExtraLayoutSpace
    }

    /**
     * Returning false makes RecyclerView skip the pre-layout pass that predictive animations need.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
