/*
 * Declares the views of a pull-to-refresh list screen: a recycler view inside a refresh layout and
 * a coordinator, a header include, header title and subtitle texts, and several icons, plus four
 * variables. A subclass supplies the setters for the title, subtitle and icon resources and for
 * the click listener. The constructor only stores the views after the base binding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;

import co.syvitro.android.wind.q.view.refresh.PowerRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
    // views
    public final PagerHeaderBinding headerInclude;
    /**
     * RecyclerView and RelativeLayout here are the carbon widget classes imported above, not the
     * platform ones, so the layout must declare those classes.
     */
    public final RecyclerView recyclerView;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final PowerRefreshLayout refreshLayout;
    public final CoordinatorLayout coordinator;
    public final ImageView emptyIcon;
    public final ImageView errorIcon;
    public final AppCompatImageView iconView;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    // variables
    public View.OnClickListener clickListener;
    /**
     * Unlike clickListener, progress, state and offset have no setter declared in this class.
     */
    public int progress;
    public int state;
    public int offset;
    public static final int VIEW_TYPE_DEFAULT = 0;

    public RefreshListBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            PagerHeaderBinding headerInclude,
            RecyclerView recyclerView,
            ImageView leftIcon,
            ImageView rightIcon,
            PowerRefreshLayout refreshLayout,
            CoordinatorLayout coordinator,
            ImageView emptyIcon,
            ImageView errorIcon,
            AppCompatImageView iconView,
            RelativeLayout headerLayout,
            TextView titleText,
            TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        this.recyclerView = recyclerView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.refreshLayout = refreshLayout;
        this.coordinator = coordinator;
        this.emptyIcon = emptyIcon;
        this.errorIcon = errorIcon;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    // I/F
    public abstract void setTitleRes(int titleRes);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setSubtitleRes(int subtitleRes);

    public abstract void setIconRes(int iconRes);
}
