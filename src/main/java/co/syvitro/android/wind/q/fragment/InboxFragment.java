/*
 * Shows push inbox messages in a vertical list fed by an inbox observer. onActivityCreated sets up
 * the list and toolbar, then starts loading and subscribes this fragment. Each update arrives in
 * onInboxUpdate, which reports an empty list as a no-data error and an SDK error as a generic
 * error. Otherwise it wraps the messages in an Inbox and passes them through onSuccess to
 * notifyAdapter. Retry only refreshes the inbox without subscribing again, and onDestroy
 * unsubscribes before the base teardown.
 */
package co.syvitro.android.wind.q.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.syvitro.android.wind.common.model.Inbox;
import co.syvitro.android.wind.common.model.WModel;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.adapter.InboxAdapter;
import co.syvitro.android.wind.q.databinding.FInboxBinding;
import co.syvitro.android.wind.q.util.GridSpacingItemDecoration;
import co.syvitro.android.wind.q.util.NoDataException;
import co.syvitro.android.wind.q.util.helper.LLM;
import co.syvitro.android.wind.q.util.helper.SlideUpInRecyclerAnimator;
import co.syvitro.android.wind.q.util.helper.UIHelper;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.push.inbox.OpalInbox;
import co.syvitro.opal.sdk.push.inbox.OpalInboxObserver;
import co.syvitro.opal.sdk.push.model.InboxMessage;

import java.util.ArrayList;

public class InboxFragment extends MainFragment implements OpalInboxObserver {

    public InboxAdapter adapter;
    public FInboxBinding binding;
    public int spacingInPixels;
    public GridSpacingItemDecoration gridSpacingItemDecoration;

    public InboxFragment() {
    }

    public static InboxFragment newInstance(Bundle args) {
        InboxFragment inboxFragment = new InboxFragment();
        inboxFragment.setArguments(args);
        return inboxFragment;
    }

    private void fetchData() {
        super.beginLoading();
        // Registers this fragment as the observer; results come back through onInboxUpdate, not as
        // a return value.
        OpalInbox.subscribeForInbox(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the base teardown, undoing the subscription made in fetchData.
        OpalInbox.unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        screenName = "Inbox";
        super.onActivityCreated(savedInstanceState);
        spacingInPixels = getResources().getDimensionPixelSize(R.dimen.padding_medium);
        initView();
        initToolbar();
        fetchData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FInboxBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    private void initView() {
        LinearLayoutManager inboxListLLM = new LLM(getActivity());
        inboxListLLM.setOrientation(LinearLayoutManager.VERTICAL);
        binding.bundlesRV.setLayoutManager(inboxListLLM);
    }

    private void initToolbar() {
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        binding.toolbarL.setTitle(getString(R.string.inbox));
        binding.toolbarL.toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        binding.toolbarL.toolbar.setNavigationContentDescription(getString(R.string.back));
    }

    public final void notifyAdapter(ArrayList<InboxMessage> messageList) {
        // The first call builds the adapter and animator; later calls replace the data and give a
        // recreated list the existing adapter. With
        // no activity and no adapter, the list is dropped.
        if (adapter == null && getActivity() != null) {
            adapter = new InboxAdapter(getActivity(), messageList);
            try {
                // The animator's travel height is the view height minus 140dp; for example, a 2000
                // px view at density 3 gives 2000 - 420 = 1580. If there is no view yet, the
                // exception is ignored and the list keeps its current animator.
                int aboveHeight = getView().getHeight() - UIHelper.dp2px(getResources(), 140);
                SlideUpInRecyclerAnimator slideUpInRecyclerAnimator = new SlideUpInRecyclerAnimator(aboveHeight);
                binding.bundlesRV.setItemAnimator(slideUpInRecyclerAnimator);
            } catch (Exception ignore) {
            }
            binding.bundlesRV.setAdapter(adapter);
            // Reports every message as inserted so the animator plays them in.
            adapter.notifyItemRangeInserted(0, messageList.size());
        } else if (adapter != null) {
            adapter.setData(messageList);
            if (binding.bundlesRV.getAdapter() != adapter) {
                binding.bundlesRV.setAdapter(adapter);
            }
            // Uses a full refresh rather than a range update, because setData swaps in the whole
            // list.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRetry(int apiId) {
        // apiId is not used; this shows loading again and asks the inbox to refresh without a new
        // subscription.
        super.beginLoading();
        OpalInbox.refresh();
    }

    @Override
    public void onSuccess(WModel model) {
        super.onSuccess(model);
        // The model must be an Inbox, as onInboxUpdate builds it; any other type throws
        // ClassCastException here.
        Inbox inbox = (Inbox) model;
        notifyAdapter(inbox.getInbox());
    }

    @Override
    public void onInboxUpdate(ArrayList<InboxMessage> messages, long lastCheckTimestamp, OpalError error) {
        if (error == null) {
            // An empty list takes the base error path with a no-data exception instead of reaching
            // the adapter; exceptions thrown by that handler are swallowed.
            if (messages.size() == 0) {
                try {
                    super.onError(NoDataException.init(3));
                } catch (Exception ignored) {
                }
            } else {
                onSuccess(new Inbox(messages));
            }
        } else {
            try {
                super.onError();
            } catch (Exception ignored) {
            }
        }
    }
}
