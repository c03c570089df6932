/*
 * Abstract binding for the top-up layout. It keeps the root CoordinatorLayout, the TabLayout and
 * the ViewPager as fields. The collapsing toolbar, header image, app bar and toolbar passed to the
 * constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TopUpLayoutBinding extends ViewDataBinding {
    public static final int NONE = 0;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager topupPager;

    public TopUpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CollapsingToolbarLayout collapsingToolbar, ImageView header,
                              AppBarLayout headerL, CoordinatorLayout rootLayout,
                              TabLayout tabs, Toolbar toolbarL, ViewPager topupVP) {
        // tabs becomes tabLayout and topupVP becomes topupPager. TopUpBinding passes them from
        // slots 5 and 6 and the root from slot 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabs;
        this.topupPager = topupVP;
    }
}
