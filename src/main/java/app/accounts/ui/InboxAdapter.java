/*
 * Lists inbox messages and opens one when its row is tapped. onBindViewHolder writes the title,
 * adding a bullet when the message is unread, loads the message image with a notifications
 * placeholder and keeps the message on the holder. onCreateViewHolder tags each row root with its
 * holder and routes clicks to this adapter, so onClick can recover the message of the tapped row.
 */
package app.accounts.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.q.R;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import app.ui.binding.BundlesGroupBinding;
import app.ui.profileimage.ProfileImageLoader;

import java.util.ArrayList;

public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxViewHolder> implements View.OnClickListener {
    public LayoutInflater inflater;
    public ArrayList<InboxMessage> messages;

    public class InboxViewHolder extends RecyclerView.ViewHolder {
        public BundlesGroupBinding binding;
        /**
         * The message last bound to this row. It is set in onBindViewHolder and read by onClick,
         * so it changes as the row is recycled.
         */
        public InboxMessage message;

        public InboxViewHolder(BundlesGroupBinding bundlesGroupBinding) {
            super(bundlesGroupBinding.getRoot());
            this.binding = bundlesGroupBinding;
        }
    }

    public InboxAdapter(Activity activity, ArrayList<InboxMessage> messages) {
        this.inflater = LayoutInflater.from(activity);
        this.messages = messages;
    }

    public int getItemCount() {
        return this.messages.size();
    }

    public void onBindViewHolder(InboxViewHolder inboxViewHolder, int position) {
        InboxMessage inboxMessage = this.messages.get(position);
        String title = inboxMessage.getTitle();
        if (!inboxMessage.getRead()) {
            // Unread messages are marked with a bullet
            title = "• " + title;
        }
        inboxViewHolder.binding.groupBinding.setText(title);
        // 8 is View.GONE, which hides the secondary text so the row shows only the title.
        inboxViewHolder.binding.groupBinding.text.setVisibility(8);
        ProfileImageLoader.loadUrlWithPlaceholder(inboxMessage.getImage(), R.drawable.img_notifications, R.drawable.img_notifications, inboxViewHolder.binding.image);
        inboxViewHolder.message = inboxMessage;
    }

    public void onClick(View view) {
        // Finds the holder through the tag on the clicked root and passes its bound message to
        // presentInboxMessage.
        OpalInbox.presentInboxMessage(((InboxViewHolder) view.getTag()).message);
    }

    public InboxViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        InboxViewHolder inboxViewHolder = new InboxViewHolder((BundlesGroupBinding) DataBindingUtil.inflate(this.inflater, R.layout.i_inbox, viewGroup, false, null));
        inboxViewHolder.binding.getRoot().setTag(inboxViewHolder);
        inboxViewHolder.binding.getRoot().setOnClickListener(this);
        return inboxViewHolder;
    }

    public void onViewDetachedFromWindow(InboxViewHolder inboxViewHolder) {
        // Stops any animation still running on the row once it leaves the window.
        inboxViewHolder.binding.getRoot().clearAnimation();
    }
}
