/*
 * Declares the chat layout's fragment container and toolbar include, along with two bindable
 * inputs: a loading flag and a click listener. It also provides static factories that inflate
 * f_chat or bind an existing view of it. A concrete subclass supplies the views to the constructor
 * and implements the abstract setters. Factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated overloads.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FChatBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout childFragmentContainer;
    @NonNull
    public final LToolbarBinding toolbarL;
    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its field observers by it. The views
     * are stored as given.
     */
    public FChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout childFragmentContainer
        , LToolbarBinding toolbarL
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.childFragmentContainer = childFragmentContainer;
        this.toolbarL = toolbarL;
    }
    public abstract void setLoading(boolean Loading);
    /**
     * Returns the stored flag. Whether setting it changes any view depends on the subclass.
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
    public static FChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on f_chat producing this binding type. The layout is attached to root
        // only when attachToRoot is true.
        return (FChatBinding)inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller places the returned root view.
        return (FChatBinding)inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.f_chat, null, false, bindingComponent);
    }
    public static FChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from f_chat. The cast assumes the view belongs to that
        // layout.
        return (FChatBinding)bind(bindingComponent, view, co.syvitro.android.wind.q.R.layout.f_chat);
    }
}
