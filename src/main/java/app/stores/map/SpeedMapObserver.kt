/*
 * Draws a coloured area on the fragment's Google map from a NetworkResponse carrying a
 * RetrieveSpeedsResponse. The loading flag follows Empty responses. A Success sets the info button
 * from the body URL, draws a polygon coloured by the first technology the area supports and fills
 * the segmented group with one radio button per supported technology. A Failure shows the error
 * and clears the sheet, the buttons and the map. The observer writes straight into the fragment's
 * binding, polygon, googleMap and bottomSheet, so the fragment must have those ready before
 * responses arrive.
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
import co.syvitro.android.wind.common.io.network.NetworkResponse
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse
import co.syvitro.android.wind.common.model.RetrieveSpeedsResponse.Technology
import co.syvitro.android.wind.q.R
import co.syvitro.android.wind.q.fragment.SpeedMapFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SpeedMapObserver<T>(private val fragment: SpeedMapFragment) : Observer<NetworkResponse<*>> {
    override fun onChanged(result: NetworkResponse<*>) {
        // Loading shows only while the response is Empty; both Success and Failure clear it.
        fragment.binding.loading = result is NetworkResponse.Empty

        if (result is NetworkResponse.Success) {
            val responseBody = result as NetworkResponse.Success<RetrieveSpeedsResponse>
            // A blank or missing URL hides the info button; the URL itself is kept in the button's
            // tag.
            fragment.binding.infoBtn.visibility = if (responseBody.body.url.isNullOrBlank()) View.GONE else View.VISIBLE
            fragment.binding.infoBtn.tag = responseBody.body.url

            // Without coordinates or technologies the method stops after the info button update,
            // leaving the map, sheet and buttons as they were.
            if (responseBody.body.coordinates.isNullOrEmpty()) {
                return
            }

            val latLngBoundsBuilder = LatLngBounds.builder()

            if (responseBody.body.technologies.isNullOrEmpty()) {
                return
            }

            // Only technologies whose areaSupportsTechnology is exactly true are kept, so null
            // counts as unsupported; the first kept one colours the polygon and becomes the
            // sheet's technology.
            val colorTechnologies: MutableList<Technology>? =
                responseBody.body.technologies?.filterTo(mutableListOf()) { it.areaSupportsTechnology == true }

            val technology = colorTechnologies?.getOrNull(0) ?: return
            fragment.binding.bs.technology = technology

            val polygonColor = Color.parseColor(technology?.downloadClassColor)
            // The fill reuses the stroke colour at alpha 100 of 255, so the map stays visible
            // under the area; for example, #FF0000 becomes 0x64FF0000.
            val innerColor = ColorUtils.setAlphaComponent(polygonColor, 100)

            fragment.polygon = PolygonOptions()
                .strokeColor(polygonColor)
                .strokeWidth(fragment.resources.getDimension(R.dimen.padding_xsmall))
                .fillColor(innerColor)

            // Each point goes into both the bounds and the polygon in response order, so the
            // outline follows the coordinates as given.
            for (data in responseBody.body.coordinates!!) {
                latLngBoundsBuilder.include(LatLng(data.latitude, data.longitude))
                fragment.polygon.add(LatLng(data.latitude, data.longitude))
            }

            // Clearing first removes the polygon of any earlier response, so only the latest area
            // is drawn.
            fragment.googleMap?.clear()
            fragment.googleMap?.addPolygon(fragment.polygon)

            // Fit the bounds once, then return the camera to where it was
            val cameraInitialPosition = fragment.googleMap?.cameraPosition?.target
            val latLngBounds = latLngBoundsBuilder.build()
            fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 350))
            // newLatLng changes only the target, so the zoom from the bounds fit (with 350 px
            // padding) is kept.
            fragment.googleMap?.moveCamera(CameraUpdateFactory.newLatLng(cameraInitialPosition))

            // Buttons are rebuilt on every success; the check is cleared before the views are
            // removed so no stale selection remains.
            fragment.binding.bs.segmentedGroup.clearCheck()
            fragment.binding.bs.segmentedGroup.removeAllViews()
            val inflater = (fragment.requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)) as LayoutInflater?

            for (i in colorTechnologies!!.indices) {
                val techInfo = colorTechnologies[i]
                val newRadioButton: RadioButton? = inflater?.inflate(R.layout.v_rb, null) as RadioButton?

                if (newRadioButton != null) {
                    newRadioButton.run {
                        // IDs start at 1, matching check(1) below, and the Technology rides in the
                        // tag.
                        id = i + 1
                        tag = techInfo
                        height = fragment.resources.getDimensionPixelSize(R.dimen.padding_form)

                        text = techInfo.technologyName
                    }

                    fragment.binding.bs.segmentedGroup.addView(newRadioButton)
                }
            }

            // ID 1 is the first supported technology, the same one that coloured the polygon.
            fragment.binding.bs.segmentedGroup.check(1)
            fragment.binding.bs.segmentedGroup.setTintColor(ContextCompat.getColor(fragment.requireContext(), R.color.blue))
            fragment.binding.bs.segmentedGroup.setOnCheckedChangeListener(fragment)

            // Only a collapsed sheet is expanded; any other state is left as it is.
            if (fragment.bottomSheet != null && fragment.bottomSheet?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                fragment.bottomSheet?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        } else if (result is NetworkResponse.Failure) {
            // A failure undoes what the success path fills: the sheet is collapsed, and the
            // technology, the buttons and the drawn polygon are dropped.
            fragment.showError(result.error)
            fragment.bottomSheet?.state = BottomSheetBehavior.STATE_COLLAPSED
            fragment.binding.bs.technology = null
            fragment.binding.bs.segmentedGroup.removeAllViews()
            fragment.googleMap?.clear()
        }
    }
}
