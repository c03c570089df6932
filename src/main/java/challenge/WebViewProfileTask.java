/*
 * Creates a WebView with JavaScript and DOM storage enabled, stores it on the shared
 * DeviceFingerprintView and loads that view's base URL. Page load errors and SSL errors are both
 * logged through the view's logger as SdkError values with distinct codes. An SSL error also
 * cancels that load.
 */
package challenge;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.helpers.AppHelpers;
import sdk.mobile.device.fingerprint.error.SdkError;

import java.util.Objects;

public class WebViewProfileTask implements Runnable {
    public final DeviceFingerprintView task;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void run() {
        // Overwrites any WebView the view already held, so other code sees the new instance only
        // after run has executed.
        this.task.webView = new WebView(this.task.context);
        this.task.webView.getSettings().setJavaScriptEnabled(true);
        this.task.webView.getSettings().setDomStorageEnabled(true);
        this.task.webView.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                // The integer error code from the callback is appended to the message logged under
                // code 10412.
                WebViewProfileTask.this.task.logger.logError("BinProfilingTask", new SdkError(10412, AppHelpers.concatStringInt("ReceivedError: Error Code ", i)));
            }

            @Override // android.webkit.WebViewClient
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                WebViewProfileTask.this.task.logger.logError("BinProfilingTask", new SdkError(10413, AppHelpers.newStringBuilder("ReceivedSslError : ").append(sslError.toString()).toString()));
                // Cancelling stops the load instead of proceeding past the certificate error.
                sslErrorHandler.cancel();
            }
        });
        Objects.requireNonNull(this.task);
        // baseUrl is read when run executes, not when the task is constructed.
        this.task.webView.loadUrl(this.task.baseUrl);
    }

    public WebViewProfileTask(DeviceFingerprintView activity) {
        this.task = activity;
    }
}
