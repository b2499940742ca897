/*
 * Shows a store page inside a bottom sheet WebView and routes what the page asks for back into the
 * app. onCreate injects the managers and view model factory through a store component built from
 * the store and screen types in the arguments. setupView then prepares the WebView, subscribes to
 * the view model's purchase, deeplink and view state streams, and asks it to load the screen,
 * optionally from a custom URL. Each URL the view model emits is loaded through a loader whose tag
 * processors are built from the arguments. Links in the app's custom scheme that the page opens
 * are handed back to the view model.
 */
package com.solrolor.store

import android.annotation.TargetApi
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BillingActivity
import com.solrolor.billing.BillingRepository
import com.solrolor.data.managers.ContactsManager
import com.solrolor.data.managers.MatchListManager
import com.solrolor.data.managers.PreferencesManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.data.managers.model.MatchItem
import com.solrolor.data.managers.model.SolrolorContact
import com.solrolor.fragments.BaseBottomSheetFragment
import com.solrolor.helper.HtmlHelper
import com.solrolor.helper.LanguageHelper
import com.solrolor.store.di.StoreModule
import com.solrolor.urlprocessor.SolrolorUrlProcessor
import com.solrolor.urlprocessor.TagProcessor
import com.solrolor.urlprocessor.UrlProcessor
import com.solrolor.urlprocessor.font.FontTagReplacer
import com.solrolor.urlprocessor.match.MatchTagReplacer
import com.solrolor.urlprocessor.preference.PreferenceTagReplacer
import com.solrolor.urlprocessor.store.StoreStringProvider
import com.solrolor.urlprocessor.store.StoreTagReplacer
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader
import com.solrolor.view.newswipe.urlloader.ViewGroupLoaderHelper

import javax.inject.Inject

import timber.log.Timber

class StoreFragment : BaseBottomSheetFragment() {
    /**
     * Injected fields are only set once onCreate has run, so no lazy property below that reads
     * them may be touched earlier.
     */
    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var matchListManager: MatchListManager

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var storeManager: StoreManager

    @Inject
    lateinit var viewModelFactory: StoreViewModelFactory

    /**
     * Optional; while it is null, closing the sheet informs no one.
     */
    private var bottomSheetDismissListener: OnBottomSheetDismissListener? = null
    /**
     * Assigned in setupView; the lazy webView reads it, so webView must not be used before
     * setupView.
     */
    private lateinit var parentView: View
    
    /**
     * Fallback processor chain used when no contact or match is found; context!! throws if this is
     * first read while the fragment is detached.
     */
    private val urlProcessor: UrlProcessor by lazy {
        UrlProcessor(
            HtmlHelper(),
            TagProcessor(FontTagReplacer(context!!)),
            TagProcessor(PreferenceTagReplacer(preferencesManager, subscriptionManager)),
            TagProcessor(StoreTagReplacer(StoreStringProvider(context!!), storeManager, customProductSKU))
        )
    }

    /**
     * With no arguments it falls back to "SUBSCRIPTION"; valueOf throws IllegalArgumentException
     * for a name that is not a StoreType constant. It is first read in onCreate to build the
     * StoreModule.
     */
    private val storeType by lazy {
        val typeAsString = arguments?.getString(EXTRA.STORE_TYPE) ?: "SUBSCRIPTION"
        Constants.StoreType.valueOf(typeAsString)
    }

    /**
     * Same rule as storeType, with "STORE" as the fallback.
     */
    private val screenType by lazy {
        val typeAsString = arguments?.getString(EXTRA.SCREEN_TYPE) ?: "STORE"
        Constants.ScreenType.valueOf(typeAsString)
    }

    /**
     * Null when no MATCH_ID argument was passed.
     */
    private val contact: SolrolorContact? by lazy {
        arguments?.takeIf { it.containsKey(EXTRA.MATCH_ID) }?.let {
            contactsManager.getContactForUserId(it[EXTRA.MATCH_ID].toString())
        }
    }

    /**
     * Uses the same id as contact; toLong throws NumberFormatException if the id is not numeric,
     * e.g. "abc".
     */
    private val matchItem: MatchItem? by lazy {
        arguments?.takeIf { it.containsKey(EXTRA.MATCH_ID) }?.let {
            matchListManager.getItem(it[EXTRA.MATCH_ID].toString().toLong())
        }
    }

    /**
     * Null when the key is absent, which newInstance ensures for a null customUrl.
     */
    private val customUrl by lazy {
        arguments?.takeIf { it.containsKey(EXTRA.CUSTOM_URL) }?.let {
            it[EXTRA.CUSTOM_URL].toString()
        }
    }

    private val customProductSKU by lazy {
        arguments?.takeIf { it.containsKey(EXTRA.CUSTOM_PRODUCT_SKU) }?.let {
            it[EXTRA.CUSTOM_PRODUCT_SKU].toString()
        }
    }

    /**
     * Scoped to this fragment and built by the injected factory, so injection must come first.
     */
    private val viewModel: StoreViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(StoreViewModel::class.java)
    }

    // Match tags are only resolved when the fragment was opened for a contact or match
    private val solrolorUrlLoader by lazy {
        val ct = context
        // The contact wins; matchItem is only looked up when no contact was found for the id.
        val processor = contact?.let {
            MatchTagReplacer.create(it)
        } ?: matchItem?.let {
            MatchTagReplacer.create(it)
        }
        // Without a context or a match source, the loader falls back to the shared urlProcessor,
        // so match tags stay unresolved.
        if (ct != null && processor != null) {
            // The match replacer comes first, ahead of the same font, preference and store
            // processors used by urlProcessor.
            val tagProcessor = UrlProcessor(
                HtmlHelper(),
                TagProcessor(processor),
                TagProcessor(FontTagReplacer(ct)),
                TagProcessor(PreferenceTagReplacer(preferencesManager, subscriptionManager)),
                TagProcessor(StoreTagReplacer(StoreStringProvider(ct), storeManager, customProductSKU))
            )
            SolrolorUrlLoader(SolrolorUrlProcessor(LanguageHelper(context)), tagProcessor, ViewGroupLoaderHelper())
        } else {
            SolrolorUrlLoader(SolrolorUrlProcessor(LanguageHelper(context)), urlProcessor, ViewGroupLoaderHelper())
        }
    }

    private val webView: WebView by lazy {
        parentView.findViewById<WebView>(R.id.subscription_bottomsheet_webview)
    }

    override fun getLayoutResourceId(): Int = R.layout.subscription_bottom_sheet_dialog

    /**
     * Bundle keys written by newInstance and read by the lazy properties above.
     */
    object EXTRA {
        val SCREEN_TYPE = "screen_type"
        val STORE_TYPE = "store_type"
        val MATCH_ID = "match_id"
        val CUSTOM_URL = "custom_url"
        val CUSTOM_PRODUCT_SKU = "CUSTOM_PRODUCT_SKU"
    }

    companion object {
        @JvmField
        val TAG = StoreFragment::class.java.canonicalName

        /**
         * Optional values are stored only when non-null, so containsKey tells absence. For
         * example, (SUBSCRIPTION, STORE, null, "sku1") stores store_type, screen_type and
         * CUSTOM_PRODUCT_SKU, leaving contact, matchItem and customUrl null.
         */
        fun newInstance(storeType: Constants.StoreType, screenType: Constants.ScreenType, customUrl: String?, customProductSKU: String?, matchId: String? = null): StoreFragment {
            return StoreFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA.STORE_TYPE, storeType.name)
                    putString(EXTRA.SCREEN_TYPE, screenType.name)
                    if (matchId != null) {
                        putString(EXTRA.MATCH_ID, matchId)
                    }
                    if (customUrl != null) {
                        putString(EXTRA.CUSTOM_URL, customUrl)
                    }
                    if (customProductSKU != null) {
                        putString(EXTRA.CUSTOM_PRODUCT_SKU, customProductSKU)
                    }
                }
            }
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    fun setBottomSheetListener(callback: OnBottomSheetDismissListener) {
        bottomSheetDismissListener = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading storeType and screenType here parses the arguments, so a bad type name fails at
        // creation.
        Application.getUserComponent()
                .plusStoreComponent(StoreModule(storeType, screenType))
                .inject(this)
    }

    /**
     * parentView must be set first because webView resolves from it. The observers are registered
     * before the load request.
     */
    override fun setupView(contentView: View) {
        parentView = contentView
        webView.setBackgroundColor(Color.TRANSPARENT)
        initWebView()
        observeEvents()
        Timber.d("load/BaseUrl/StoreFragment")
        viewModel.loadScreenStore(customUrl)
    }

    /**
     * Cancel and dismiss both report to the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheetDismissListener?.onBottomSheetDismissed()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheetDismissListener?.onBottomSheetDismissed()
    }

    /**
     * JavaScript is on and mixed content runs in compatibility mode. Both shouldOverrideUrlLoading
     * variants funnel into consumeUrl: the request-based one for Lollipop and up, the string one
     * for older platforms.
     */
    private fun initWebView() {
        webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = object : WebChromeClient() {}
            webViewClient = object : WebViewClient() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return consumeUrl(request.url.toString())
                }

                @Suppress("OverridingDeprecatedMember")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return consumeUrl(url)
                }
            }
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    private fun consumeUrl(url: String?) =
            url?.let {
                if (it.startsWith(Constants.CUSTOM_SCHEME_COMMON)) {
                    viewModel.processDeeplink(url)
                } else {
                    false
                }
            } ?: false

    /**
     * The host activity must be a BillingActivity; otherwise the cast throws.
     */
    protected fun buyViaGooglePlay(sku: String) {
        storeManager.purchase(activity as BillingActivity, sku)
    }

    private fun launchDeeplink(deeplink: String) {
        // Any link containing "overlay-close" anywhere closes the sheet instead of being launched.
        if (deeplink.contains("overlay-close")) {
            dismiss()
        } else {
            // Other links go out as an ACTION_VIEW intent; startActivity throws
            // ActivityNotFoundException if no app handles the URI.
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(deeplink)
            startActivity(intent)
        }
    }

    /**
     * Each stream is observed with this fragment as lifecycle owner.
     */
    private fun observeEvents() {
        observeBuyProducts()
        observeDeeplinks()
        observeState()
    }

    private fun observeBuyProducts() {
        // Null emissions are ignored; each SKU starts a purchase.
        viewModel.buyProducts.observe(this, Observer { sku ->
            sku?.let {
                buyViaGooglePlay(it)
            }
        })
    }

    private fun observeDeeplinks() {
        viewModel.launchDeeplinks.observe(this, Observer { deeplink ->
            deeplink?.let {
                launchDeeplink(it)
            }
        })
    }

    private fun observeState() {
        viewModel.viewState.observe(this, Observer { viewState ->
            viewState?.let {
                renderViewState(it)
            }
        })
    }

    private fun renderViewState(viewState: StoreViewModel.ViewState) {
        // Empty URLs are skipped. The first non-empty one creates the lazy loader, fixing its
        // processor chain for the fragment's lifetime.
        val length =  viewState.url.length
        if (length > 0) {
            solrolorUrlLoader.loadUrl(webView, viewState.url)
            webView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
