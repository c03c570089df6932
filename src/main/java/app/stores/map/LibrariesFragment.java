/*
 * Shows the app's library list. In onActivityCreated it sets the toolbar title and back button,
 * then parses the licenses.yml asset with Jackson's YAML factory into a Libraries object. Its data
 * list goes to a LibraryAdapter, which also receives navigationManager, in a recycler using the
 * LLM layout manager. binding comes from onCreateView, which the fragment lifecycle runs before
 * onActivityCreated.
 */
package app.stores.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.accounts.ui.LibraryAdapter;
import app.ui.binding.ToolbarRecyclerBinding;

import co.syvitro.android.wind.common.model.Libraries;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.util.helper.LLM;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;

public class LibrariesFragment extends BaseFragment {
	public ToolbarRecyclerBinding binding;

	@Override
	public void onActivityCreated( Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		binding.setSearchText(getString(R.string.libraries));
		binding.setSearchText(getString(R.string.libraries));
		binding.toolbarBinding.toolbar.setNavigationIcon(R.drawable.btn_back);
		binding.toolbarBinding.toolbar.setNavigationOnClickListener(
				new LibrariesBackListener(this));

		Libraries libraries = null;
		try {
			ObjectMapper objectMapper = new ObjectMapper(new YAMLFactory());
			// Keys in the YAML that Libraries does not declare are ignored instead of failing the
			// whole parse.
			objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

			// The file is read from the app's bundled assets through the context's resources, so
			// getContext must be non-null at this point.
			libraries =
					objectMapper.readValue(getContext().getResources().getAssets().open("licenses.yml"),
							Libraries.class);
		} catch (IOException e) {
		}

		LibraryAdapter adapter =
				new LibraryAdapter(navigationManager,
						getContext(),
						libraries.data);

		binding.recyclerView.setLayoutManager(new LLM(getContext()));
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = ToolbarRecyclerBinding.inflate(inflater, container, false);

		return binding.getRoot();
	}
}
