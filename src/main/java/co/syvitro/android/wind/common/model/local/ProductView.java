/*
 * Builds a flat list of view items from campaigns and their products. Each product becomes one
 * item that keeps references to the product and its campaign, a formatted expiry text and nested
 * rows. One footer item always closes the list. The remaining fields are plain state set through
 * accessors.
 */
package co.syvitro.android.wind.common.model.local;

import co.syvitro.android.wind.common.model.Product;
import co.syvitro.android.wind.common.model.SiebelCampaign;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.common.util.DateHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import java.util.ArrayList;

public class ProductView extends WModel {
    /**
     * Only rows and the footer are given one of these types. Top-level product items keep the int
     * default 0, because the builder never sets their type.
     */
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_FOOTER = 2;

    private String duration;
    private String image;
    private String message;
    private String title;
    private String subTitle;
    private int type;
    private boolean disabled;
    private Product product;
    private SiebelCampaign siebelCampaign;
    private ArrayList<ProductView> rows;

    /**
     * Walks campaigns in order and, within each, its products in order, so the output follows the
     * input order. For example, a campaign with two products yields two items that share that
     * campaign and its expiry text. An empty campaign list still returns one element, the footer.
     */
    public static ArrayList<ProductView> getProductViewsForSiebelCampaigns(ArrayList<SiebelCampaign> campaigns) {
        ArrayList<ProductView> views = new ArrayList<>();
        for (SiebelCampaign campaign : campaigns) {
            for (Product product : campaign.getProducts()) {
                ProductView productView = new ProductView();
                productView.setProduct(product);
                productView.setSiebelCampaign(campaign);
                // Each item gets its own rows list. It is empty unless the product has a non-empty
                // URI, and at most one row is added, so its size is 0 or 1.
                ArrayList<ProductView> rows = new ArrayList<>();
                // A product with a URI gives one TYPE_PRODUCT row, with the description as its
                // message and the URI as its image. A product without a URI gives an empty list,
                // not null.
                if (!UtilitiesHelper.isEmpty(product.getUri())) {
                    ProductView productViewTemp = new ProductView();
                    productViewTemp.setType(TYPE_PRODUCT);
                    productViewTemp.setMessage(product.getDescription());
                    productViewTemp.setImage(product.getUri());
                    rows.add(productViewTemp);
                }

                // The expiry comes from the campaign, not the product, so every product of one
                // campaign gets the same duration text.
                productView.setDuration(DateHelper.formatGenericDate(campaign.getExpirationDate()));
                productView.setRows(rows);
                views.add(productView);
            }
        }
        // The footer has no product, campaign or rows set, so getRows returns null for it. Code
        // handling a TYPE_FOOTER item must not read those fields.
        ProductView footerView = new ProductView();
        footerView.setType(TYPE_FOOTER);
        views.add(footerView);
        return views;
    }

    public String getDuration() {
        return duration;
    }

    public String getImage() {
        return image;
    }

    /**
     * Overrides the WModel message accessors so they use this class's own field.
     */
    @Override
    public String getMessage() {
        return message;
    }

    public Product getProduct() {
        return product;
    }

    public ArrayList<ProductView> getRows() {
        return rows;
    }

    public SiebelCampaign getSiebelCampaign() {
        return siebelCampaign;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setImage(String image) {
        this.image = image;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setRows(ArrayList<ProductView> rows) {
        this.rows = rows;
    }

    public void setSiebelCampaign(SiebelCampaign siebelCampaign) {
        this.siebelCampaign = siebelCampaign;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
