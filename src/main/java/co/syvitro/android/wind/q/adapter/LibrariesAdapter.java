/*
 * Lists libraries with their name, licence and link, slides rows up as they first appear, and
 * forwards taps on the licence or the link to the navigation manager as deep links. Each bind
 * stores the licence URL as the tag of licenceL and the URL as the tag of urlTV. onClick reads the
 * tapped view's tag and id and acts only for those two ids. lastPosition limits the animation to
 * positions beyond the furthest one already animated.
 */
package co.syvitro.android.wind.q.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.Library;
import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.ILibraryBinding;
import co.syvitro.android.wind.q.navigation.NavigationManager;

import java.util.ArrayList;

public class LibrariesAdapter extends RecyclerView.Adapter<LibrariesAdapter.ViewHolder> implements View.OnClickListener {

    public class ViewHolder extends RecyclerView.ViewHolder {
        public Library library;
        public ILibraryBinding binding;

        public ViewHolder(ILibraryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public NavigationManager navigationManager;
    public Context context;
    /**
     * Highest position animated so far. -1 means none, so position 0 animates on its first bind.
     */
    public int lastPosition = -1;
    public LayoutInflater inflater;
    public ArrayList<Library> data;

    public LibrariesAdapter(NavigationManager navigationManager, Context context, ArrayList<Library> data) {
        inflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.navigationManager = navigationManager;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ILibraryBinding binding = ILibraryBinding.inflate(inflater, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        // The binding exposes a click-listener variable, and the layout decides which views use
        // it. onClick then filters by id.
        binding.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int position) {
        // Get data from list
        Library object = data.get(position);
        vh.library = object;
        // Set data to the view
        vh.binding.setTitle(object.name);
        vh.binding.licenceTV.setText(object.license);
        vh.binding.urlTV.setText(object.url);
        vh.binding.licenceL.setTag(object.licenseUrl);
        vh.binding.urlTV.setTag(object.url);
        setAnimation(vh.binding.getRoot(), position);
    }

    public final void setAnimation(View viewToAnimate, int position)
    {
        // Scrolling back to earlier rows never replays the animation, because only a position
        // greater than every earlier one passes. Example: after positions 0 to 7 have animated,
        // rebinding 3 does nothing, while 8 animates and raises lastPosition to 8.
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_up_in);
            // The start offset in milliseconds is the position plus 30, so position 5 waits 35 ms.
            animation.setStartOffset(position + 30);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        holder.binding.getRoot().clearAnimation();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {
        String url = (String) v.getTag();
        int id = v.getId();
        // Clicks from any other view that carries this listener are ignored.
        if (id == R.id.licenceL|| id == R.id.urlTV) {
            navigationManager.handleDeepLink(url, null);
        }
    }
}
