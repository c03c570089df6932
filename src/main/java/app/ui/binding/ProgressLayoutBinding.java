/*
 * Abstract data-binding holder for a progress screen. It keeps an image view, a content layout, a
 * button container, title and subtitle views and a nested button binding. Loading and
 * click-listener variables are set through abstract setters. The guideline and progress wheel
 * passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.ProgressWheel;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final ImageView imageView;

    public final ConstraintLayout contentLayout;

    public final ButtonLayoutBinding includedBinding;

    public final RelativeLayout progressLayout;

    public final ConstraintLayout buttonLayout;

    public final TextView titleView;

    public final TextView subtitleView;

    public boolean loading;

    public View.OnClickListener clickListener;

    public abstract void setLoading(boolean loading);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Arguments map by position: the first ConstraintLayout becomes contentLayout and the second
     * buttonLayout, the first TextView titleView and the second subtitleView.
     */
    public ProgressLayoutBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, Guideline guideline, ButtonLayoutBinding buttonLayoutBinding, ProgressWheel progressWheel, RelativeLayout relativeLayout, ConstraintLayout constraintLayout1, TextView textView, TextView textView1) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = constraintLayout;
        this.includedBinding = buttonLayoutBinding;
        this.progressLayout = relativeLayout;
        this.buttonLayout = constraintLayout1;
        this.titleView = textView;
        this.subtitleView = textView1;
    }
}
