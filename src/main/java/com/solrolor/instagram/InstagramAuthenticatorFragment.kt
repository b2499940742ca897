/*
 * Shows Instagram sign-in in a WebView driven by the view model the fragment shares with its
 * activity. The view model supplies the page through viewState and decides, for each navigation,
 * whether the WebView should handle it. onCreate injects dependencies and onCreateView inflates
 * the binding. onActivityCreated then wires the view model, the WebView client and the state
 * observer before asking the view model to load the first URL.
 */
package com.solrolor.instagram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.FragmentInstagramAuthenticatorBinding
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader

class InstagramAuthenticatorFragment : Fragment() {

    companion object {

        val TAG: String? = InstagramAuthenticatorFragment::class.java.canonicalName

        fun newInstance(): InstagramAuthenticatorFragment = InstagramAuthenticatorFragment()
    }

    private lateinit var binding: FragmentInstagramAuthenticatorBinding

    lateinit var solrolorUrlLoader: SolrolorUrlLoader
    private lateinit var viewModel: InstagramAuthenticatorViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection fills solrolorUrlLoader and must happen before any view code can use it.
        Application.getUserComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_instagram_authenticator, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initUI's client calls processUrl, which reads viewModel, so initViewModel runs first.
        // loadUrl comes last so the observer is already registered when the first state is
        // emitted.
        initViewModel()
        initUI()
        observeEvents()
        viewModel.loadUrl()
    }

    private fun initViewModel() {
        // The activity scope gives the same instance the host activity observes for dismiss.
        viewModel = ViewModelProviders.of(activity!!).get(InstagramAuthenticatorViewModel::class.java)
    }

    private fun initUI() {
        binding.webView.settings.javaScriptEnabled = true
        // The view model decides whether a navigation is intercepted
        binding.webView.webViewClient = object : WebViewClient() {
            // This is the older string overload. A null URL returns false, which lets the WebView
            // load the page itself. Returning true stops the WebView from loading it.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return url?.let {
                    processUrl(it)
                } ?: false
            }

            // This is the request-based overload. It passes the request's URL as a string, so both
            // overloads send the same value to handleUrl.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return request?.let {
                    processUrl(it.url.toString())
                } ?: false
            }
        }
    }

    private fun processUrl(url: String): Boolean {
        return viewModel.handleUrl(url)
    }

    private fun observeEvents() {
        // The observer is tied to the activity's lifecycle, not to the fragment's view.
        viewModel.viewState.observe(activity!!, Observer {
            it?.let(::renderState)
        })
    }

    private fun renderState(viewState: InstagramAuthenticatorViewModel.ViewState) {
        // If a state is emitted again with the page already shown, for example url equals
        // webView.url, nothing reloads. A different url triggers loadUrl.
        if (binding.webView.url != viewState.url) {
            binding.webView.loadUrl(viewState.url)
        }
    }
}
