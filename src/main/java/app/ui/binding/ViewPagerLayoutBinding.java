/*
 * Abstract data-binding holder for a paged screen. It keeps two pager widgets, a page indicator, a
 * dots container, a shimmer layout, title and image views and two nested button bindings. A click
 * listener is set through an abstract setter. The constructor takes two ImageView arguments and
 * keeps only the second.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.view.WrapContentViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    /**
     * This is the carbon widget ConstraintLayout from the imports, not the androidx one.
     */
    public final ConstraintLayout rootLayout;

    public final ViewPager viewPager;

    public final TextView titleView;

    public final ImageView imageView;

    public final ButtonBinding leftBinding;

    public final RelativeLayout dotsLayout;

    public final ShimmerLayout shimmerLayout;

    public final ButtonBinding rightBinding;

    public final WrapContentViewPager pagerView;

    public final CirclePageIndicator pageIndicator;

    public View.OnClickListener clickListener;

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Arguments map by position: the first ButtonBinding becomes leftBinding and the second
     * rightBinding, and the imageView argument is dropped in favour of imageView1.
     */
    public ViewPagerLayoutBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout constraintLayout, ViewPager viewPager, TextView textView, ImageView imageView, ImageView imageView1, ButtonBinding buttonBinding, RelativeLayout relativeLayout, ShimmerLayout shimmerLayout, ButtonBinding buttonBinding1, WrapContentViewPager wrapContentViewPager, CirclePageIndicator circlePageIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = constraintLayout;
        this.viewPager = viewPager;
        this.titleView = textView;
        this.imageView = imageView1;
        this.leftBinding = buttonBinding;
        this.dotsLayout = relativeLayout;
        this.shimmerLayout = shimmerLayout;
        this.rightBinding = buttonBinding1;
        this.pagerView = wrapContentViewPager;
        this.pageIndicator = circlePageIndicator;
    }
}
