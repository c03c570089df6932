/*
 * Abstract base binding that holds a carbon RecyclerView and a nested ToolbarBinding2 for a list
 * screen, both final and supplied by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import carbon.widget.RecyclerView;

public abstract class BundlesBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final RecyclerView recycler;
    public final ToolbarBinding2 toolbarBinding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views arrive already found and cast by the subclass, so each argument must match its slot in
     * the subclass's bindings array.
     */
    public BundlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler, ToolbarBinding2 toolbarBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.toolbarBinding = toolbarBinding;
    }
}
