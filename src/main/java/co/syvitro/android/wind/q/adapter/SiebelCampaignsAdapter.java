/*
 * Renders campaign products as cards plus a VAT footer, choosing the layout for each item from
 * ProductView.getType. onCreateViewHolder builds a FooterViewHolder for type 2 and a RowViewHolder
 * for all other types, and saves the type on the holder. onBindViewHolder casts back by that saved
 * type, so the two must agree. A card shows a title, an expiration line with the duration in bold,
 * a button that either opens a top-up amount screen or activates the product, and one child row
 * per entry from getRows.
 */
package co.syvitro.android.wind.q.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.local.ProductView;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.IBundlesGroupDetailsFooterBinding;
import co.syvitro.android.wind.q.databinding.IProductBinding;
import co.syvitro.android.wind.q.databinding.IProductDetailsRowBinding;
import co.syvitro.android.wind.q.navigation.NavigationManager;
import co.syvitro.android.wind.q.util.helper.ImageProvider;
import co.syvitro.support.utils.helper.TypefaceHelper;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;

import java.util.ArrayList;

public class SiebelCampaignsAdapter extends RecyclerView.Adapter<SiebelCampaignsAdapter.ViewHolder> {

    public final LayoutInflater inflater;
    public ArrayList<ProductView> data;
    public final Context context;
    public final NavigationManager navigationManager;

    public SiebelCampaignsAdapter(Context context, ArrayList<ProductView> data, NavigationManager navigationManager) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.navigationManager = navigationManager;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Type 2 is the only footer type. Every other value, unknown ones included, gets the
        // product card layout.
        if (viewType == 2) {
            IBundlesGroupDetailsFooterBinding binding = IBundlesGroupDetailsFooterBinding.inflate(inflater, parent, false);
            holder = new FooterViewHolder(binding, viewType);
            ((IBundlesGroupDetailsFooterBinding) holder.binding).getRoot().setTag(holder);

        } else {
            IProductBinding binding = IProductBinding.inflate(inflater, parent, false);
            holder = new RowViewHolder(binding, viewType);
            ((IProductBinding) holder.binding).getRoot().setTag(holder);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives both onCreateViewHolder and the cast in onBindViewHolder.
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Get data from list
        ProductView object = data.get(position);
        if (vh.type == 2) {
            FooterViewHolder binding = (FooterViewHolder) vh;
            binding.binding.setTitle(context.getString(R.string.vat));
        } else {
            RowViewHolder binding = (RowViewHolder) vh;
            // Set data to the view
            binding.binding.setTitle(object.getTitle());
            String duration = object.getDuration();
            String time = String.format(context.getString(R.string.siebel_campaigns_expiration), duration);
            SpannableString tvString = new SpannableString(time);
            // The bold span covers the last duration.length() characters, which matches the
            // duration only when the format puts it at the end. For example, a 20-character result
            // with a 6-character duration gets the span on characters 14 to 20.
            tvString.setSpan(new CalligraphyTypefaceSpan(TypefaceHelper.get(binding.binding.getRoot().getContext(), "fonts/Manrope-ExtraBold.ttf")),
                    tvString.length() - duration.length(), tvString.length(), 0);
            binding.binding.setDuration(tvString);

            Double maxTopUpAmount = object.getProduct().getMaxTopUpAmount();
            // A positive max top-up amount switches the card to top-up mode. Null, zero or
            // negative means activation.
            if (maxTopUpAmount != null && maxTopUpAmount > 0) {
                binding.binding.buttonL.setTitle(context.getString(R.string.top_up));
            } else {
                binding.binding.buttonL.setTitle(context.getString(R.string.activate));
            }
            binding.binding.buttonL.setDisabled(object.isDisabled());
            // A new listener is set on each bind and captures this item's amount and product, so a
            // recycled card acts on its current item.
            binding.binding.setOnClickListener(view -> {
                if (maxTopUpAmount != null && maxTopUpAmount > 0) {
                    // longValue truncates the amount, so 12.9 becomes 12.
                    navigationManager.TOPUP_AMOUNT(maxTopUpAmount.longValue(), true);
                } else {
                    object.getProduct().activate(context, object.getSiebelCampaign().getCampaignId());
                }

            });
            // Add rows
            binding.binding.rowsContainer.removeAllViews();
            for (ProductView obj : object.getRows()) {
                // Rows left from an earlier bind of this recycled card are removed just above, or
                // they would pile up. attachToRoot true adds each new row to the container at
                // once.
                IProductDetailsRowBinding row = IProductDetailsRowBinding.inflate(inflater, binding.binding.rowsContainer,true);
                // Only type 1 rows get a message, an image and a hidden subtitle. Rows of other
                // types stay as inflated.
                if (obj.getType() == 1) {
                    row.setTitle(obj.getMessage());
                    ImageProvider.loadImage(obj.getImage(), R.drawable.img_siebel_empty, R.drawable.img_siebel_empty, row.imageIV);
                    row.subTitleTV.setVisibility(View.GONE);
                }
                // Each row is forced to full width and wrap-content height.
                row.getRoot().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        holder.binding.getRoot().clearAnimation();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(ArrayList<ProductView> data) {
        this.data = data;
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the default, which returns RecyclerView.NO_ID.
        return super.getItemId(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same object as the subclasses' typed binding fields. Code that uses the base
         * type, such as onViewDetachedFromWindow, reads this one.
         */
        public ViewDataBinding binding;
        public int type;

        public ViewHolder(ViewDataBinding binding, int type) {
            super(binding.getRoot());
            this.binding = binding;
            this.type = type;
        }
    }

    public static class RowViewHolder extends ViewHolder {
        /**
         * Hides the base field with the typed binding, so bind code can reach layout views without
         * casting.
         */
        public IProductBinding binding;

        public RowViewHolder(IProductBinding binding, int type) {
            super(binding, type);
            this.binding = binding;
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public IBundlesGroupDetailsFooterBinding binding;

        public FooterViewHolder(IBundlesGroupDetailsFooterBinding binding, int type) {
            super(binding, type);
            this.binding = binding;
        }
    }
}
