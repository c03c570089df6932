/*
 * Lists libraries with their name, license and url, animates rows sliding in, and opens links on
 * tap. Each bind stores the license url as the container's tag and the url as the action text's
 * tag. onClick reads the clicked view's tag and, for two view ids, passes that string to the
 * DeepLinkNavigator. lastAnimatedPosition is the shared state that limits the slide-up animation
 * to rows not yet shown.
 */
package app.accounts.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.syvitro.android.wind.common.model.Library;
import co.syvitro.android.wind.q.R;

import app.ui.binding.ActionRowBinding;
import app.deeplink.DeepLinkNavigator;

import java.util.ArrayList;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder> implements View.OnClickListener {
    public Context context;
    /**
     * Highest position animated so far, -1 at the start. Rows at or below it bind without
     * animation, for example when the list scrolls back up.
     */
    public int lastAnimatedPosition = -1;
    public DeepLinkNavigator linkHandler;
    public LayoutInflater inflater;
    public ArrayList<Library> libraries;

    public class LibraryViewHolder extends RecyclerView.ViewHolder {
        public ActionRowBinding binding;

        public LibraryViewHolder(ActionRowBinding actionRowBinding) {
            super(actionRowBinding.getRoot());
            this.binding = actionRowBinding;
        }
    }

    public LibraryAdapter(DeepLinkNavigator deepLinkNavigator, Context context, ArrayList<Library> libraries) {
        this.inflater = LayoutInflater.from(context);
        this.libraries = libraries;
        this.context = context;
        this.linkHandler = deepLinkNavigator;
    }

    public int getItemCount() {
        return this.libraries.size();
    }

    public void onBindViewHolder(LibraryViewHolder libraryViewHolder, int position) {
        Library library = this.libraries.get(position);
        libraryViewHolder.binding.setLabel(library.name);
        libraryViewHolder.binding.titleText.setText(library.license);
        libraryViewHolder.binding.actionText.setText(library.url);
        libraryViewHolder.binding.container.setTag(library.licenseUrl);
        libraryViewHolder.binding.actionText.setTag(library.url);
        View root = libraryViewHolder.binding.getRoot();
        // Animate each row only the first time it appears
        if (position > this.lastAnimatedPosition) {
            Animation loadAnimation = AnimationUtils.loadAnimation(this.context, R.anim.slide_up_in);
            // The delay grows with position: row 0 waits 30 ms and row 5 waits 35 ms.
            loadAnimation.setStartOffset(position + 30);
            root.startAnimation(loadAnimation);
            this.lastAnimatedPosition = position;
        }
    }

    public void onClick(View view) {
        String link = (String) view.getTag();
        int id = view.getId();
        // Only views with these two ids navigate, using the String tag read above and null as the
        // second argument. Clicks from any other view are ignored.
        if (id == R.id.licenceL || id == R.id.urlTV) {
            this.linkHandler.handleDeepLinkString(link, null);
        }
    }

    public LibraryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LibraryViewHolder libraryViewHolder = new LibraryViewHolder((ActionRowBinding) DataBindingUtil.inflate(this.inflater, R.layout.i_library, viewGroup, false, null));
        // The binding's click listener is this adapter, so onClick receives the clicked view and
        // reads its tag as the link.
        libraryViewHolder.binding.setClickListener(this);
        return libraryViewHolder;
    }

    public void onViewDetachedFromWindow(LibraryViewHolder libraryViewHolder) {
        // Clears an unfinished slide-in animation on a row that leaves the window.
        libraryViewHolder.binding.getRoot().clearAnimation();
    }
}
