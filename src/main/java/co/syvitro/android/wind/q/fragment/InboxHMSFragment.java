package app.stores.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.BundlesBinding;

/**
 * Only inflates the inbox layout. It has no data source, subscription or listeners.
 */
public class InboxPlaceholderFragment extends BaseFragment {

	public BundlesBinding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = BundlesBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}
}
