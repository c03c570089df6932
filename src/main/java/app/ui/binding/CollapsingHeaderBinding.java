/*
 * Abstract binding for a collapsing toolbar header above a RecyclerView. The constructor passes
 * the root and the local field count to ViewDataBinding and keeps the list, the collapsing
 * toolbar, the header image and the toolbar as final fields. Setting the click listener is left to
 * a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    // binding data
    public View.OnClickListener clickListener;

    // views
    public final RecyclerView recyclerView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ImageView headerImage;
    public final Toolbar toolbar;

    public static final int DEFAULT_STYLE = 0;

    public CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            AppBarLayout appBarLayout, RecyclerView recyclerView,
            CollapsingToolbarLayout collapsingToolbar,
            ImageView starterPic, ConstraintLayout headerLayout, TextView headerTitle,
            Toolbar toolbar
    ) {

        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.collapsingToolbar = collapsingToolbar;
        // headerImage is filled from the starterPic argument.
        this.headerImage = starterPic;
        this.toolbar = toolbar;
    }

    /**
     * A subclass implements this and chooses which views receive the listener.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
