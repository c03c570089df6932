/*
 * Abstract binding that pairs a RecyclerView with an included toolbar binding. Subclasses
 * implement setSearchText, and the searchText field holds the value that a binding pass reads.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Toolbar recyclerView binding
 */
public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final ToolbarBinding2 toolbar;
    public final RecyclerView recyclerView;

    public ToolbarRecyclerBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ToolbarBinding2 toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public abstract void setSearchText(String search);

    // the search text
    public String searchText;
    public static final int DEFAULT_ID = 0;
}
