/*
 * Declares the view handles and the bindable title of the i_raf_ineligible_row layout, and offers
 * static ways to inflate that layout or attach to an existing one. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with that layout id. The forms without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The concrete subclass supplies
 * setTitle, which is where the title reaches the view.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class IRafIneligibleRowBinding extends ViewDataBinding {

    @Bindable
    public String mTitle;
    @NonNull
    public final android.widget.ImageView iconIV;
    @NonNull
    public final android.widget.TextView titleTV;

    public IRafIneligibleRowBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView iconIV
        , android.widget.TextView titleTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconIV = iconIV;
        this.titleTV = titleTV;
    }
    public abstract void setTitle(@Nullable String Title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static IRafIneligibleRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IRafIneligibleRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IRafIneligibleRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_raf_ineligible_row, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IRafIneligibleRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IRafIneligibleRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the root is not attached and gets no layout parameters
        // from a container.
        return (IRafIneligibleRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_raf_ineligible_row, null, false, bindingComponent);
    }
    public static IRafIneligibleRowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IRafIneligibleRowBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (IRafIneligibleRowBinding)bind(bindingComponent, view, R.layout.i_raf_ineligible_row);
    }
}
