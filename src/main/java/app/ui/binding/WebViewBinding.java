/*
 * Declares a screen with an included toolbar binding, a WebView and one url variable, which a
 * subclass sets through setUrl. The constructor only stores the two views after the base binding
 * setup.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    public final ToolbarBinding toolbarInclude;
    public final WebView webView;
    // variables
    public String url;
    public static final int NO_ID = 0;

    public WebViewBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ToolbarBinding toolbarInclude,
            WebView webView
    ) {
        // The base constructor runs first, and the two view fields are assigned only after it
        // returns.
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.webView = webView;
    }

    // I/F
    public abstract void setUrl(String link);
}
