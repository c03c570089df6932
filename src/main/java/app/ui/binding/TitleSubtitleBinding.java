/*
 * Abstract base that holds a container, two AnimatedTextViews and the two strings a subclass binds
 * into them. The constructor passes the root and the field count to ViewDataBinding and keeps the
 * views. Only the title has an abstract setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.AnimatedTextView;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    // binding values
    public String titleText;

    // views
    public final LinearLayout container;
    public final AnimatedTextView titleView;
    public final AnimatedTextView subtitleView;
    public String subtitleText;

    public TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout container, AnimatedTextView titleView, AnimatedTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);
}
