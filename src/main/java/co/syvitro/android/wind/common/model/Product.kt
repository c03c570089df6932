package co.syvitro.android.wind.common.model

import android.content.Context
import android.os.Bundle

import co.syvitro.android.wind.q.fragment.dialog.QDialog

/**
 * A product of a Siebel campaign. A positive maxTopUpAmount makes it a top-up offer; otherwise it
 * is activated.
 */
class Product : WModel() {
    var productId: String = ""
        private set
    var campaignId: String = ""
        private set
    var uri: String? = null
        private set
    var description: String? = null
        private set
    var maxTopUpAmount: Double? = null
        private set

    /**
     * Opens the activation dialog (type 21) for this product of the given campaign; the dialog
     * reads the product back under the class's canonical name.
     */
    fun activate(context: Context, campaignId: String) {
        this.campaignId = campaignId
        val extras = Bundle()
        extras.putSerializable(Product::class.java.canonicalName, this)
        QDialog.show(context, extras, QDialog.TYPE_CAMPAIGN_ACTIVATE)
    }
}
