/*
 * Holds typed references to the walkthrough screen's views and one bindable click listener, and
 * offers static factories that inflate or bind the f_walkthroughs layout. The inflate and bind
 * overloads that take no component pass DataBindingUtil's default component to the overloads that
 * take one. Those hand the layout id to the base class, which inflates the layout or binds an
 * existing view. The concrete subclass supplies every view reference through the constructor and
 * implements setOnClickListener, which stores the value in mOnClickListener for getOnClickListener
 * to read back.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.view.WrapContentViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import io.supercharge.shimmerlayout.ShimmerLayout;

public abstract class FWalkthroughsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomL;
    @NonNull
    public final ViewPager fakeVP;
    @NonNull
    public final TextView freeTV;
    @NonNull
    public final ImageView imgvWalkthroughLogo;
    @NonNull
    public final ImageView langIV;
    /**
     * registerB and signInB are nested bindings of an included button layout rather than plain
     * views, so their titles, types and listeners are set through those bindings.
     */
    @NonNull
    public final VTbbuttonBinding registerB;
    @NonNull
    public final RelativeLayout rootL;
    @NonNull
    public final ShimmerLayout shimmerL;
    @NonNull
    public final VTbbuttonBinding signInB;
    @NonNull
    public final WrapContentViewPager viewPager;
    @NonNull
    public final CirclePageIndicator viewPagerIndicator;
    /**
     * Written by the subclass's setOnClickListener, which also schedules a rebind; it is public,
     * so a direct write to this field stores the value without scheduling one. It stays null until
     * something is set.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * The subclass passes the views in already cast to these types; _localFieldCount tells the
     * base class how many observed child objects it tracks.
     */
    public FWalkthroughsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout bottomL, ViewPager fakeVP, TextView freeTV, ImageView imgvWalkthroughLogo, ImageView langIV, VTbbuttonBinding registerB, RelativeLayout rootL, ShimmerLayout shimmerL, VTbbuttonBinding signInB, WrapContentViewPager viewPager, CirclePageIndicator viewPagerIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomL = bottomL;
        this.fakeVP = fakeVP;
        this.freeTV = freeTV;
        this.imgvWalkthroughLogo = imgvWalkthroughLogo;
        this.langIV = langIV;
        this.registerB = registerB;
        this.rootL = rootL;
        this.shimmerL = shimmerL;
        this.signInB = signInB;
        this.viewPager = viewPager;
        this.viewPagerIndicator = viewPagerIndicator;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               boolean attachToContainer) {
        // With a non-null container and attachToContainer false, the container only supplies
        // layout parameters, as with LayoutInflater.inflate.
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                               boolean attachToContainer, @Nullable Object component) {
        return (FWalkthroughsBinding)ViewDataBinding.<FWalkthroughsBinding>inflateInternal(inflater, R.layout.f_walkthroughs, container, attachToContainer, component);
    }

    @NonNull
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FWalkthroughsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FWalkthroughsBinding)ViewDataBinding.<FWalkthroughsBinding>inflateInternal(inflater, R.layout.f_walkthroughs, null, false, component);
    }

    public static FWalkthroughsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FWalkthroughsBinding bind(@NonNull View view, @Nullable Object component) {
        // Meant for a view that is the root of an f_walkthroughs inflation; the result is cast to
        // this type.
        return (FWalkthroughsBinding)bind(component, view, R.layout.f_walkthroughs);
    }
}
