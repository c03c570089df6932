/*
 * Declares the binding for a details row with an icon, a title and a subtitle. It holds three view
 * references and two bindable strings with getters, and leaves the setters abstract for the
 * implementation. Its static inflate and bind helpers are tied to the i_bundles_group_details_row
 * layout. The helpers without a component argument fetch the default component and delegate to the
 * deprecated overloads, which call inflateInternal or bind.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IBundlesGroupDetailsRowBinding extends ViewDataBinding {

    /**
     * No bindable value in this type drives the icon; the field only gives access to the view.
     */
    @NonNull
    public final android.widget.ImageView iconIV;
    @NonNull
    public final android.widget.TextView subTitleTV;
    @NonNull
    public final android.widget.TextView titleTV;
    /**
     * The getters read these bound values back; the implementation's setters write them before
     * requesting a rebind.
     */
    @Bindable
    public String mTitle;
    @Bindable
    public String mSubtitle;

    /**
     * The views arrive already cast from the mapped array, and the constructor only stores them.
     */
    public IBundlesGroupDetailsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconIV
        , android.widget.TextView subTitleTV
        , android.widget.TextView titleTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconIV = iconIV;
        this.subTitleTV = subTitleTV;
        this.titleTV = titleTV;
    }
    /**
     * Implementations set their own dirty bit and request a rebind, so the matching TextView is
     * rewritten.
     */
    public abstract void setTitle(@Nullable java.lang.String Title);
    public abstract void setSubtitle(@Nullable java.lang.String Subtitle);

    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    @Nullable
    public java.lang.String getSubtitle() {
        return mSubtitle;
    }

    @NonNull
    public static IBundlesGroupDetailsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IBundlesGroupDetailsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters to the inflated view.
        return ViewDataBinding.<IBundlesGroupDetailsRowBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.i_bundles_group_details_row, root, attachToRoot, component);
    }
    @NonNull
    public static IBundlesGroupDetailsRowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IBundlesGroupDetailsRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no layout parameters come from a parent.
        return ViewDataBinding.<IBundlesGroupDetailsRowBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.i_bundles_group_details_row, null, false, component);
    }
    public static IBundlesGroupDetailsRowBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IBundlesGroupDetailsRowBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout; the result is cast to this type.
        return (IBundlesGroupDetailsRowBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.i_bundles_group_details_row);
    }
}
