/*
 * Shows a list of inbox messages, each row with a title and an image, and opens the tapped message
 * through OpalInbox. onCreateViewHolder stores each holder as its root view's tag and makes the
 * adapter the root's click listener. onBindViewHolder then records the bound message on the
 * holder, so onClick can go from the clicked view to its tag to the message. The list is held by
 * reference, and setData replaces it as a whole.
 */
package co.syvitro.android.wind.q.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.IInboxBinding;
import co.syvitro.android.wind.q.util.helper.ImageProvider;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> implements View.OnClickListener {

    public LayoutInflater inflater;
    public ArrayList<InboxMessage> data;

    public InboxAdapter(Activity activity, ArrayList<InboxMessage> data) {
        inflater = LayoutInflater.from(activity);
        this.data = data;
    }

    @NonNull
    @Override
    public InboxAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IInboxBinding binding = IInboxBinding.inflate(inflater, parent, false);
        InboxAdapter.ViewHolder holder = new InboxAdapter.ViewHolder(binding);
        binding.getRoot().setTag(holder);
        ((IInboxBinding) holder.binding).getRoot().setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull InboxAdapter.ViewHolder vh, int position) {
        // Get data from list
        InboxMessage object = data.get(position);
        // Unread messages get a bullet and a space before the title, so "Offer" shows as "• Offer"
        // until getRead returns true.
        String title = object.getRead() ? object.getTitle() : "\u2022 " + object.getTitle() ;
        // Set data to the view
        vh.binding.headerView.setTitle(title);
        vh.binding.headerView.headerViewSubTitle.setVisibility(View.GONE);
        ImageProvider.loadImage(object.getImage(), R.drawable.img_notifications, R.drawable.img_notifications, vh.binding.bundlesGroupIv);
        // Holders are recycled, so this has to be set on every bind. onClick reads this field, and
        // a stale value would open the previously bound message.
        vh.message = object;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull InboxAdapter.ViewHolder holder) {
        holder.binding.getRoot().clearAnimation();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        OpalInbox.presentInboxMessage(((ViewHolder)v.getTag()).message);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public IInboxBinding binding;
        public InboxMessage message;

        public ViewHolder(IInboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only the reference is swapped and no notify call is made here, so the caller has to tell the
     * adapter to redraw.
     */
    public void setData(ArrayList<InboxMessage> data) {
        this.data = data;
    }
}
