/*
 * Hosts a WebView with JavaScript turned on for one of two screen types, which an intent extra
 * selects. The activity hands every link the page tries to follow to a view model, which decides
 * whether to consume it. The view model publishes view states whose URL the activity loads, and a
 * close event that finishes the activity with RESULT_OK. inject() must run first in onCreate,
 * because the lazy viewModel and solrolorUrlLoader read injected lateinit fields. Callers should
 * build intents with the companion factories, which set the screen-type extra.
 */
package com.solrolor.offlinematchmaking

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.ActivityOfflineMatchmakingBinding
import com.solrolor.helper.LanguageHelper
import com.solrolor.offlinematchmaking.di.OfflineMatchmakingModule
import com.solrolor.offlinematchmaking.viewmodel.OfflineMatchmakingViewModel
import com.solrolor.offlinematchmaking.viewmodel.OfflineMatchmakingViewModelFactory
import com.solrolor.urlprocessor.SolrolorUrlProcessor
import com.solrolor.urlprocessor.UrlProcessor
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper
import javax.inject.Inject

class OfflineMatchmakingActivity : AppCompatActivity() {

    /**
     * Integer codes for the screen-type extra. screenType maps them back and rejects any other
     * value, including the default of -1 used when the extra is missing.
     */
    private object EXTRA {
        val SCREEN_TYPE = "screen_type"

        val GAIGAI = 1
        val FLEEK = 2
    }

    /**
     * Resolved on first access, which happens inside inject(). An intent without a valid extra
     * therefore makes onCreate throw here. For example, extra 2 gives ScreenType.FLEEK.
     */
    private val screenType: ScreenType by lazy {
        when (intent.getIntExtra(
            EXTRA.SCREEN_TYPE,
            -1
        )) {
            EXTRA.GAIGAI -> ScreenType.GAIGAI
            EXTRA.FLEEK -> ScreenType.FLEEK
            else -> throw IllegalArgumentException("${javaClass.simpleName} needs a valid ScreenType extra")
        }
    }

    @Inject
    lateinit var urlProcessor: UrlProcessor

    /**
     * Lazy because urlProcessor is only set by inject(). It is first used when a view state
     * arrives.
     */
    private val solrolorUrlLoader: SolrolorUrlLoader by lazy {
        SolrolorUrlLoader(
            SolrolorUrlProcessor(LanguageHelper(this)),
            urlProcessor,
            ViewGroupLoaderHelper()
        )
    }

    @Inject
    lateinit var viewModelFactory: OfflineMatchmakingViewModelFactory

    /**
     * Obtained through ViewModelProviders so the same instance survives configuration changes. It
     * needs viewModelFactory, so it must not be touched before inject().
     */
    private val viewModel: OfflineMatchmakingViewModel by lazy {
        ViewModelProviders.of(
            this,
            viewModelFactory
        )[OfflineMatchmakingViewModel::class.java]
    }

    private lateinit var binding: ActivityOfflineMatchmakingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView and the observers, because injection fills urlProcessor
        // and viewModelFactory, which the lazy properties need.
        inject()

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_offline_matchmaking)

        initWebView()

        observeEvents()
    }

    /**
     * Back first steps through the WebView history. Only when no history is left does the activity
     * close, and then without the RESULT_OK that the close event sets.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Passes screenType into the subcomponent's module, so the bindings in the subcomponent can
     * use the screen type.
     */
    private fun inject() {
        Application.getUserComponent()
            .plusOfflineMatchmakingComponent(
                OfflineMatchmakingModule(
                    screenType
                )
            )
            .inject(this)
    }

    private fun initWebView() {
        binding.webView.run {
            settings.javaScriptEnabled = true
            // Both overloads go through consumeUrl. The String version serves older API levels and
            // the WebResourceRequest version serves API 21 and up. Returning true stops the
            // WebView from loading the URL itself.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    return consumeUrl(url)
                }

                @TargetApi(21)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest?
                ): Boolean {
                    return consumeUrl(request?.url?.toString())
                }
            }
        }
    }

    /**
     * A null URL is never consumed, so the WebView loads it normally. For any other URL, the view
     * model's answer decides.
     */
    private fun consumeUrl(url: String?): Boolean {
        return url?.let { viewModel.processUrl(it) } ?: false
    }

    private fun observeEvents() {
        observeViewState()
        observeCloseEvents()
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this) { viewState ->
            viewState?.let { renderViewState(it) }
        }
    }

    private fun observeCloseEvents() {
        viewModel.close.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun renderViewState(viewState: OfflineMatchmakingViewModel.ViewState) {
        // Skips empty URLs and the page already shown, so receiving the same state again does not
        // reload the page.
        if (viewState.url.isNotEmpty() && viewState.url != binding.webView.url) {
            solrolorUrlLoader.loadUrl(binding.webView, viewState.url)
        }
    }

    companion object {
        private fun startIntent(context: Context): Intent {
            return Intent(context, OfflineMatchmakingActivity::class.java)
        }

        fun startIntentGaiGai(context: Context): Intent {
            return startIntent(
                context
            ).also {
                it.putExtra(EXTRA.SCREEN_TYPE, EXTRA.GAIGAI)
            }
        }

        fun startIntentFleek(context: Context): Intent {
            return startIntent(
                context
            ).also {
                it.putExtra(EXTRA.SCREEN_TYPE, EXTRA.FLEEK)
            }
        }
    }
}
