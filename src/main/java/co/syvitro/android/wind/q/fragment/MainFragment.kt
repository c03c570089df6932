package co.syvitro.android.wind.q.fragment

import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate

import co.syvitro.android.wind.common.model.WModel
import co.syvitro.android.wind.q.view.LoadingView

abstract class MainFragment : BaseFragment(), LoadingView.LoadingListener {

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hook for subclasses, called once the activity exists.
        loadImage()
    }

    override fun init() {}

    open fun loadImage() {}

    override fun onRetry(reason: Int) {
        // Retry does not reload anything; it only passes null to onSuccess.
        super.onSuccess(null)
    }

    override fun onComplete(data: WModel?) {}

    fun startChatFlow() {
        navigationManager.WEBVIEW(
            false,
            "",
            chatUrl,
            false
        )
    }

    companion object {
        /**
         * The chat page. The system property q.chat.url points the app at another server, such as
         * a local stand-in; without it the shipped URL is used.
         */
        val chatUrl: String
            get() = System.getProperty("q.chat.url") ?: "https://chatbot.example/QchatbotAndr.html"

        // Allows vector drawables to be loaded from resources on older platforms
        init {
            // Runs once per process, on first use of the class, before any instance exists.
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
