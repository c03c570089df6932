/*
 * Declares the abstract binding for the l_button layout, holding its root ConstraintLayout and
 * five bindable variables: loading and disabled flags, a title, a type string and a click
 * listener. Setters are left to a subclass, while the getters return the stored fields. The static
 * inflate and bind methods create or attach a binding through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import carbon.widget.ConstraintLayout;

import co.syvitro.android.wind.q.R;

public abstract class LButtonBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout rootL;

    // variables
    @Bindable
    public boolean mLoading;
    @Bindable
    public String mTitle;
    @Bindable
    public boolean mDisabled;
    /**
     * Stored as a plain string; this class places no limit on its values.
     */
    @Bindable
    public String mType;
    @Bindable
    public android.view.View.OnClickListener mOnClickListener;

    /**
     * rootL is the only view field; the local field count is passed through for the subclass.
     */
    public LButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootL

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootL = rootL;
    }

    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return mLoading;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public abstract void setDisabled(boolean Disabled);

    public boolean getDisabled() {
        return mDisabled;
    }

    public abstract void setType(@Nullable String Type);

    @Nullable
    public String getType() {
        return mType;
    }

    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }


    @NonNull
    public static LButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LButtonBinding>inflateInternal(inflater, R.layout.l_button, root, attachToRoot, component);
    }

    @NonNull
    public static LButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root view that the caller must
        // place.
        return ViewDataBinding.<LButtonBinding>inflateInternal(inflater, R.layout.l_button, null, false, component);
    }

    public static LButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from l_button, the layout id passed to
        // ViewDataBinding.bind.
        return (LButtonBinding) ViewDataBinding.bind(component, view, R.layout.l_button);
    }
}
