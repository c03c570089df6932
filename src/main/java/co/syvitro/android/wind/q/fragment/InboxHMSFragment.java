/*
 * Fragment created through newInstance with an arguments Bundle. Its onCreateView builds the inbox
 * view binding and keeps it in a public field.
 */
package co.syvitro.android.wind.q.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.databinding.FInboxBinding;

/**
 * Only inflates the inbox layout. It has no data source, subscription or listeners.
 */
public class InboxHMSFragment extends MainFragment {

	public FInboxBinding binding;

	public static InboxHMSFragment newInstance(Bundle args) {
		InboxHMSFragment fragment = new InboxHMSFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned root to the
		// container itself.
		binding = FInboxBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}
}
