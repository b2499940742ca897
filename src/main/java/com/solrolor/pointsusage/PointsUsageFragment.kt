/*
 * Hosts a JavaScript-enabled WebView whose page and link handling come from an injected view
 * model. The host activity must implement PointsUsageCallback, and deeplinks the view model emits
 * are passed to it. Once the activity is created, the WebView client is installed, then the view
 * model is observed and loaded. Each URL the page navigates to is offered to handleUrl, and each
 * view state loads its url only when it differs from the current one.
 */
package com.solrolor.pointsusage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.FragmentPointsUsageBinding
import com.solrolor.pointsusage.di.PointsUsageModule
import com.solrolor.pointsusage.viewmodel.PointsUsageViewModel
import javax.inject.Inject

class PointsUsageFragment : Fragment() {

    private var pointsUsageCallback: PointsUsageCallback? = null

    private lateinit var binding: FragmentPointsUsageBinding

    @Inject
    lateinit var pointsUsageViewModel: PointsUsageViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Failing on attach makes a host without the interface crash right away instead of
        // silently losing deeplinks later.
        pointsUsageCallback = if (context is PointsUsageCallback) {
            context
        } else {
            throw ClassCastException(TAG + " needs to implement " + PointsUsageCallback::class.java.canonicalName + " interface")
        }
    }

    override fun onDetach() {
        // Cleared so a detached fragment does not keep the activity; handleDeeplink then does
        // nothing.
        pointsUsageCallback = null

        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injecting here makes the view model ready before onActivityCreated observes it.
        inject()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_points_usage, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initWebView runs first so the client is in place before load can trigger a loadUrl.
        initWebView()
        initViewModel()
    }

    private fun inject() {
        Application.getUserComponent()
                .plusPointsUsageModule(PointsUsageModule(this))
                .inject(this)
    }

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // The older url-based overload. Both overloads delegate to processUrl, so link
            // handling is the same whichever one the platform calls.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return processUrl(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request or url yields null, which is passed on to the view model
                // unchanged.
                return processUrl(request?.url?.toString())
            }
        }
    }

    private fun processUrl(url: String?): Boolean {
        // Returning true keeps the WebView from loading the url itself; returning false lets it
        // navigate normally.
        return pointsUsageViewModel.handleUrl(url)
    }

    private fun initViewModel() {
        // Both observers are bound to the fragment's lifecycle, so they stop delivering once it is
        // destroyed.
        pointsUsageViewModel.deeplinkNavigation.observe(this) { deeplink ->
            this.handleDeeplink(deeplink)
        }

        pointsUsageViewModel.viewState.observe(this) { state ->
            state?.let {
                this.renderViewState(it)
            }
        }

        // Called after both observers are registered, so the first state and any deeplink are
        // received.
        pointsUsageViewModel.load()
    }

    private fun renderViewState(viewState: PointsUsageViewModel.ViewState) {

        // If webview does not have a current url (or is different), load new url
        if (binding.webView.url != viewState.url) {
            binding.webView.loadUrl(viewState.url)
        }
    }

    private fun handleDeeplink(deeplink: String?) {
        // Does nothing when the fragment is detached, because the callback is null then.
        pointsUsageCallback?.handleDeeplink(deeplink)
    }

    companion object {
        private val TAG = PointsUsageFragment::class.java.canonicalName
    }

}
