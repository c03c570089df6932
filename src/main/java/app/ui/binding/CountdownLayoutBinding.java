/*
 * Abstract data-binding holder for a countdown screen. It keeps final references to views of the
 * inflated layout and to one nested binding, plus a mutable click listener that a subclass fills.
 * The constructor receives the views in the order the subclass pulls them from the layout, but
 * stores only some of them. The app bar, collapsing toolbar, header constraint layout and the last
 * text view are accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import co.syvitro.countdownview.CountdownView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class CountdownLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    public final FormBinding bundleBinding;

    public final CountdownView countdownView;

    public final ImageView headerImage;

    public final LinearLayout nextInfoLayout;

    public final TextView nextMessageView;

    public final TextView nextTitleView;

    public final LinearLayout bodyLayout;

    public final NestedScrollView scrollView;

    public final Toolbar toolbar;

    /**
     * Not final, so a subclass can replace it after construction; the shown subclass sets it
     * through setVariable.
     */
    public View.OnClickListener clickListener;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields the subclass
     * tracks; textView becomes nextMessageView and textView1 nextTitleView, purely by position.
     */
    public CountdownLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, FormBinding formBinding, CountdownView countdownView, CollapsingToolbarLayout collapsingToolbarLayout, ImageView imageView, ConstraintLayout constraintLayout, LinearLayout linearLayout, TextView textView, TextView textView1, LinearLayout linearLayout1, NestedScrollView nestedScrollView, TextView textView2, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.bundleBinding = formBinding;
        this.countdownView = countdownView;
        this.headerImage = imageView;
        this.nextInfoLayout = linearLayout;
        this.nextMessageView = textView;
        this.nextTitleView = textView1;
        this.bodyLayout = linearLayout1;
        this.scrollView = nestedScrollView;
        this.toolbar = toolbar;
    }
}
