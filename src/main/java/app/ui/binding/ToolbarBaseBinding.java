/*
 * Abstract data-binding base for a collapsing toolbar screen. It exposes an included header
 * binding, the collapsing toolbar, a header image, a title view and the toolbar, holds a click
 * listener, and leaves the listener setter to subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public View.OnClickListener clickListener;
    @androidx.annotation.NonNull
    public final ButtonLayoutBinding headerBinding;
    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @androidx.annotation.NonNull
    public final ImageView headerIV;
    @androidx.annotation.NonNull
    public final TextView titleTV;
    @androidx.annotation.NonNull
    public final Toolbar toolbar;

/**
 * Assigns the final view fields after building the data-binding base with the given field count.
 * clickListener stays null until a subclass assigns it.
 */
public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout, ButtonLayoutBinding headerBinding, CollapsingToolbarLayout collapsingToolbar
        , ImageView headerIV, NestedScrollView scrollView, TextView titleTV, Toolbar toolbar
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.headerBinding = headerBinding;
    this.collapsingToolbar = collapsingToolbar;
    this.headerIV = headerIV;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
}

public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
