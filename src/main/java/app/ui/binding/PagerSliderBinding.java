/*
 * Declares the views of a screen with a ViewPager2 inside a pager container, a discrete slider, a
 * frame, and included button and toolbar bindings. It also declares a loading flag and a click
 * listener, which a subclass sets through the two abstract setters. The constructor stores the
 * views it keeps after the base binding setup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;
import com.saeed.finiteflow.lib.FinitePagerContainer;

public abstract class PagerSliderBinding extends ViewDataBinding {

    // views
    public final ViewPager2 pager;
    public final ButtonLayoutBinding buttonInclude;
    public final FrameLayout frame;
    /**
     * FinitePagerContainer and DiscreteSlider come from the third-party libraries imported above,
     * so the layout must declare those exact classes.
     */
    public final FinitePagerContainer pagerContainer;
    public final DiscreteSlider slider;
    public final ToolbarBinding toolbarInclude;
    // variables
    public boolean loading;
    public View.OnClickListener clickListener;

    public PagerSliderBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ViewPager2 pager,
            ButtonLayoutBinding buttonInclude,
            FrameLayout frame,
            FinitePagerContainer pagerContainer,
            DiscreteSlider slider,
            LinearLayout toolbarLayout,
            TextView toolbarTextView,
            ToolbarBinding toolbarInclude
    ) {
        // The base constructor runs first, and the view fields are assigned only after it returns.
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.buttonInclude = buttonInclude;
        this.frame = frame;
        this.pagerContainer = pagerContainer;
        this.slider = slider;
        this.toolbarInclude = toolbarInclude;
    }

    // I/F
    public abstract void setLoading(boolean loading);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
