/*
 * Shows top-up amounts as selectable buttons and reports the chosen amount to a listener. The
 * selection is one index, selectedPosition. Both selectAmount, which takes a fromUser flag, and
 * onClick, which reports button taps as from the user, update it. Each change redraws the affected
 * rows so onBindViewHolder can mark only the selected one. Each button finds its row through the
 * holder stored as its tag in onCreateViewHolder.
 */
package app.accounts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;

import app.ui.binding.ButtonBaseBinding;

import java.util.ArrayList;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountViewHolder> implements View.OnClickListener {
    public ArrayList<Long> amounts;
    public Context context;
    public LayoutInflater inflater;
    public AmountSelectListener listener;
    /**
     * Index of the selected amount, or -1 before any selection; onBindViewHolder compares each
     * position with it to set the selected state.
     */
    public int selectedPosition = -1;

    public interface AmountSelectListener {
        void onAmountSelected(long amount, boolean fromUser);
    }

    public class AmountViewHolder extends RecyclerView.ViewHolder {
        public ButtonBaseBinding binding;

        public AmountViewHolder(ButtonBaseBinding buttonBaseBinding) {
            super(buttonBaseBinding.getRoot());
            this.binding = buttonBaseBinding;
        }
    }

    public AmountAdapter(Context context, ArrayList<Long> amounts, AmountSelectListener amountSelectListener) {
        this.inflater = LayoutInflater.from(context);
        this.amounts = amounts;
        this.context = context;
        this.listener = amountSelectListener;
    }

    public void selectAmount(int position, boolean fromUser) {
        int previousPosition = this.selectedPosition;
        this.selectedPosition = position;
        // Skipped when nothing was selected yet, since -1 is not a row; otherwise the old row is
        // redrawn so it loses its selected state.
        if (previousPosition != -1) {
            notifyItemChanged(previousPosition);
        }
        notifyItemChanged(position);
        AmountSelectListener amountSelectListener = this.listener;
        if (amountSelectListener != null) {
            amountSelectListener.onAmountSelected(this.amounts.get(position).longValue(), fromUser);
        }
    }

    public int getItemCount() {
        return this.amounts.size();
    }

    public void onBindViewHolder(AmountViewHolder amountViewHolder, int position) {
        long longValue = this.amounts.get(position).longValue();
        amountViewHolder.itemView.setSelected(this.selectedPosition == position);
        // The label is the raw number followed by the euro string resource; for example, amount 10
        // gives "10" followed by that string's text.
        amountViewHolder.binding.labelTV.setText(longValue + this.context.getString(R.string.euro));
    }

    public void onClick(View view) {
        notifyItemChanged(this.selectedPosition);
        // The tag set in onCreateViewHolder gives the tapped holder, and that holder's position
        // becomes the new selection.
        this.selectedPosition = ((AmountViewHolder) view.getTag()).getPosition();
        notifyItemChanged(this.selectedPosition);
        AmountSelectListener amountSelectListener = this.listener;
        if (amountSelectListener != null) {
            amountSelectListener.onAmountSelected(this.amounts.get(this.selectedPosition).longValue(), true);
        }
    }

    public AmountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AmountViewHolder amountViewHolder = new AmountViewHolder((ButtonBaseBinding) DataBindingUtil.inflate(this.inflater, R.layout.i_topup_amount, viewGroup, false, null));
        // Storing the holder as the button's tag is what lets the single shared click listener
        // find which row was tapped.
        amountViewHolder.binding.actionButton.setTag(amountViewHolder);
        amountViewHolder.binding.setClickListener(this);
        return amountViewHolder;
    }
}
