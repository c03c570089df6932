/*
 * Moves the fragment's padding along with its bottom sheet while the sheet is being dragged or is
 * settling, passing the sheet's visible height as slide offset times sheet height.
 */
package app.stores.map

import android.view.View
import co.syvitro.android.wind.q.fragment.SpeedMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SpeedMapSheetCallback(private val fragment: SpeedMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // For example, an offset of 0.5 on an 800 px sheet gives 400.
        val h = slideOffset * bottomSheet.height
        // When the sheet is expanded, hidden, in any other state or null, the padding is left
        // alone.
        when (fragment.bottomSheet?.state) {
            BottomSheetBehavior.STATE_EXPANDED -> {
            }
            BottomSheetBehavior.STATE_DRAGGING -> {
                fragment.updatePadding(h)
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
            }
            BottomSheetBehavior.STATE_SETTLING -> {
                fragment.updatePadding(h)
            }
        }
    }
}
