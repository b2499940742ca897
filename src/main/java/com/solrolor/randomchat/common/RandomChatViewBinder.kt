/*
 * Prepares the chat WebView and routes its navigations to the view model. bind enables JavaScript
 * and DOM storage, installs a client that asks the view model about each URL the page tries to
 * open, then sends the load event. render does nothing, because the view state has no fields.
 */
package com.solrolor.randomchat.common

import android.annotation.SuppressLint
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.solrolor.base.architecture.SolrolorArchitecture
import com.solrolor.databinding.FragmentRandomChatBinding
import com.solrolor.randomchat.RandomChat
import com.solrolor.randomchat.viewmodel.RandomChatViewModel
import timber.log.Timber

class RandomChatViewBinder(private val viewModel: RandomChatViewModel) :
    SolrolorArchitecture.Impl.ViewBinder<FragmentRandomChatBinding, RandomChat.ViewState>() {

    override fun bind(view: FragmentRandomChatBinding) {
        initWebView(view.webView)
        // Sent only after the client is set, so navigations from the loaded page already reach
        // handleUrlEvent.
        viewModel.event(RandomChat.Event.LoadUrlEvent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(view: WebView) {
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        view.webViewClient = object : WebViewClient() {
            // This overload serves pre-N devices and the request overload below serves N and
            // later; both turn a missing URL into an empty string.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                val isUrlHandled =
                    viewModel.handleUrlEvent(url ?: "")

                Timber.e("gei, randomChat url: %s, out: %s", url, isUrlHandled)
                // True stops the WebView from loading the URL itself.
                return isUrlHandled
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val isUrlHandled =
                    viewModel.handleUrlEvent(request?.url?.toString() ?: "")

                Timber.e("gei, randomChat url: %s, out: %s", request?.url, isUrlHandled)
                return isUrlHandled
            }
        }
    }

    override fun render(view: FragmentRandomChatBinding, viewState: RandomChat.ViewState) {
    }

}
