/*
 * Shows a payment page in a WebView, loaded from a URL or from an HTML string passed in the
 * arguments. When the page navigates to a deep link with scheme myq and authority deeplink, that
 * link becomes a PaymentEvent. PaymentWebViewClient intercepts such navigations, reads response,
 * type and message from the query, posts the event via c.b().f and calls a0() on the activity's
 * support fragment manager. Load errors on the main page show the error view, and onErrorType
 * retries the load. Back navigation walks the WebView history unless it is empty or ignoreHistory
 * is set; in that case a "cancel" PaymentEvent is posted and a0() is called.
 */
package app.stores.map;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.text.StringUtils;
import app.ui.binding.WebViewBinding;
import app.util.Logger;

import co.syvitro.android.wind.q.event.PaymentEvent;

import com.huawei.hms.stats.R;

import w.a.a.c;

public class WebPaymentFragment extends BaseFragment {
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Read from the "ignoreBrowsingHistory" argument. When true, back never walks the page
     * history.
     */
    public boolean ignoreHistory;
    public WebViewBinding binding;

    public String html;
    /**
     * Set by onPageStarted and cleared by main-page errors. onPageFinished hides the loading view
     * only while it is still true, so a page that failed keeps its error view.
     */
    public boolean pageStarted;
    public String target;
    public String title;

    public WebPaymentFragment() {
        ignoreHistory = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, no title is set and nothing is loaded.
        if (args != null) {
            if (args.containsKey("title")) {
                title = args.getString("title");
            } else {
                // The title falls back to the app name only when arguments exist but lack "title".
                title = getString(R.string.app_name);
            }

            if (args.containsKey("target")) {
                target = args.getString("target");
            }

            if (args.containsKey("html")) {
                html = args.getString("html");
            }

            if (args.containsKey("ignoreBrowsingHistory")) {
                ignoreHistory = args.getBoolean("ignoreBrowsingHistory");
            }

            binding.setTitle(title);
            // The first load is requested here, before the client and settings below are applied.
            loadContent();
        }

        binding.webView.setWebViewClient(new PaymentWebViewClient());
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 2 = WebSettings.LOAD_NO_CACHE
        settings.setCacheMode(2);

        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = WebViewBinding.inflate(inflater, container, false);

        binding.toolbarInclude.toolbar.setNavigationIcon(co.syvitro.android.wind.q.R.drawable.btn_back);
        binding.toolbarInclude.toolbar.setNavigationOnClickListener(new HostBackListener(this));

        return binding.getRoot();
    }

    @Override
    public void onErrorType(int type) {
        loadContent();
    }

    public final void loadContent() {
        WebView webView = binding.webView;
        // target takes priority over html when both are set. If target is empty and html is
        // present, the HTML loads with a null base URL. If both are empty, the error view is
        // shown.
        if (!StringUtils.isEmpty(target)) {
            webView.loadUrl(target);
        } else if (!StringUtils.isEmpty(html)) {
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        } else {
            showError(null);
        }
    }

    public final void handleBack() {
        // The cancel event carries null type, message and source, unlike the deep-link path, which
        // passes "Bank".
        if (!binding.webView.canGoBack() || ignoreHistory) {
            c.b().f(new PaymentEvent("cancel",null, null,null));
            getActivity().getSupportFragmentManager().a0();
        } else {
            binding.webView.goBack();
        }

    }

    public class PaymentWebViewClient extends WebViewClient {
        @Override
        @TargetApi(21)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both overloads apply the same check. Returning true stops the WebView from loading
            // the deep link itself.
            if (this.isPaymentUri(request.getUrl())) {
                this.handlePaymentUri(request.getUrl());
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (this.isPaymentUri(Uri.parse(url))) {
                this.handlePaymentUri(Uri.parse(url));
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        // payment results come back as myq://deeplink?response=...&type=...&message=...
        public final boolean isPaymentUri(Uri uri) {
            boolean isPayment = uri.getScheme().equalsIgnoreCase("myq") && uri.getAuthority().equalsIgnoreCase("deeplink");
            return isPayment ? true: false;
        }


        /**
         * Reads only the first value of each parameter. A missing response defaults to "cancel",
         * and a missing type or message stays null. getQueryParameters leaves '+' undecoded, so
         * message=Payment+failed becomes "Payment failed".
         */
        public final boolean handlePaymentUri(Uri uri) {
            boolean isPaymentResponse = false;
            if (this.isPaymentUri(uri)) {
                String response = "cancel";
                if (uri.getQueryParameters("response").size() > 0) {
                    response = (String)uri.getQueryParameters("response").get(0);
                }

                String type = null;
                if (uri.getQueryParameters("type").size() > 0) {
                    type = (String)uri.getQueryParameters("type").get(0);
                }

                String message = null;
                if (uri.getQueryParameters("message").size() > 0) {
                    message = ((String)uri.getQueryParameters("message").get(0)).replace("+", " ");
                }

                c.b().f(new PaymentEvent(response, type, message,"Bank"));

                try {
                    // a0() is called only while the fragment is attached to an activity, and any
                    // exception it throws is swallowed.
                    if (getActivity() != null) {
                        (WebPaymentFragment.this.getActivity()).getSupportFragmentManager().a0();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                isPaymentResponse = true;
            }

            // Returns true only for deep-link URIs. Any other URI posts nothing.
            return isPaymentResponse;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Handles errors on older API levels. Favicon failures are ignored, and a deep-link
            // URL never triggers the error view because it is handled as a payment result.
            Logger.forClass(WebPaymentFragment.class).log("onReceivedError", failingUrl);

            try {
                if (failingUrl.contains("favicon.ico")) {
                    return;
                }
            } catch (Exception ignored) {
                ;
            }

            if (!this.isPaymentUri(Uri.parse(failingUrl))) {
                pageStarted = false;
                showError(null);
            }

        }

        @Override
        @TargetApi(23)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Logger.forClass(WebPaymentFragment.class).log("onReceivedError", error.getDescription().toString());

            try {
                if (request.getUrl().toString().contains("favicon.ico")) {
                    return;
                }
            } catch (Exception ignored) {
                ;
            }

            // Failures of subresources such as images or scripts are ignored. Only a main-frame
            // failure that is not the deep link shows the error view.
            if (request.isForMainFrame() && !this.isPaymentUri(request.getUrl())) {
                pageStarted = false;
                showError(null);
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.forClass(WebPaymentFragment.class).log("onPageStarted", url);
            pageStarted = true;

            try {
                // Any exception from showLoading is ignored so the page load continues.
                showLoading();
            } catch (Exception ignored) {
                ;
            }

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.forClass(WebPaymentFragment.class).log("onPageFinished", url);
            // Deep-link loads and pages that already failed skip this.
            if (!this.isPaymentUri(Uri.parse(url)) && pageStarted) {
                hideLoading(null);

                try {

                    // Gives the WebView focus so that key events reach the BackKeyListener
                    // attached next.
                    binding.webView.setFocusableInTouchMode(true);
                    binding.webView.requestFocus();
                    binding.webView.setOnKeyListener(new BackKeyListener(WebPaymentFragment.this));

                } catch (Exception ignored) {
                    ;
                }
            }

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Leaves SSL errors to the base WebViewClient behaviour.
            super.onReceivedSslError(view, handler, error);

        }
    }
}
