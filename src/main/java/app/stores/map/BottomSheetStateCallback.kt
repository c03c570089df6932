/*
 * Forwards the sheet's slide progress to the map fragment as a pixel translation, only while the
 * sheet is being dragged or settling; state changes alone trigger nothing.
 */
package app.stores.map

import android.view.View
import co.syvitro.android.wind.q.fragment.SpeedMapHMSFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateCallback(private val speedMapFragment: SpeedMapHMSFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Sheet height times offset, e.g. a 600 px sheet at offset 0.5 gives 300.
        val translation = bottomSheet.height * slideOffset
        val state = speedMapFragment.bottomSheetBehavior?.state

        if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING) {
            SpeedMapHMSFragment.applySheetOffset(speedMapFragment, translation)
        }
    }
}
