/*
 * Holds the views of a tabbed pager screen as an abstract ViewDataBinding with no bindable
 * variables: a coordinator layout, title and subtitle texts, tabs, a toolbar and a ViewPager.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainPagerBinding
        extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, so it stays fixed for the life of the binding.
     */
    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView title;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ViewPager pager;

    /**
     * Only bindingComponent, root and localFieldCount reach ViewDataBinding; the six stored views
     * are kept in final fields exactly as passed.
     */
    public MainPagerBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appbarLayout, final CollapsingToolbarLayout collapsingToolbar, final ImageView header, final CoordinatorLayout coordinator, final TextView title, final TabLayout tabs, final Toolbar toolbar, final TextView subtitle, final ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.coordinator = coordinator;
        this.title = title;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
        this.pager = pager;
    }
}
