/*
 * Abstract base binding for a group header that holds an ImageView and the nested
 * TitleSubtitleBinding of an included layout, both final and supplied by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BundlesGroupBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView image;
    public final TitleSubtitleBinding groupBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    public BundlesGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image, TitleSubtitleBinding groupBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.groupBinding = groupBinding;
    }
}
