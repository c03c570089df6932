/*
 * Declares the store card's view fields and its two bindable values; the subclass supplies the
 * setters, which also mark dirty bits and request a rebind. The call and directions buttons are
 * included layouts, so they are held as their own VTbbuttonBinding objects, not as views. The
 * static inflate and bind methods create or attach an instance for the l_stores layout. The
 * getters return the last value passed to the setters.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the l_stores layout: the card of the selected store with its address and
 * distance, a close icon, and call and directions buttons. One listener serves the close icon and
 * both buttons; loading shows on the directions button.
 */
public abstract class LStoresBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView addressTV;
    /**
     * Included binding; its click listener, title and type are set from this binding's
     * executeBindings.
     */
    @NonNull
    public final VTbbuttonBinding callB;
    @NonNull
    public final android.widget.ImageView closeIV;
    @NonNull
    public final VTbbuttonBinding directionsB;
    @NonNull
    public final android.widget.TextView distanceTV;
    /**
     * Null until set; the subclass passes it unchanged to closeIV and to both buttons.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;
    /**
     * Starts false; only the directions button receives it.
     */
    @Bindable
    public boolean mLoading;

    public LStoresBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressTV
        , VTbbuttonBinding callB
        , android.widget.ImageView closeIV
        , VTbbuttonBinding directionsB
        , android.widget.TextView distanceTV
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTV = addressTV;
        this.callB = callB;
        this.closeIV = closeIV;
        this.directionsB = directionsB;
        this.distanceTV = distanceTV;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public abstract void setLoading(boolean Loading);

    public boolean getLoading() {
        return mLoading;
    }

    @NonNull
    public static LStoresBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the deprecated overload below takes one explicitly.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LStoresBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LStoresBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.l_stores, root, attachToRoot, component);
    }
    @NonNull
    public static LStoresBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LStoresBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment the inflated root stays detached, so the caller must
        // add getRoot() to a view tree.
        return ViewDataBinding.<LStoresBinding>inflateInternal(inflater, co.syvitro.android.wind.q.R.layout.l_stores, null, false, component);
    }
    public static LStoresBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LStoresBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LStoresBinding)bind(component, view, co.syvitro.android.wind.q.R.layout.l_stores);
    }
}
