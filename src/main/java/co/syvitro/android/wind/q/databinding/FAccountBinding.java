/*
 * Gives typed access to the views of the f_account layout: the activeIV and profilePicIV images,
 * the msisdnTV and usernameTV text views and the included settingsIV, plus one bindable
 * View.OnClickListener. The setter is abstract and left to a concrete subclass, while the static
 * inflate and bind methods resolve to R.layout.f_account through ViewDataBinding and cast the
 * result to this type.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class FAccountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView activeIV;

    @NonNull
    public final TextView msisdnTV;

    @NonNull
    public final ImageView profilePicIV;

    /**
     * Typed as LButtonBinding, the binding of an included layout, so its views and variables are
     * reached through it rather than directly.
     */
    @NonNull
    public final LButtonBinding settingsIV;

    @NonNull
    public final TextView usernameTV;

    /**
     * getOnClickListener returns this field as it stands; changes are expected to go through the
     * abstract setter.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    public FAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView activeIV, TextView msisdnTV, ImageView profilePicIV, LButtonBinding settingsIV, TextView usernameTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activeIV = activeIV;
        this.msisdnTV = msisdnTV;
        this.profilePicIV = profilePicIV;
        this.settingsIV = settingsIV;
        this.usernameTV = usernameTV;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static FAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout params and the caller adds the
        // root view itself.
        return ViewDataBinding.<FAccountBinding>inflateInternal(inflater, R.layout.f_account, root, attachToRoot, component);
    }

    @NonNull
    public static FAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the root view is not attached and gets no parent layout params.
        return ViewDataBinding.<FAccountBinding>inflateInternal(inflater, R.layout.f_account, null, false, component);
    }

    public static FAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FAccountBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated f_account layout.
        return (FAccountBinding) ViewDataBinding.bind(component, view, R.layout.f_account);
    }
}
