package co.syvitro.android.wind.q.fragment;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.syvitro.android.wind.q.R;
import co.syvitro.android.wind.q.databinding.FWebviewBinding;
import co.syvitro.android.wind.q.event.PaymentEvent;
import co.syvitro.support.utils.helper.LogHelper;
import co.syvitro.opal.sdk.util.helper.UtilitiesHelper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.greenrobot.eventbus.EventBus;

public class WebViewFragment extends MainFragment {
	
	/**
	 * Request code that ties the file-chooser activity result back to the pending uploadMessage
	 * callback.
	 */
	public static int REQUEST_SELECT_FILE = 100001;
	public FWebviewBinding binding;
	public String       html;
	/**
	 * Pending file-chooser callback from the page, held between onShowFileChooser and
	 * onActivityResult and set back to null once answered.
	 */
	public ValueCallback uploadMessage;
	
	/**
	 * Shared with CustomViewClient: true from page start until an error callback, and checked in
	 * onPageFinished.
	 */
	public boolean success;
	public boolean ignoreBrowsingHistory = false;
	
	public String title;
	public String target;
	
	public static WebViewFragment newInstance(final Bundle args) {
		WebViewFragment fragment = new WebViewFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	private void handleArgs() {
		BaseBundle arguments = this.getArguments();
		// Without arguments nothing is loaded and the title stays unset.
		if (arguments == null)
			return;
		
		// Falls back to the app name when no title is given.
		this.title = arguments.getString("title", this.getString(R.string.app_name));
		this.target = arguments.getString("target", null);
		this.html = arguments.getString("html", null);
		this.ignoreBrowsingHistory = arguments.getBoolean("ignoreBrowsingHistory", false);
		
		this.binding.setTitle(this.title);
		this.fetchData();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode != REQUEST_SELECT_FILE)
			return;
		
		if (this.uploadMessage == null) {
			return;
		}
		// parseResult yields the chosen URIs, or null when the picker was cancelled; the callback
		// is cleared so it is answered only once.
		this.uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
		this.uploadMessage = null;
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.binding = FWebviewBinding.inflate(inflater, container, false);
		return this.binding.getRoot();
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.setupToolbar();
		this.setupWebView();
		this.handleArgs();
	}
	
	public final void setupToolbar() {
		this.binding.toolbarL.toolbar.setNavigationIcon(R.drawable.btn_back);
		this.binding.toolbarL.toolbar.setNavigationContentDescription(this.getString(R.string.back));
		this.binding.toolbarL.toolbar.setNavigationOnClickListener(v -> this.goBack());
	}
	
	public final void setupWebView() {
		WebSettings settings = this.binding.webview.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setDomStorageEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setAllowContentAccess(true);
		CookieManager.getInstance().setAcceptThirdPartyCookies(this.binding.webview, true);
		
		this.binding.webview.setWebViewClient(new CustomViewClient());
		this.binding.webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				// Double check that we don't have any existing callbacks
				if (uploadMessage != null) {
					// Answers a still-pending request with null so the page is not left waiting
					// before the new callback replaces it.
					uploadMessage.onReceiveValue(null);
				}
				uploadMessage = filePathCallback;
				
				try {
					Intent intent = fileChooserParams.createIntent();
					startActivityForResult(intent, REQUEST_SELECT_FILE);
				} catch (ActivityNotFoundException e) {
					// No app can handle the picker intent, so the callback is dropped and false
					// tells the WebView the request was not handled.
					uploadMessage = null;
					return false;
				}
				return true;
			}
		});
	}
	
	@Override
	public void onRetry(final int id) {
		this.fetchData();
	}
	
	private void fetchData() {
		// target wins over html when both are set; with neither, the error state is shown, and
		// onRetry runs this again.
		if (!UtilitiesHelper.isEmpty(target))
			this.binding.webview.loadUrl(target);
		else if (!UtilitiesHelper.isEmpty(html))
			this.binding.webview.loadDataWithBaseURL(null, this.html, "text/html", "UTF-8", null);
		else
			this.onError();
	}
	
	private void goBack() {
		// Steps back inside the page history first; once there is none, or history is ignored, the
		// screen closes and reports a cancelled payment.
		if (this.binding.webview.canGoBack() && !this.ignoreBrowsingHistory)
			this.binding.webview.goBack();
		else {
			EventBus.getDefault().post(new PaymentEvent("cancel", null, null, null));
			this.safePopBackStack();
		}
	}
	
	public final void safePopBackStack() {
		// requireActivity would throw on a detached fragment, so in that case the pop is skipped
		// and only logged.
		if (isAdded()) {
			requireActivity().getSupportFragmentManager().popBackStack();
		} else {
			LogHelper.with(WebViewFragment.class).e("safePopBackStack", "Fragment not attached when trying to popBackStack()");
		}
	}
	
	public final void setupKeyListener() {
		// Focus is needed so the WebView receives the hardware back key.
		this.binding.webview.setFocusableInTouchMode(true);
		this.binding.webview.requestFocus();
		this.binding.webview.setOnKeyListener((v, keyCode, event) -> {
			// Acts only on key release, so one back press calls goBack once rather than on both
			// down and up.
			if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
				WebViewFragment.this.goBack();
				return true;
			}
			return false;
		});
	}
	
	public class CustomViewClient extends WebViewClient {
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogHelper.with(WebViewFragment.class).e("onPageStarted", url);
			// Each new page starts out as successful; only an error callback for it flips this
			// back.
			success = true;
			try {
				// Any exception from beginLoading is swallowed so the page load still proceeds.
				WebViewFragment.this.beginLoading();
			} catch (Exception ignored) {
			}
		}
		
		@TargetApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Deep-link navigations never load in the WebView; returning true stops the load after
			// the event is posted and the screen popped.
			if (this.isCustomScheme(request.getUrl())) {
				this.handleCustomScheme(request.getUrl());
				return true;
			}
			return super.shouldOverrideUrlLoading(view, request);
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (this.isCustomScheme(Uri.parse(url))) {
				this.handleCustomScheme(Uri.parse(url));
				return true;
			}
			return super.shouldOverrideUrlLoading(view, url);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			LogHelper.with(WebViewFragment.class).e("onPageFinished", url);
			// Skips deep-link URLs and failed loads, and arms the back-key listener only after a
			// page finishes cleanly.
			if (!this.isCustomScheme(Uri.parse(url)) && success) {
				WebViewFragment.this.onSuccess(null);
				WebViewFragment.this.setupKeyListener();
			}
		}
		
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Default handling, which cancels the load on an SSL error.
			super.onReceivedSslError(view, handler, error);
		}
		
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError rerr) {
			LogHelper.with(WebViewFragment.class).e("onReceivedError", rerr.getDescription().toString());
			LogHelper.with(WebViewFragment.class).e("onReceivedError", req.getUrl().toString());

			try {
				// Every failure is recorded to Crashlytics, favicon misses included, before the
				// favicon check returns early.
				FirebaseCrashlytics.getInstance().recordException(new Exception("onReceivedError: " + req.getUrl().toString() + " - " + rerr.getDescription().toString()));
				if (req.getUrl().toString().contains("favicon.ico")) {
					return;
				}
			} catch (Exception ignored) {
			}
			// Only a failing main-frame load that is not a deep link marks the page as failed;
			// subresource errors are only logged and recorded.
			if (req.isForMainFrame() && !this.isCustomScheme(req.getUrl())) {
				success = false;
				WebViewFragment.this.onError();
			}
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			LogHelper.with(WebViewFragment.class).e("onReceivedError", failingUrl);

			try {
				FirebaseCrashlytics.getInstance().recordException(new Exception("onReceivedError: " + failingUrl + " - " + description));
				if (failingUrl.contains("favicon.ico")) {
					return;
				}
			} catch (Exception ignored) {
			}
			// This overload carries no frame information, so any non-deep-link failure marks the
			// page failed.
			if (!this.isCustomScheme(Uri.parse(failingUrl))) {
				success = false;
				WebViewFragment.this.onError();
			}
		}
		
		public final boolean isCustomScheme(Uri uri) {
			return uri.getScheme().equalsIgnoreCase("myq") && uri.getAuthority().equalsIgnoreCase("deeplink");
		}
		
		public final boolean handleCustomScheme(Uri url) {
			if (!this.isCustomScheme(url))
				return false;
			
			String status = url.getQueryParameters("response").size() > 0 ? url.getQueryParameters("response").get(0) : "cancel";
			String type = url.getQueryParameters("type").size() > 0 ? url.getQueryParameters("type").get(0) : null;
			String message = url.getQueryParameters("message").size() > 0 ? url.getQueryParameters("message").get(0).replace("+", " ") : null;
			// Results arriving through the deep link are always tagged with the source Bank.
			EventBus.getDefault().post(new PaymentEvent(status, type, message, "Bank"));
			WebViewFragment.this.safePopBackStack();
			return true;
		}
	}
}
