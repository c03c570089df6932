/*
 * Lists the app's library licences, read from the bundled licenses.yml asset. onActivityCreated
 * parses the YAML with a Jackson mapper into a Libraries model and hands its data list to a
 * LibrariesAdapter in a vertical recycler.
 */
package co.syvitro.android.wind.q.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.syvitro.android.wind.common.model.Libraries;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.adapter.LibrariesAdapter;
import co.syvitro.android.wind.q.databinding.FRecyclerviewBinding;
import co.syvitro.android.wind.q.util.helper.LLM;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;

import java.io.IOException;

public class LibrariesFragment extends MainFragment {
    
    public FRecyclerviewBinding binding;
    
    public LibrariesFragment () {
    
    }
    
    public static LibrariesFragment newInstance (Bundle args) {
        LibrariesFragment librariesFragment = new LibrariesFragment();
        librariesFragment.setArguments(args);
        return librariesFragment;
    }
    
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        binding = FRecyclerviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
    
    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated(savedInstanceState);
        binding.setTitle(getString(R.string.libraries));
        initToolbar();
        Libraries libraries = parseLibraries();
        setData(libraries);
    }
    
    public final Libraries parseLibraries( ) {
        ObjectMapper objectMapper = new ObjectMapper(new YAMLFactory());
        // Keys in the YAML with no matching field are ignored instead of failing the whole parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        try {
            return objectMapper.readValue(getContext().getResources().getAssets().open("licenses.yml"), Libraries.class);
        } catch (IOException e) {
            return null;
        }
    }
    
    public final void setData( Libraries libraries ) {
        // libraries must be non-null; its data list goes to the adapter together with the
        // navigation manager.
        LibrariesAdapter librariesAdapter = new LibrariesAdapter(navigationManager, getContext(), libraries.data);
        binding.recyclerV.setLayoutManager(new LLM(getContext()));
        binding.recyclerV.setAdapter(librariesAdapter);
    }
    
    private void initToolbar( ) {
        binding.setTitle(getString(R.string.libraries));
        binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
        // Back pops the activity's back stack and returns to the screen that opened this list.
        binding.toolbarL.toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
    }
    
}
