/*
 * Gives a GridLayoutManager each cell's span from the matching item's width ratio, and a position
 * outside the list spans one column.
 */
package app.stores.map

import androidx.recyclerview.widget.GridLayoutManager
import co.syvitro.android.wind.common.configuration.model.Item

class DashboardSpanSizeLookup(private val items: List<Item>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return try {
            items[position].size.widthRatio
        } catch (e: IndexOutOfBoundsException) {
            1
        }
    }
}
