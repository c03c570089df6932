/*
 * Renders a speed-coverage response on SpeedMapHMSFragment's map and bottom sheet. An empty result
 * shows the empty state; a success with coordinates and a technology that supports the area draws
 * the area as a polygon, rebuilds the technology radio buttons and opens the sheet; a failure
 * shows the error and clears map, sheet and buttons. The fragment's map, polygon and
 * bottomSheetBehavior are read and written here, so this observer and the fragment share that
 * state.
 */
package app.stores.map

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.Observer
import app.auth.ApiResult
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.fragment.SpeedMapHMSFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.PolygonOptions

class SpeedsMapObserver<T>(
    private val fragment: SpeedMapHMSFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as ApiResult<*>
        // Set on every emission, so any non-empty result hides the empty state again.
        fragment.requireBinding().shouldShowEmptyState = response is ApiResult.Empty
        if (response is ApiResult.Success) {
            // The info button shows only when the response carries a non-blank url, which is kept
            // in the button's tag.
            fragment.requireBinding().infoBtn.visibility = if (!(response.body as RetrieveSpeedsResponse).url.isNullOrBlank()) View.VISIBLE else View.GONE
            fragment.requireBinding().infoBtn.tag = (response.body as RetrieveSpeedsResponse).url
            // A success without coordinates, or with no technology flagged as supporting the area,
            // updates the info button but leaves the map, sheet and buttons as they were.
            if (!(response.body as RetrieveSpeedsResponse).coordinates.isNullOrEmpty() && (response.body as RetrieveSpeedsResponse).technologies?.any { it.areaSupportsTechnology == true } == true) {
                val technologies = (response.body as RetrieveSpeedsResponse).technologies?.filter { it.areaSupportsTechnology == true }
                val technology = technologies?.get(0)
                fragment.requireBinding().bs.technology = technology
                val color = Color.parseColor(technology?.downloadClassColor)
                // Alpha 100 out of 255 makes the fill translucent while the stroke keeps the full
                // colour.
                val colorTransparent = ColorUtils.setAlphaComponent(color, 100)
                val bounds = LatLngBounds.builder()

                fragment.polygon = PolygonOptions().strokeColor(color).strokeWidth(fragment.resources.getDimension(R.dimen.padding_xsmall))
                    .fillColor(colorTransparent).also {
                        (response.body as RetrieveSpeedsResponse).coordinates!!.forEach { coordinate ->
                            it.add(LatLng(coordinate.latitude, coordinate.longitude))
                            bounds.include(LatLng(coordinate.latitude, coordinate.longitude))
                        }
                    }
                fragment.map?.clear()
                fragment.map?.addPolygon(fragment.polygon)
                // Moving to the polygon bounds with 350 px padding and then back to the saved
                // target keeps the zoom that fits the area but leaves the view centred where it
                // was before.
                val pos = fragment.map?.cameraPosition?.target
                fragment.map?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 350))
                fragment.map?.moveCamera(CameraUpdateFactory.newLatLng(pos))

                fragment.requireBinding().bs.segmentedGroup.clearCheck()
                fragment.requireBinding().bs.segmentedGroup.removeAllViews()
                val inflater = fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                technologies!!.forEachIndexed { index, it ->
                    val rb = inflater?.inflate(R.layout.v_rb, null) as RadioButton?
                    if (rb != null) {
                        // Ids start at 1 and follow the list order, so index 0 gets id 1; the
                        // technology itself travels in the tag.
                        rb.id = index + 1
                        rb.tag = it
                        rb.height = fragment.resources.getDimensionPixelSize(R.dimen.padding_form)
                        rb.text = it.technologyName
                        fragment.requireBinding().bs.segmentedGroup.addView(rb)
                    }
                }
                // Checking id 1 selects the first supporting technology, the same one drawn on the
                // map and set on the sheet.
                fragment.requireBinding().bs.segmentedGroup.check(1)
                fragment.requireBinding().bs.segmentedGroup.setTintColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue))
                fragment.requireBinding().bs.segmentedGroup.setOnCheckedChangeListener(fragment)
                // Only a collapsed sheet is opened; a sheet in any other state is left as it is.
                if (fragment.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED)
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else if (response is ApiResult.Failure) {
            // A failure undoes what a success built, so no stale polygon or buttons remain.
            fragment.showError(response.error)
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            fragment.requireBinding().bs.technology = null
            fragment.requireBinding().bs.segmentedGroup.removeAllViews()
            fragment.map?.clear()
        }
    }
}
