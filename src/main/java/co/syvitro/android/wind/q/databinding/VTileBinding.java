/*
 * Abstract binding for the v_tile layout: it holds six views found in that layout and the bound
 * Item, and offers inflate and bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the ones that take it, and those inflate R.layout.v_tile
 * through inflateInternal. bind wraps a view that is already inflated. setItem is left to a
 * subclass, and getItem returns mItem as that subclass has set it.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import co.syvitro.android.wind.common.configuration.model.Item;
import co.syvitro.android.wind.q.R;

public abstract class VTileBinding extends ViewDataBinding {

    @NonNull
    public final PercentRelativeLayout imgContainerL;

    @NonNull
    public final View placeholderV;

    @NonNull
    public final RelativeLayout rootL;

    @NonNull
    public final TextView subTitleTV;

    @NonNull
    public final carbon.widget.TextView superTitleTV;

    @NonNull
    public final TextView titleTV;

    @Bindable
    public Item mItem;

    /**
     * The views are assigned once here and never replaced, and _localFieldCount goes straight to
     * ViewDataBinding.
     */
    public VTileBinding(Object _bindingComponent, View _root, int _localFieldCount, PercentRelativeLayout imgContainerL, View placeholderV, RelativeLayout rootL, TextView subTitleTV, carbon.widget.TextView superTitleTV, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgContainerL = imgContainerL;
        this.placeholderV = placeholderV;
        this.rootL = rootL;
        this.subTitleTV = subTitleTV;
        this.superTitleTV = superTitleTV;
        this.titleTV = titleTV;
    }

    public abstract void setItem(@Nullable Item item);

    @Nullable
    public Item getItem() {
        return mItem;
    }

    @NonNull
    public static VTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot and root pass through unchanged, so the parent's layout params apply even
        // when the view is not attached.
        return ViewDataBinding.<VTileBinding>inflateInternal(inflater, R.layout.v_tile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The parent is null and attachToRoot false, so the tile is built without any parent's
        // layout params and is left unattached.
        return ViewDataBinding.<VTileBinding>inflateInternal(inflater, R.layout.v_tile, null, false, bindingComponent);
    }

    public static VTileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VTileBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds against R.layout.v_tile and casts the returned binding to this type.
        return (VTileBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.v_tile);
    }
}
