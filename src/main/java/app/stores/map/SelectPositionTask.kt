/*
 * Runnable that selects the given position in the fragment's amount adapter, passing true.
 */
package app.stores.map

internal class SelectPositionTask(private val fragment: TopupPaypalFragment, private val selectedPosition: Int) : Runnable {
    override fun run() {
        fragment.amountAdapter!!.selectAmount(selectedPosition, true)
    }
}
