/*
 * Exposes the web-view screen's toolbar binding and WebView plus a bindable title, with inflate
 * and bind factories tied to the f_webview layout. Overloads without a component fall back to
 * DataBindingUtil's default. The subclass implements setTitle and passes the title on to the
 * toolbar binding.
 */
package co.syvitro.android.wind.q.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.syvitro.android.wind.q.R;

public abstract class FWebviewBinding extends ViewDataBinding {
    /**
     * Read by getTitle and written by the subclass setter, which also schedules a rebind; writing
     * this public field directly does not schedule one.
     */
    @Bindable
    public String mTitle;

    /**
     * The view fields are final and assigned only here, so the subclass must supply them through
     * this constructor.
     */
    public FWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, LToolbarBinding toolbarL, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarL = toolbarL;
        this.webview = webview;
    }

    public abstract void setTitle(@Nullable String Title);

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * toolbarL is a nested binding for the included toolbar layout, not a plain view.
     */
    @NonNull
    public final LToolbarBinding toolbarL;
    @NonNull
    public final WebView webview;

    @NonNull
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            boolean attachToContainer, @Nullable Object component) {
        return (FWebviewBinding)ViewDataBinding.<FWebviewBinding>inflateInternal(inflater, R.layout.f_webview, container, attachToContainer, component);
    }

    @NonNull
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attaching, so the caller places the returned root itself.
        return (FWebviewBinding)ViewDataBinding.<FWebviewBinding>inflateInternal(inflater, R.layout.f_webview, null, false, component);
    }

    public static FWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (FWebviewBinding)bind(component, view, R.layout.f_webview);
    }
}
