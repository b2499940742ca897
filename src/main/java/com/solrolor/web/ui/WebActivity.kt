/*
 * Hosts a WebView page whose URL, title, animation and button options arrive as intent extras
 * written by startIntent. onCreate builds a scoped injection component from those extras. It then
 * sends toolbar clicks and appbar interface callbacks to WebViewModel as WebInteractionEvents and
 * sets up the WebView. The view model answers through two observed streams: viewState sets the
 * title and which buttons show, while uiEvent drives loading, external browsing, deeplinks, going
 * back and closing. The setup order in onCreate matters, because later steps use the injected
 * fields.
 */
package com.solrolor.web.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BaseActivity
import com.solrolor.activity.MainActivity
import com.solrolor.databinding.ActivityWebBinding
import com.solrolor.utils.SchemeUtil
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader
import com.solrolor.web.di.WebModule
import com.solrolor.web.model.WebInteractionEvent
import com.solrolor.web.model.WebParams
import com.solrolor.web.model.WebUiEvent
import com.solrolor.web.model.WebViewState
import com.solrolor.web.viewmodel.WebViewModel
import timber.log.Timber
import javax.inject.Inject

class WebActivity : BaseActivity() {

    /**
     * Key names shared by startIntent, which writes the extras, and the lazy fields below, which
     * read them; renaming one side alone drops the value.
     */
    private object EXTRA {
        val URL = "extra_url"
        val TITLE = "extra_title"
        val USE_BACK_BUTTON = "extra_use_back_button"
        val ENTER_TRANSITION = "extra_enter_transition"
        val USE_HTML_DYNAMIC_TITLE = "extra_use_html_dynamic_title"
    }

    /**
     * A missing URL or title becomes an empty string, so a null title passed to startIntent leaves
     * useTitle false.
     */
    private val url by lazy { intent.getStringExtra(EXTRA.URL) ?: "" }
    private val pageTitle by lazy { intent.getStringExtra(EXTRA.TITLE) ?: "" }
    private val useTitle by lazy { pageTitle.isNotEmpty() }
    /**
     * A missing extra defaults to FROM_END (0); an integer matching no constant makes
     * EnterTransition.from throw.
     */
    private val enterTransition by lazy { EnterTransition.from(intent.getIntExtra(EXTRA.ENTER_TRANSITION, EnterTransition.FROM_END.value)) }
    /**
     * The back button is on by default, while dynamic HTML titles stay off unless requested.
     */
    private val useBackButton by lazy { intent.getBooleanExtra(EXTRA.USE_BACK_BUTTON, true) }
    private val useHtmlDynamicTitle by lazy { intent.getBooleanExtra(EXTRA.USE_HTML_DYNAMIC_TITLE, false) }

    private lateinit var binding: ActivityWebBinding

    @Inject
    lateinit var webViewAppbarInterface: WebViewAppbarInterface

    @Inject
    lateinit var solrolorUrlLoader: SolrolorUrlLoader

    @Inject
    lateinit var webViewModel: WebViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEnterTransition(enterTransition)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web)
        // Must run before initUI and initWebView, which read the lateinit injected fields and
        // would throw if they were still unset.
        inject()
        initUI()
        initWebView()
        // Observers attach last, so any event delivered on subscription reaches a WebView whose
        // settings and clients are already installed.
        initViewModel()
    }

    override fun onPause() {
        // The WebView pauses before super.onPause and resumes after super.onResume, so it is
        // active only while the activity is.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onBackPressed() {
        // super is not called: both the system back press and the toolbar back button become a
        // BackPressed event, and the view model answers through uiEvent.
        webViewModel.onWebInteractionEvent(WebInteractionEvent.BackPressed)
    }

    private fun setEnterTransition(transition: EnterTransition) {
        when (transition) {
            EnterTransition.FROM_END -> overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            EnterTransition.FROM_BOTTOM -> overridePendingTransition(com.solrolor.view.R.anim.slide_in_from_bottom, com.solrolor.view.R.anim.slide_out_to_bottom)
        }
    }

    /**
     * Picks the closing animation pair that matches the way the screen entered, using the same
     * enum value.
     */
    private fun setExitTransition(transition: EnterTransition) {
        when (transition) {
            EnterTransition.FROM_END -> overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
            EnterTransition.FROM_BOTTOM -> overridePendingTransition(com.solrolor.view.R.anim.slide_in_from_top, com.solrolor.view.R.anim.slide_out_to_top)
        }
    }

    private fun inject() {
        // The web component is created per activity from WebParams holding the same extras, so the
        // injected view model works from the values read here.
        Application.getUserComponent()
            .plusWebComponent(WebModule(this, WebParams(url, pageTitle, useBackButton, useHtmlDynamicTitle)))
            .inject(this)
    }

    private fun initUI() {
        binding.toolbar.visibility = View.VISIBLE
        // A static title is set only when a non-empty one was passed; otherwise the title comes
        // from renderViewState.
        if (useTitle) {
            binding.titleTextView.text = pageTitle
        }

        binding.doneButton.setOnClickListener { webViewModel.onWebInteractionEvent(WebInteractionEvent.DoneClick) }
        binding.closeButton.setOnClickListener { webViewModel.onWebInteractionEvent(WebInteractionEvent.CloseClick) }
        binding.backButton.setOnClickListener { onBackPressed() }

        // Page-driven appbar changes become view model events; the left button event also records
        // whether WebView history exists at that moment.
        webViewAppbarInterface.setTitle { title ->
            webViewModel.onWebInteractionEvent(
                WebInteractionEvent.AppbarTitleChanged(title)
            )
        }
        webViewAppbarInterface.setTopbarLeft { topbarLeft ->
            webViewModel.onWebInteractionEvent(
                WebInteractionEvent.AppbarLeftButtonChanged(topbarLeft, binding.webView.canGoBack())
            )
        }
        webViewAppbarInterface.setTopbarRight { topbarRight ->
            webViewModel.onWebInteractionEvent(
                WebInteractionEvent.AppbarRightButtonChanged(topbarRight)
            )
        }
    }

    private fun initWebView() {
        with(binding.webView) {
            // JavaScript is enabled, and the last cacheMode assignment wins, so pages load without
            // the cache.
            settings?.apply {
                cacheMode = -1
                javaScriptEnabled = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {

                // Both overloads defer to handleUrl: true stops the WebView from loading the URL
                // itself, and false lets it proceed. A null URL becomes "".
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = webViewModel.handleUrl(url ?: "")

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = webViewModel.handleUrl(request?.url.toString())

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    view?.run {
                        webViewAppbarInterface.onPageFinished(this)
                    }
                }

                // WebView calls this off the main thread for every resource request, including
                // subresources, not just page navigations.
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {

                    Timber.e("sam, web shouldInterceptRequest: %s", request?.url)
                    val url = request?.url?.toString()
                    // App-scheme requests are handed to the view model on the UI thread
                    if (url != null && SchemeUtil.startsWith(url)) {
                        binding.webView.post { webViewModel.handleUrl(url) }
                        // Returning null lets the WebView fetch the resource normally, so the
                        // request is not blocked here.
                        return null
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
        }
    }

    private fun initViewModel() {
        webViewModel.viewState.observe(
            this,
            Observer {
                // Null states are skipped.
                it?.run { renderViewState(this) }
            }
        )
        webViewModel.uiEvent.observe(
            this,
            Observer { handleWebUiEvent(it) }
        )
    }

    private fun renderViewState(webViewState: WebViewState) {
        binding.titleTextView.text = webViewState.title
        // The view state alone decides which of the three buttons show; GONE also removes them
        // from the toolbar layout.
        binding.doneButton.visibility = if (webViewState.showDone()) View.VISIBLE else View.GONE
        binding.backButton.visibility = if (webViewState.showBack()) View.VISIBLE else View.GONE
        binding.closeButton.visibility = if (webViewState.showClose()) View.VISIBLE else View.GONE
    }

    private fun handleWebUiEvent(webUiEvent: WebUiEvent) {
        with(webUiEvent) {
            when (this) {
                is WebUiEvent.LoadUrl -> loadUrl(url)
                is WebUiEvent.OpenInExternalBrowser -> loadInExternalBrowser(url)
                is WebUiEvent.OpenDeeplink -> openDeeplink(deeplink)
                WebUiEvent.GoBack -> goBack()
                WebUiEvent.Close -> close()
            }
        }
    }

    private fun loadUrl(url: String) {
        solrolorUrlLoader.loadUrl(binding.webView, url)
    }

    private fun loadInExternalBrowser(url: String) {
        // Any app that handles ACTION_VIEW for the URL opens it; startActivity throws
        // ActivityNotFoundException if no app does.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun openDeeplink(deeplink: String) {
        // This screen finishes first. CLEAR_TOP brings an existing MainActivity in the task to the
        // front with the deeplink and removes the activities above it.
        finish()
        startActivity(Intent(this, MainActivity::class.java).apply {
            data = Uri.parse(deeplink)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        })
    }

    private fun goBack() {
        with(binding.webView) {
            // With history, back navigates inside the page; on the first page it closes the screen
            // instead.
            if (canGoBack()) {
                goBack()
            } else {
                close()
            }
        }
    }

    private fun close() {
        // The WebView is destroyed before finish, so binding.webView must not be used after close.
        binding.webView.destroy()
        setExitTransition(enterTransition)
        finish()
    }

    enum class EnterTransition(val value: Int) {
        FROM_END(0),
        FROM_BOTTOM(1);

        companion object {
            /**
             * Linear lookup by value: 1 gives FROM_BOTTOM, and a value with no match throws
             * NoSuchElementException.
             */
            fun from(i: Int) = values().first { it.value == i }
        }
    }

    companion object {

        @JvmStatic
        fun startIntentFromJava(context: Context, url: String): Intent =
            startIntent(context, url, useBackButton = true, useHtmlDynamicTitle = true)

        /**
         * Builds the intent that every lazy field reads from; a null title is stored as-is and
         * read back as "".
         */
        fun startIntent(context: Context, url: String, title: String? = null, enterTransition: EnterTransition = EnterTransition.FROM_END, useBackButton: Boolean, useHtmlDynamicTitle: Boolean): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra(EXTRA.URL, url)
                putExtra(EXTRA.TITLE, title)
                putExtra(EXTRA.ENTER_TRANSITION, enterTransition.value)
                putExtra(EXTRA.USE_BACK_BUTTON, useBackButton)
                putExtra(EXTRA.USE_HTML_DYNAMIC_TITLE, useHtmlDynamicTitle)
            }
        }
    }
}
