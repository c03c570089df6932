package co.syvitro.android.wind.common.configuration.model

import co.syvitro.android.wind.common.model.WModel

@Suppress("unused")
class DashboardConfig: WModel() {
    var version: String? = null
    var layoutType: String? = null
    var language = 0
    var changes: Changes? = null
    var resources: Resources? = null
    var rows: ArrayList<Row>? = null

    /**
     * Orders rows by how many items they hold.
     */
    var comp = Comparator { x: Row, y: Row -> x.items.size.compareTo(y.items.size) }

    /**
     * Null rows are skipped. When rows is null, this is an empty list.
     */
    val allItems: List<Item>
        get() = rows
            ?.filterNotNull()
            ?.map { x -> x.items }
            ?.flatten()
            ?: ArrayList()

    /**
     * Gets the max number of the items in the rows of the table.
     *
     * @return the max items per row
     */
    val maxItemsPerRow: Int
        get() {
            // Gives 0 when rows is null or empty.
            val optionalRow = rows?.maxWithOrNull(comp)
            return optionalRow?.items?.size ?: 0
        }


}
