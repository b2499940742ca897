/*
 * Hosts a slot machine web page inside a swipable dialog and leaves its logic to an
 * activity-scoped SlotMachineViewModel. setupView binds the layout, fetches the view model,
 * configures the web view, subscribes to its LiveData and only then calls load with the reward
 * points from the arguments. Each view state updates the avatar and, when the URL changes, loads
 * the slot machine page. Link clicks inside the page go to the view model's handleUrl, and a true
 * dismiss event closes the dialog.
 */
package com.solrolor.slotmachine

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.common.R as CommonR
import com.solrolor.databinding.PopupSlotMachineBinding
import com.solrolor.dialog.SwipableDialog
import com.solrolor.helper.LanguageHelper
import com.solrolor.urlprocessor.SolrolorUrlProcessor
import com.solrolor.urlprocessor.UrlProcessor
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper

class SlotMachineDialog : SwipableDialog() {

    companion object {
        private val TAG = SlotMachineDialog::class.java.canonicalName

        val EXTRA_REWARD_POINTS = "extra_reward_points"
    }

    private lateinit var viewModel: SlotMachineViewModel

    private lateinit var binding: PopupSlotMachineBinding

    lateinit var urlProcessor: UrlProcessor
    /**
     * Lazy because it needs the context and urlProcessor, which is injected in onCreate, so it is
     * only built on the first renderState call.
     */
    private val solrolorUrlLoader: SolrolorUrlLoader by lazy {
        SolrolorUrlLoader(SolrolorUrlProcessor(LanguageHelper(context)), urlProcessor, ViewGroupLoaderHelper())
    }

    /**
     * Falls back to POINTS_0 when the dialog has no arguments; a bundle without the key yields
     * getInt's default of 0.
     */
    private val points: Int by lazy {
        arguments?.getInt(EXTRA_REWARD_POINTS) ?: Constants.POINTS.POINTS_0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection sets urlProcessor, which must happen before solrolorUrlLoader is first read.
        Application.getUserComponent().inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations = CommonR.style.BlurDialogTheme_AnimationEnterExit
    }

    override fun getLayoutResourceId(): Int = R.layout.popup_slot_machine

    override fun setupView(contentView: View?) {
        contentView ?: return

        if (contentView is ViewGroup) {
            // The binding targets the first child of the content view, not the content view
            // itself.
            binding = DataBindingUtil.bind(contentView.getChildAt(0))!!

            // Scoped to the activity, so the view model outlives this dialog and is shared with
            // anything else using the same activity.
            viewModel = ViewModelProviders.of(activity!!).get(SlotMachineViewModel::class.java)
            initWebView()
            observeEvents()

            viewModel.load(points)
        }
    }

    override fun onDestroy() {
        // Records the slot machine as shown whenever the dialog is destroyed.
        viewModel.setSlotMachineShown()
        super.onDestroy()
    }

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding.webView.webViewClient = object : WebViewClient() {
            // Both overloads delegate to consumeUrl. A true result stops the web view from loading
            // the URL itself, and a null request or URL lets it load normally.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return request?.let { consumeUrl(it.url.toString()) } ?: false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return url?.let { consumeUrl(it) } ?: false
            }
        }
        // Once the web view is touched, the dialog can no longer be cancelled
        binding.webView.setOnTouchListener { _, _ ->
            isCancelable = false
            // Returning false lets the touch still reach the web view, so the page stays
            // interactive.
            false
        }
    }

    private fun consumeUrl(url: String) : Boolean {
        return viewModel.handleUrl(url)
    }

    private fun observeEvents() {
        observeViewState()
        observeDismiss()
    }

    private fun observeViewState() {
        viewModel.viewState.observe(this, Observer { viewState ->
            viewState ?: return@Observer

            renderState(viewState)
        })
    }

    private fun observeDismiss() {
        viewModel.dismissSlotMachine.observe(this, Observer { dismissSlotMachine ->
            dismissSlotMachine ?: return@Observer

            // Null and false values are ignored, so only a true event closes the dialog.
            if (dismissSlotMachine == true) {
                dismiss()
            }
        })
    }

    private fun renderState(viewState: SlotMachineViewModel.ViewState) {
        // Compared first so identical states do not reassign the image URL.
        if (binding.avatarImageView.url != viewState.avatarUrl) {
            binding.avatarImageView.url = viewState.avatarUrl
        }

        // An empty URL is skipped, and a matching URL is not reloaded, so repeated states do not
        // restart the page.
        if (viewState.slotMachineUrl.isNotEmpty() && binding.webView.url != viewState.slotMachineUrl) {
            solrolorUrlLoader.loadUrl(binding.webView, viewState.slotMachineUrl)
        }
    }
}
