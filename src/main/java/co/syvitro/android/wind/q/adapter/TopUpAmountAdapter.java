/*
 * Shows top-up amounts as selectable tiles and reports the chosen amount through
 * AmountSelectedCallback. selectedPos holds the single selected index, or -1 for none. Both a tap
 * in onClick and a call to updateSelection redraw the old and new rows and then call back with the
 * amount. clearSelection resets to none and redraws every row.
 */
package co.syvitro.android.wind.q.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.ITopupAmountBinding;

import java.util.ArrayList;

public class TopUpAmountAdapter extends RecyclerView.Adapter<TopUpAmountAdapter.ViewHolder> implements View.OnClickListener {

    public interface AmountSelectedCallback {
        void onAmountSelected(long amount, boolean clearText);
    }

    public LayoutInflater inflater;
    public ArrayList<Long> data;
    /**
     * onBindViewHolder compares this to each position to set the row's selected state.
     */
    public int selectedPos = -1;
    public Context context;
    public AmountSelectedCallback callback;

    public TopUpAmountAdapter(Context context, ArrayList<Long> data, AmountSelectedCallback callback) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ITopupAmountBinding binding = ITopupAmountBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // The holder is stored on rootL so onClick can find which row was tapped.
        binding.rootL.setTag(holder);
        holder.binding.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Get data from list
        long value = data.get(position);
        vh.itemView.setSelected(selectedPos == position);
        // The number is followed directly by the euro string, so 10 shows as "10" then the euro
        // text.
        vh.binding.titleTV.setText(value + context.getString(R.string.euro));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        final ViewHolder holder = (ViewHolder) v.getTag();
        // Both redraws run after selectedPos is updated, so the old row binds as unselected and
        // the new one as selected.
        notifyItemChanged(selectedPos);
        selectedPos = holder.getPosition();
        notifyItemChanged(selectedPos);
        if (callback != null) {
            // Taps always pass clearText as true, while updateSelection lets the caller choose.
            callback.onAmountSelected(data.get(selectedPos), true);
        }
    }

    /**
     * position must be a valid index, because data.get is called with it. That row and the
     * previously selected row are redrawn.
     */
    public void updateSelection(int position, boolean clearText) {
        notifyItemChanged(selectedPos);
        selectedPos = position;
        notifyItemChanged(position);
        if (callback != null) {
            callback.onAmountSelected(data.get(selectedPos), clearText);
        }
    }

    public void clearSelection() {
        selectedPos = -1;
        // Every row is redrawn, so whichever row was selected loses that state.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ITopupAmountBinding binding;

        public ViewHolder(ITopupAmountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
