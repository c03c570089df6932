/*
 * Lists inbox messages from OpalInbox in a recycler. onActivityCreated sets up the list and
 * toolbar, shows loading and subscribes this fragment as an observer, and onDestroy unsubscribes
 * it. Each onInboxUpdate becomes either an error state or an Inbox passed to onDataSuccess, which
 * creates the adapter once and later swaps in the new list. A retry via onErrorType shows loading
 * again and asks OpalInbox to refresh.
 */
package app.stores.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ui.InboxAdapter;
import app.ui.binding.BundlesBinding;
import app.ui.profileimage.TimedItem;
import co.syvitro.android.wind.q.util.helper.UIHelper;

import co.syvitro.android.wind.common.model.Inbox;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.util.NoDataException;
import co.syvitro.android.wind.q.util.helper.LLM;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

public class InboxFragment extends BaseFragment implements OpalInboxObserver {

	public BundlesBinding binding;
	public InboxAdapter adapter;

	@Override
	public void onActivityCreated( Bundle savedInstanceState) {
		screenName = "Inbox";
		super.onActivityCreated(savedInstanceState);

		int sp = getResources()
				.getDimensionPixelSize(R.dimen.padding_medium);
		LinearLayoutManager layoutManager = new LLM(getActivity());

		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recycler.setLayoutManager(layoutManager);

		binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.btn_back);
		binding.toolbarBinding.setSearchText(getString(R.string.inbox));
		binding.toolbarBinding.toolbar.setNavigationOnClickListener(
				new InboxBackListener(this));

		// Loading is shown before subscribing, so the spinner is up in case an update arrives
		// straight away.
		showLoading();
		OpalInbox.subscribeForInbox(this);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = BundlesBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}

	@Override
	public void onDestroy() {
		OpalInbox.unsubscribe(this);
		super.onDestroy();
	}

	@Override
	public void onInboxUpdate(ArrayList<InboxMessage> messages, long timestamp, OpalError error) {
		if (error == null) {
			int size = messages.size();
			// An empty list is shown as a no-data error rather than an empty recycler. Exceptions
			// from showError are swallowed here and in the error branch.
			if (size == 0){

				try {
					showError(NoDataException.fromType(3));
				}
				catch (Exception iae){
				}
			} else{
				onDataSuccess(new Inbox(messages));
			}
		} else{
			try {
				showError(null);
			}
			catch (Exception iae){}

		}
	}

	@Override
	public void onErrorType(int type) {
		// The screen stays in loading until a later onInboxUpdate replaces that state.
		showLoading();

		OpalInbox.refresh();
	}

	@Override
	public void onDataSuccess(WModel data) {
		super.onDataSuccess(data);

		// data must be an Inbox: the cast and getInbox assume it.
		ArrayList<InboxMessage> messages = ((Inbox)data).getInbox();

		// The first non-empty update creates the adapter, but only while an activity is attached.
		// Otherwise nothing is shown until a later update.
		if(adapter == null && getActivity() != null){
			adapter = new InboxAdapter(getActivity(), messages);
			// TimedItem gets the view height minus 140dp converted to pixels. Any exception, for
			// example when getView returns null, is ignored so the adapter is still attached.
			try {
				RecyclerView.ItemAnimator itemAnimator = new TimedItem(getView().getHeight()-
						UIHelper.dp2px(getResources(), 140));
				binding.recycler.setItemAnimator(itemAnimator);
			}
			catch (Exception e){
			}

			binding.recycler.setAdapter(adapter);
			// Announces every message as an insert so the item animator runs. Example: 5 messages
			// insert positions 0 to 4.
			adapter.notifyItemRangeInserted(0, messages.size());
		} else if(adapter != null){
			// Reattaches the existing adapter if the recycler does not hold it, as happens when a
			// new binding is inflated, then replaces the list and redraws everything.
			if (binding.recycler.getAdapter() != adapter) {
				binding.recycler.setAdapter(adapter);
			}
			adapter.messages = messages;
			adapter.notifyDataSetChanged();
		}
	}
}
