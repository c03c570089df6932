package co.syvitro.opal.sdk.push.rich

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.Keep
import app.push.PushChannel
import co.syvitro.opal.sdk.push.util.helper.ActionHandler
import co.syvitro.opal.sdk.util.helper.Logger

/**
 * Shows the page of a rich push campaign (the "url" extra) in a web view. Web links open in the
 * view itself; any other link (tel:, sms:, the app's deep links ...) is carried out as a campaign
 * action. Closing it opens the app when openApp is set.
 */
@Keep
class OpalRichPushMessageActivity : Activity() {

    private lateinit var webView: WebView
    private var campaignId: String = ""
    private var origin: PushChannel = PushChannel.NOTIFICATION

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        campaignId = intent.getStringExtra("notification_id") ?: ""
        (intent.getSerializableExtra("origin") as? PushChannel)?.let { origin = it }

        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleLink(request.url.toString())
            }
        }

        val closeButton = ImageButton(this)
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.contentDescription = "Close"
        closeButton.setOnClickListener { close() }

        val root = FrameLayout(this)
        root.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(closeButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)

        val url = intent.getStringExtra("url")
        Logger.internal().d(TAG, "url: $url")
        if (url != null) {
            webView.loadUrl(url)
        }
    }

    /**
     * Web pages stay in the view (false); other links go to the campaign's action handler (true).
     */
    private fun handleLink(url: String): Boolean {
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            return false
        }
        ActionHandler(this, url, campaignId, origin).handleAction()
        return true
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            close()
        }
    }

    private fun close() {
        if (openApp) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        }
        finish()
    }

    @Keep
    companion object {
        private val TAG = OpalRichPushMessageActivity::class.java.simpleName

        /**
         * Whether closing the page opens the app, set through OpalPush.openAppOnCampaignDismiss.
         */
        @JvmStatic
        var openApp: Boolean = false
    }
}
