/*
 * Gives direct access to a screen's header and footer rows, list, empty-state binding, top and
 * bottom bars and text views. It also exposes setters for visibility, refreshing and the retry
 * listener, which a concrete subclass turns into view updates. The ButtonBinding, EditFieldBinding
 * and ItemActionBinding fields are child bindings of included layouts, reached through this one.
 */
package app.ui.binding;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import carbon.widget.ConstraintLayout;

public abstract class DashboardBinding4 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Child binding of an included action layout, so its own views and setters are reached through
     * it rather than by id.
     */
    public final ItemActionBinding actionBinding;
    public OnClickListener clickListener;
    public final TextView countView;
    public final LinearLayout bottomBar;
    public final ImageView avatarView;
    public final TextView captionView;
    public final FrameLayout contentFrame;
    public final ButtonBinding footerBinding;
    /**
     * Binding variables that start false; a concrete subclass decides how they reach the views.
     */
    public boolean hasFooter;
    public boolean hasHeader;
    public final ButtonBinding headerBinding;
    public boolean isEmpty;
    public boolean isRefreshing;
    public final EditFieldBinding emptyBinding;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout sheetLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final LinearLayout topBar;

    static {
        DEFAULT_VALUE = 0;
    }

    public abstract void setEmptyVisible(boolean z);

    public abstract void setFooterVisible(boolean z);

    public abstract void setHeaderVisible(boolean z);

    public abstract void setOnRetryClickListener(OnClickListener onClickListener);

    public abstract void setRefreshing(boolean z);

    /**
     * Forwards the component, root and local field count to ViewDataBinding and stores a subset of
     * the passed views; the captionView field is filled from the final bottomTV argument.
     */
    public DashboardBinding4(Object bindingComponent, View root, int localFieldCount, ButtonBinding headerBinding, ButtonBinding footerBinding, ConstraintLayout rootLayout, RecyclerView recyclerView, EditFieldBinding emptyBinding, LinearLayout topBar, TextView titleView, ConstraintLayout toolbarView, TextView hintView, ItemActionBinding actionBinding, RelativeLayout sheetLayout, TextView countView, LinearLayout bottomBar, ImageView avatarView, TextView captionView, RelativeLayout wrapperView, FrameLayout contentFrame, TextView subtitleView, TextView bottomTV) {
        super(bindingComponent, root, localFieldCount);
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.emptyBinding = emptyBinding;
        this.topBar = topBar;
        this.titleView = titleView;
        this.actionBinding = actionBinding;
        this.sheetLayout = sheetLayout;
        this.countView = countView;
        this.bottomBar = bottomBar;
        this.avatarView = avatarView;
        this.contentFrame = contentFrame;
        this.subtitleView = subtitleView;
        this.captionView = bottomTV;
    }
}
