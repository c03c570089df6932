/*
 * Abstract base binding for a status screen that holds an androidx RecyclerView and its
 * FrameLayout container, both final and supplied by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recycler;
    public final FrameLayout container;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments are stored as given; the subclass does the casting from its bindings array.
     */
    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler, FrameLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.container = container;
    }
}
