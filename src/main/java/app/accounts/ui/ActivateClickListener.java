/*
 * Activates one product on a tap: it calls activate on the wrapped product, passing the adapter's
 * context and the campaign id taken from the same ProductView's Siebel campaign.
 */
package app.accounts.ui;

import android.view.View;

import co.syvitro.android.wind.common.model.local.ProductView;

public final class ActivateClickListener implements View.OnClickListener {
    public final ProductAdapter adapter;
    public final ProductView product;

    public ActivateClickListener(ProductAdapter adapter, ProductView product) {
        this.adapter = adapter;
        this.product = product;
    }

    public final void onClick(View view) {
        this.product.getProduct().activate(this.adapter.context, this.product.getSiebelCampaign().getCampaignId());
    }
}
