/*
 * Data-binding base for an app-bar layout that keeps final references to the app bar, collapsing
 * toolbar, toolbar, content layout, header view, images, title text and several included button
 * bindings, plus a nullable click-handler slot. A concrete subclass finds the views and passes
 * them to the constructor, which forwards the binding component, root view and observed-field
 * count to ViewDataBinding and then stores each view. How the click handler is stored and applied
 * is left to the subclass through setClickHandler.
 */
package app.ui.binding;

import android.view.View;

public abstract class AppBarBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    // views
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    /**
     * Each ButtonBaseBinding field holds the binding of an included layout, not a View, so that
     * button's views and variables are reached through the binding.
     */
    @androidx.annotation.NonNull
    public final ButtonBaseBinding actionButton;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding backButton;
    @androidx.annotation.NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout contentLayout;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding favoriteButton;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding filterButton;
    @androidx.annotation.NonNull
    public final android.view.View headerView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView heroImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView logoImage;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding menuButton;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding searchButton;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding shareButton;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding sortButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.ImageView avatarImage;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final ButtonBaseBinding titleButton;
    // variables
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener mClickHandler;

    /**
     * Arguments are positional and not in field order, so a subclass must pass each view in
     * exactly this sequence; swapping two ButtonBaseBinding arguments still compiles but wires the
     * wrong button to the field.
     */
    public AppBarBinding(@androidx.annotation.Nullable java.lang.Object _bindingComponent, @androidx.annotation.NonNull View _root
            , int _localFieldCount, ButtonBaseBinding actionButton, android.view.View headerView, ButtonBaseBinding backButton
            , com.google.android.material.appbar.AppBarLayout appBar, android.widget.ImageView backgroundImage
            , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar, ButtonBaseBinding favoriteButton
            , android.widget.ImageView heroImage, android.widget.ImageView iconImage, android.widget.ImageView badgeImage
            , ButtonBaseBinding filterButton, ButtonBaseBinding menuButton, androidx.core.widget.NestedScrollView scrollContent
            , android.widget.RelativeLayout contentLayout, ButtonBaseBinding searchButton, ButtonBaseBinding shareButton
            , ButtonBaseBinding sortButton, androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView logoImage
            , android.widget.TextView titleText, ButtonBaseBinding titleButton, android.widget.ImageView avatarImage
    ) {
        // The local field count tells ViewDataBinding how many observable slots the subclass uses;
        // those slots are numbered from 0 in the subclass's onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.headerView = headerView;
        this.backButton = backButton;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.favoriteButton = favoriteButton;
        this.heroImage = heroImage;
        this.filterButton = filterButton;
        this.menuButton = menuButton;
        this.contentLayout = contentLayout;
        this.searchButton = searchButton;
        this.shareButton = shareButton;
        this.sortButton = sortButton;
        this.toolbar = toolbar;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.titleButton = titleButton;
        this.avatarImage = avatarImage;
    }

    /**
     * Abstract, so each concrete binding decides how the listener is kept and applied; the public
     * mClickHandler field is the nullable slot of matching type.
     */
    public abstract void setClickHandler(@androidx.annotation.Nullable android.view.View.OnClickListener ClickHandler);

}
