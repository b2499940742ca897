/*
 * Shows a store page in a WebView and routes its links and purchases. newInstance packs the store
 * type, screen type and optional match id into the arguments, and onCreate injects dependencies
 * through a store-scoped component built from those types. onActivityCreated sets up the WebView,
 * subscribes to the view model's LiveData streams, then asks it to load the store screen. Each
 * view state with a non-empty url is loaded through solrolorUrlLoader, which replaces tags in the
 * page first. Custom-scheme links go to the view model, which may then emit a SKU to buy or a deep
 * link to open.
 */
package com.solrolor.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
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
import com.solrolor.databinding.FragmentGoPremiumV2Binding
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

class StorePagerFragment : Fragment() {

    /**
     * Argument keys written by newInstance and read back by the lazy storeType and screenType.
     */
    object EXTRA {
        val SCREEN_TYPE = "screen_type"
        val STORE_TYPE = "store_type"
        val MATCH_ID = "match_id"
    }

    /**
     * A missing bundle or key falls back to SUBSCRIPTION. valueOf throws IllegalArgumentException
     * when the stored string is not an exact constant name, so "subscription" in lower case would
     * crash.
     */
    private val storeType by lazy { Constants.StoreType.valueOf(arguments?.getString(EXTRA.STORE_TYPE) ?: "SUBSCRIPTION") }
    /**
     * Falls back to STORE when there are no arguments or the key is absent, with the same
     * exact-name rule as storeType.
     */
    private val screenType by lazy { Constants.ScreenType.valueOf(arguments?.getString(EXTRA.SCREEN_TYPE) ?: "STORE") }

    /**
     * Null when there is no bundle or the key is missing. The string template turns any stored
     * value into text, so a stored null becomes the id "null".
     */
    private val contact: SolrolorContact? by lazy {
        if (arguments != null && requireArguments().containsKey(StoreFragment.EXTRA.MATCH_ID)) {
            val contactId = "${requireArguments().get(StoreFragment.EXTRA.MATCH_ID)}"
            contactsManager.getContactForUserId(contactId)
        } else {
            null
        }
    }

    /**
     * Reads the same key as contact but parses it as a Long. A non-numeric id such as "abc" throws
     * NumberFormatException on first access.
     */
    private val matchItem: MatchItem? by lazy {
        if (arguments != null && requireArguments().containsKey(StoreFragment.EXTRA.MATCH_ID)) {
            val matchId = "${requireArguments().get(StoreFragment.EXTRA.MATCH_ID)}"
            matchListManager.getItem(matchId.toLong())
        } else {
            null
        }
    }

    @Inject
    lateinit var matchListManager: MatchListManager

    @Inject
    lateinit var contactsManager: ContactsManager

    @Inject
    lateinit var storeManager: StoreManager

    @Inject
    lateinit var billingRepository: BillingRepository

    @Inject
    lateinit var urlProcessor: UrlProcessor

    @Inject
    lateinit var viewModelFactory: StoreViewModelFactory

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    /**
     * Created on first access and scoped to this fragment. It needs viewModelFactory, so it must
     * not be touched before the injection in onCreate.
     */
    private val viewModel: StoreViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(StoreViewModel::class.java) }

    private lateinit var binding: FragmentGoPremiumV2Binding

    companion object {
        @JvmField
        val TAG: String? = StorePagerFragment::class.java.canonicalName
        /**
         * When matchId is null no match key is written, so the lazy contact and matchItem resolve
         * to null.
         */
        fun newInstance(storeType: Constants.StoreType, screentType: Constants.ScreenType, matchId: String?): StorePagerFragment {
            return StorePagerFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA.STORE_TYPE, storeType.name)
                    putString(EXTRA.SCREEN_TYPE, screentType.name)
                    matchId?.let { putString(EXTRA.MATCH_ID, it) }
                }
            }
        }
    }

    private var callback: Callback? = null

    /**
     * A host that does not implement Callback is accepted, and scroll events are then dropped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Callback) {
            callback = context
        }
    }

    /**
     * Clearing the reference here keeps a detached fragment from holding the old host.
     */
    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any access to viewModel, contact, matchItem or solrolorUrlLoader, since
        // their lazy initializers read the injected fields. It also forces storeType and
        // screenType, so arguments must be set before onCreate.
        Application.getUserComponent().plusStoreComponent(StoreModule(storeType, screenType)).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_go_premium_v2, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The WebView clients are installed before observers and before loadScreenStore, so the
        // first emitted url already goes through consumeUrl handling.
        initWebView()
        observeEvents()
        Timber.d("load/BaseUrl/StorePageFragment")
        viewModel.loadScreenStore(null)
    }

    private fun initWebView() {
        with(binding.webView) {
            setEnableReplaceTags(false)
            settings.javaScriptEnabled = true
            // An HTTPS store page cannot load HTTP subresources.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.useWideViewPort = true
            settings.javaScriptEnabled = true
            // Corners are enabled for every screen type except STORE.
            setCornerEnabled(screenType != Constants.ScreenType.STORE)
            webChromeClient = object : WebChromeClient() {}
            // Both overloads delegate to consumeUrl because older and newer platform versions call
            // different ones.
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    return consumeUrl(url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return consumeUrl(request.url.toString())
                }
            }
            setOnScrollingListener { state ->
                callback?.isScrolling(state)
            }
        }
    }

    /**
     * Returns true only for a url with the custom scheme that the view model reports as handled. A
     * null url or any other scheme returns false, and the WebView then loads it itself.
     */
    private fun consumeUrl(url: String?): Boolean {
        return if (url?.startsWith(Constants.CUSTOM_SCHEME_COMMON) == true) {
            viewModel.processDeeplink(url)
        } else {
            false
        }
    }

    /**
     * Requires the host activity to be a BillingActivity; the cast throws ClassCastException
     * otherwise.
     */
    protected fun buyViaGooglePlay(sku: String) {
        storeManager.purchase(activity as BillingActivity, sku)
    }

    private fun launchDeeplink(deeplink: String) {
        // Any deep link containing "overlay-close" is dropped without starting an activity.
        if (deeplink.contains("overlay-close")) return

        val i = Intent()
        i.action = Intent.ACTION_VIEW
        i.data = Uri.parse(deeplink)
        // startActivity throws ActivityNotFoundException when no installed app handles the uri.
        startActivity(i)
    }

    private fun observeEvents() {
        observeBuyProducts()
        observeDeeplinks()
        observeState()
    }

    private fun observeBuyProducts() {
        // Tied to viewLifecycleOwner so the observer is removed with the view. Null emissions are
        // ignored, as in the other two observers.
        viewModel.buyProducts.observe(viewLifecycleOwner, Observer {
            it?.let { skuId -> buyViaGooglePlay(skuId) }
        })
    }

    private fun observeDeeplinks() {
        viewModel.launchDeeplinks.observe(viewLifecycleOwner, Observer {
            it?.let { deeplink -> launchDeeplink(deeplink) }
        })
    }

    private fun observeState() {
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            it?.let { state -> renderViewState(state) }
        })
    }

    private fun renderViewState(viewState: StoreViewModel.ViewState) {
        val webView = binding.webView
        // An empty url leaves the page that is already shown untouched.
        if (viewState.url.isNotEmpty()) {
            solrolorUrlLoader.loadUrl(webView, viewState.url)
        }
    }

    // Uses match-specific tag replacement when a contact or match is known, otherwise the injected processor
    private val solrolorUrlLoader by lazy {
        // When both a contact and a match item are known, the contact wins.
        val replaceMatchTags = when {
            contact != null -> {
                MatchTagReplacer.create(contact!!)
            }
            matchItem != null -> {
                MatchTagReplacer.create(matchItem!!)
            }
            else -> {
                null
            }
        }
        // The custom chain runs match, font, preference and then store tag processors. A null
        // context or no match replacer falls back to the injected urlProcessor.
        context?.let { context ->
            replaceMatchTags?.let { matchTagReplacer ->
                SolrolorUrlLoader(
                    SolrolorUrlProcessor(LanguageHelper(getContext())),
                    UrlProcessor(
                        HtmlHelper(),
                        TagProcessor(matchTagReplacer),
                        TagProcessor(FontTagReplacer(context)),
                        TagProcessor(PreferenceTagReplacer(preferencesManager, subscriptionManager)),
                        TagProcessor(StoreTagReplacer(StoreStringProvider(context), storeManager, null))
                    ),
                    ViewGroupLoaderHelper()
                )
            }
        } ?: SolrolorUrlLoader(SolrolorUrlProcessor(LanguageHelper(getContext())), urlProcessor, ViewGroupLoaderHelper())
    }

    /**
     * Implemented by the host to learn whether the store WebView is scrolling; it is registered in
     * onAttach.
     */
    interface Callback {

        fun isScrolling(state: Boolean)
    }
}
