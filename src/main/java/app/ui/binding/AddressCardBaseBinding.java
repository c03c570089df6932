/*
 * Abstract data-binding base for an address card. It holds the card's text views, map image,
 * container and two included button bindings, plus the expanded flag and click listener that
 * subclasses set and rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

public abstract class AddressCardBaseBinding extends ViewDataBinding {
    public View.OnClickListener clickListener;
    public boolean expanded;
    @androidx.annotation.NonNull
    public final TextView addressTV;
    @androidx.annotation.NonNull
    public final ConstraintLayout container;
    @androidx.annotation.NonNull
    public final ButtonBinding callButton;
    @androidx.annotation.NonNull
    public final ImageView mapIV;
    @androidx.annotation.NonNull
    public final ButtonBinding directionsButton;
    @androidx.annotation.NonNull
    public final TextView distanceTV;

/**
 * Builds the data-binding base with the given local field count and then stores the views passed
 * in; these final view fields are assigned only here.
 */
public AddressCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addressTV, ConstraintLayout container, ButtonBinding callButton, ImageView mapIV
        , ButtonBinding directionsButton, TextView distanceTV
        ) {
    super(_bindingComponent, _root, _localFieldCount
        );
    this.addressTV = addressTV;
    this.container = container;
    this.callButton = callButton;
    this.mapIV = mapIV;
    this.directionsButton = directionsButton;
    this.distanceTV = distanceTV;
}

public abstract void setExpanded(boolean expanded);
public abstract void setClickListener(@androidx.annotation.Nullable android.view.View.OnClickListener clickListener);
}
