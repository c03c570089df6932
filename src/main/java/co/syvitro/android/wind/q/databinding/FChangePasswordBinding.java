/*
 * Declares the view fields and two bindable inputs of the change-password layout: a loading flag
 * and a click listener. It also provides static factories that inflate that layout or bind an
 * existing view of it. The fields are set once, in the constructor, from the views a concrete
 * subclass found. The setters are abstract, so the subclass decides how a change is recorded and
 * applied. Each factory without a component argument delegates to its deprecated overload, passing
 * DataBindingUtil.getDefaultComponent().
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.view.CustomEditText;

public abstract class FChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final TextView infoTV;
    @NonNull
    public final LButtonBinding inputL;
    @NonNull
    public final CustomEditText newPasswordET;
    @NonNull
    public final ImageView newPasswordIV;
    @NonNull
    public final RelativeLayout newPasswordL;
    @NonNull
    public final CustomEditText passwordET;
    @NonNull
    public final ImageView passwordIV;
    @NonNull
    public final RelativeLayout passwordL;
    @NonNull
    public final LToolbarBinding toolbarL;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its field observers by it. The views
     * are stored exactly as passed, in parameter order.
     */
    public FChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView infoTV
        , LButtonBinding inputL
        , CustomEditText newPasswordET
        , ImageView newPasswordIV
        , RelativeLayout newPasswordL
        , CustomEditText passwordET
        , ImageView passwordIV
        , RelativeLayout passwordL
        , LToolbarBinding toolbarL
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoTV = infoTV;
        this.inputL = inputL;
        this.newPasswordET = newPasswordET;
        this.newPasswordIV = newPasswordIV;
        this.newPasswordL = newPasswordL;
        this.passwordET = passwordET;
        this.passwordIV = passwordIV;
        this.passwordL = passwordL;
        this.toolbarL = toolbarL;
    }
    public abstract void setLoading(boolean Loading);
    /**
     * Returns the last stored value. Whether the views reflect it depends on the subclass's rebind
     * having run.
     */
    public boolean getLoading() {
        return mLoading;
    }
    @Bindable
    public boolean mLoading;
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);
    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @Bindable
    public View.OnClickListener mOnClickListener;
    @NonNull
    public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates f_change_password into root, attaching it only if attachToRoot
        // is true. The cast relies on that layout producing this binding type.
        return (FChangePasswordBinding)inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the returned root view
        // itself.
        return (FChangePasswordBinding)inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_change_password, null, false, bindingComponent);
    }
    public static FChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FChangePasswordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from f_change_password. The cast assumes the view belongs
        // to that layout.
        return (FChangePasswordBinding)bind(bindingComponent, view, co.syvitro.android.wind.q.R.layout.f_change_password);
    }
}
