/*
 * Shows product cards plus a footer row, choosing the layout from each ProductView's type.
 * getItemViewType returns that type. onCreateViewHolder creates a FooterViewHolder for type 2 and
 * a ProductViewHolder for anything else. onBindViewHolder then casts by the holder's stored
 * viewType and fills either the VAT footer text or the product card. A card shows the title, an
 * expiration line with the duration in bold, an activate button wired to an ActivateClickListener,
 * and one inflated detail row per entry of getRows.
 */
package app.accounts.ui;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.local.ProductView;
import co.syvitro.android.wind.q.R;

import app.fonts.FontLoader;
import app.ui.binding.ButtonRowsBinding;
import app.ui.binding.HeaderItemBaseBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.profileimage.ProfileImageLoader;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;
import java.util.Iterator;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.BaseViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public ArrayList<ProductView> products;

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public ViewDataBinding binding;
        /**
         * The type passed to onCreateViewHolder; onBindViewHolder tests it to pick the subclass to
         * cast to.
         */
        public int viewType;

        public BaseViewHolder(ViewDataBinding viewDataBinding, int viewType) {
            super(viewDataBinding.getRoot());
            this.binding = viewDataBinding;
            this.viewType = viewType;
        }
    }

    public static class FooterViewHolder extends BaseViewHolder {
        public TitleTextBinding binding2;

        public FooterViewHolder(TitleTextBinding titleTextBinding, int viewType) {
            super(titleTextBinding, viewType);
            this.binding2 = titleTextBinding;
        }
    }

    public static class ProductViewHolder extends BaseViewHolder {
        public ButtonRowsBinding binding3;

        public ProductViewHolder(ButtonRowsBinding buttonRowsBinding, int viewType) {
            super(buttonRowsBinding, viewType);
            this.binding3 = buttonRowsBinding;
        }
    }

    public ProductAdapter(Context context, ArrayList<ProductView> products) {
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.context = context;
    }

    public int getItemCount() {
        return this.products.size();
    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Type 2 selects the footer layout in onCreateViewHolder, and every other value selects the
     * product layout.
     */
    public int getItemViewType(int position) {
        return this.products.get(position).getType();
    }

    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        TitleTextBinding titleTextBinding;
        ProductView productView = this.products.get(position);
        // Footer rows show only the vat string. The early return keeps the product code below from
        // casting a FooterViewHolder to ProductViewHolder.
        if (baseViewHolder.viewType == 2) {
            titleTextBinding = ((FooterViewHolder) baseViewHolder).binding2;
            titleTextBinding.setText(this.context.getString(R.string.vat));
            return;
        }
        ButtonRowsBinding buttonRowsBinding = ((ProductViewHolder) baseViewHolder).binding3;
        buttonRowsBinding.setSubtitle(productView.getTitle());
        String duration = productView.getDuration();
        // The duration is inserted into the expiration template, and the span below styles its
        // last duration.length() characters.
        String format = String.format(this.context.getString(R.string.siebel_campaigns_expiration), new Object[]{duration});
        SpannableString spannableString = new SpannableString(format);
        // The duration at the end of the text is shown in bold
        spannableString.setSpan(new CalligraphyTypefaceSpan(FontLoader.loadFont(buttonRowsBinding.getRoot().getContext(), "fonts/averta_bold.otf")), spannableString.length() - duration.length(), spannableString.length(), 0);
        buttonRowsBinding.setRowTitle(spannableString);
        buttonRowsBinding.buttonBinding.setText(this.context.getString(R.string.activate));
        buttonRowsBinding.buttonBinding.setEnabled(productView.isDisabled());
        // A new listener is created on each bind and captures this row's product, so a recycled
        // card activates the product it currently shows.
        buttonRowsBinding.setClickListener(new ActivateClickListener(this, productView));
        // Detail rows from a previous bind are removed first; otherwise a recycled card would keep
        // the old product's rows alongside the new ones.
        buttonRowsBinding.rowsContainer.removeAllViews();
        Iterator<ProductView> it = productView.getRows().iterator();
        while (it.hasNext()) {
            ProductView next = it.next();
            LayoutInflater layoutInflater = this.inflater;
            LinearLayout linearLayout = buttonRowsBinding.rowsContainer;
            // Passing true attaches each inflated row to rowsContainer straight away, in the order
            // getRows returns them.
            HeaderItemBaseBinding headerItemBaseBinding = (HeaderItemBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.i_product_details_row, linearLayout, true, null);
            // Only rows of type 1 get a message title and an image, and they have their subtitle
            // hidden (8 is View.GONE); other rows stay as inflated.
            if (next.getType() == 1) {
                headerItemBaseBinding.setTitle(next.getMessage());
                ProfileImageLoader.loadUrlWithPlaceholder(next.getImage(), R.drawable.img_siebel_empty, R.drawable.img_siebel_empty, headerItemBaseBinding.iconImage);
                headerItemBaseBinding.subtitleText.setVisibility(8);
            }
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each detail row spans
            // the container.
            headerItemBaseBinding.getRoot().setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        }
    }

    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseViewHolder baseViewHolder;
        // This split must match the viewType check in onBindViewHolder, which casts the holder on
        // the same rule.
        if (viewType == 2) {
            TitleTextBinding titleTextBinding = (TitleTextBinding) DataBindingUtil.inflate(this.inflater, R.layout.i_bundles_group_details_footer, viewGroup, false, null);
            baseViewHolder = new FooterViewHolder(titleTextBinding, viewType);
            titleTextBinding.getRoot().setTag(baseViewHolder);
        } else {
            ButtonRowsBinding buttonRowsBinding = (ButtonRowsBinding) DataBindingUtil.inflate(this.inflater, R.layout.i_product, viewGroup, false, null);
            baseViewHolder = new ProductViewHolder(buttonRowsBinding, viewType);
            buttonRowsBinding.getRoot().setTag(baseViewHolder);
        }
        return baseViewHolder;
    }

    public void onViewDetachedFromWindow(BaseViewHolder baseViewHolder) {
        baseViewHolder.binding.getRoot().clearAnimation();
    }
}
