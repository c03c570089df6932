/*
 * Declares the six views of the i_status_details layout and a bindable placeholder string, and
 * offers static inflate and bind entry points for that layout. The subclass fills the view fields
 * in its constructor and implements setPlaceholder. getPlaceholder returns whatever was last
 * stored in mPlaceholder. Each inflate or bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with the layout id, and passes
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class IStatusDetailsBinding extends ViewDataBinding {

    @Bindable
    public String mPlaceholder;
    @NonNull
    public final TextView balacneTV;
    @NonNull
    public final LinearLayout balanceL;
    @NonNull
    public final TextView detailsTV;
    @NonNull
    public final TextView expirTV;
    @NonNull
    public final TextView fupTV;
    @NonNull
    public final TextView toTV;

    /**
     * The parameters follow the field order, not the slot order: the subclass passes slots 3, 2,
     * 6, 4, 5 and 1 to match balacneTV through toTV.
     */
    public IStatusDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , TextView balacneTV
        , LinearLayout balanceL
        , TextView detailsTV
        , TextView expirTV
        , TextView fupTV
        , TextView toTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.balacneTV = balacneTV;
        this.balanceL = balanceL;
        this.detailsTV = detailsTV;
        this.expirTV = expirTV;
        this.fupTV = fupTV;
        this.toTV = toTV;
    }
    public abstract void setPlaceholder(@Nullable String Placeholder);
    @Nullable
    public String getPlaceholder() {
        return mPlaceholder;
    }

    @NonNull
    public static IStatusDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IStatusDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IStatusDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_status_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IStatusDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IStatusDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the root is neither attached nor given layout parameters from a
        // container.
        return (IStatusDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.i_status_details, null, false, bindingComponent);
    }
    public static IStatusDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IStatusDetailsBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view tree, so no new views are created.
        return (IStatusDetailsBinding)bind(bindingComponent, view, R.layout.i_status_details);
    }
}
