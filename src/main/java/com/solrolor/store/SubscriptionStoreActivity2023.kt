/*
 * Shows a premium subscription store: three product cards, a purchase button, a points balance and
 * links to the terms and the privacy policy. Each resume refreshes the SKU details on the IO
 * scheduler and hands them to the view model, which holds the products and the selection in
 * uiState. A collector running while the activity is started redraws the cards from uiState.
 * Billing and account events come in through Otto @Subscribe methods, which pass them on to
 * SubscriptionActivity.
 */
package com.solrolor.store

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.SchedulerProvider
import com.solrolor.activity.StoreActivity
import com.solrolor.activity.SubscriptionActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.billing.BillingService
import com.solrolor.billing.SkuDetailsModel
import com.solrolor.bus.NewMatchPnEvent
import com.solrolor.bus.RegisterReceiptSuccessEvent
import com.solrolor.bus.RetrieveActiveSubscriptionEvent
import com.solrolor.bus.ShowSnackbarMessageEvent
import com.solrolor.data.managers.ContactsManager
import com.solrolor.databinding.StoreSubscription2023Binding
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.PointsUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.solrolor.utils.SubscriptionUtil
import com.solrolor.zendesk.PrivacyOrTosLauncher
import com.squareup.otto.Subscribe
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class SubscriptionStoreActivity2023 : SubscriptionActivity() {

    lateinit var binding: StoreSubscription2023Binding
    /**
     * Counts the SKU refreshes triggered by missing details. Only handleMissingSkus increments it
     * and nothing resets it, so this activity instance retries at most three times in total.
     */
    private var retryTime = 0
    /**
     * The index order matters: loadSubscriptionSkus reads index 0 as the 1-month product, index 1
     * as the 12-month product and index 2 as the 6-month product.
     */
    private val defaultSkuTypes = SubscriptionUtil.PREMIUM_DEFAULT
    private val disposables: CompositeDisposable = CompositeDisposable()
    lateinit var schedulerProvider: SchedulerProvider
    internal val viewModel by viewModels<SubscriptionStore2023ViewModel>()

    /**
     * Lazy because binding only exists after onCreate inflates it; reading this list before then
     * throws on the uninitialised lateinit.
     */
    internal val productUiList by lazy {
        listOf(binding.product12m, binding.product6m, binding.product1m)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, source: String): Intent {
            return Intent(context, SubscriptionStoreActivity2023::class.java)
                .apply {
                    // The caller's source string goes under the "userTrack_source" extra; nothing
                    // in this class reads it back.
                    putExtra("userTrack_source", source)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the close animation set in finish, so the store slides up on open and back
        // down on close.
        overridePendingTransition(R.anim.anim_activity_open_from_bottom, R.anim.anim_activity_stay)

        binding = StoreSubscription2023Binding.inflate(layoutInflater)

        Timber.d("Store2023/SubscriptionStoreActivity2023 creating...")
        setStatusBarColor()
        setContentView(binding.root)

        // Nothing in this class assigns schedulerProvider, and refreshSkus reads it in onResume,
        // so it has to be set before the first resume.
        Application.get(this).inject(this)

        initView()
        initAction()
        initSubscribe()

        // Runs once per creation, unlike the SKU refresh, which repeats on every resume.
        subscriptionManager.retrieveActiveSubscription()
    }

    override fun onResume() {
        super.onResume()
        updatePoints()

        // Runs on every resume because onPause clears the disposables, which drops any refresh
        // still in flight.
        refreshSkus()
    }

    private fun refreshSkus() {
        // subscribeOn runs the refresh on the IO scheduler and observeOn delivers the result on
        // the main scheduler, so loadSubscriptionSkus can update view-model state safely.
        with(
            billingRepository.refreshSkus(*SubscriptionUtil.PREMIUM_DEFAULT)
                .observeOn(schedulerProvider.main())
                .subscribeOn(schedulerProvider.io())
        ) {
            disposables.add(
                subscribe({
                    loadSubscriptionSkus()
                }, {
                    Timber.e("Store2023/Error!")
                    it.printStackTrace()
                })
            )
        }
    }

    private fun loadSubscriptionSkus() {
        // Builds a map from each default SKU type to its details, or null when the repository has
        // none. For example, if only two of the three are found, one value is null and the retry
        // path runs instead of loading products.
        val skuMap = billingRepository.skuDetails()

        val skuDetailsMap = defaultSkuTypes.associateWith { skuType ->
            skuMap[skuType]?.skuDetails
                .also {
                    Timber.d("Store2023/$skuType=$it")
                }
        }

        // The !! below are only reached when this check finds no null values, so the view model
        // always gets all three products or none.
        if (skuDetailsMap.values.any { it == null }) {
            handleMissingSkus()
        } else {
            viewModel.loadProducts(
                product1m = SkuDetailsModel(skuDetailsMap[defaultSkuTypes[0]]!!),
                product12m = SkuDetailsModel(skuDetailsMap[defaultSkuTypes[1]]!!),
                product6m = SkuDetailsModel(skuDetailsMap[defaultSkuTypes[2]]!!),
            )
        }
    }

    private fun handleMissingSkus() {
        // After three retries a missing SKU leaves the cards as they were, and no error is shown.
        if (retryTime < 3) {
            retryTime++
            refreshSkus()
        }
    }

    private fun setStatusBarColor() {
        with(window) {
            this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            this.statusBarColor = ContextCompat.getColor(
                this@SubscriptionStoreActivity2023,
                com.solrolor.view.R.color.previous_gold_2023_end
            )
        }
    }

    private fun initView() {
        with(binding) {
            tvTermsOfService.paintFlags = tvTermsOfService.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            tvPrivacyPolicy.paintFlags = tvPrivacyPolicy.paintFlags or Paint.UNDERLINE_TEXT_FLAG

            // These tags identify each card. A click passes the tag to selectProduct, and the
            // collector marks a card selected when its tag equals uiState.selectedProduct.
            product12m.tag = "com.gopaktor.subscription.v7.premium.1y"
            product1m.tag = "com.gopaktor.subscription.v27.premium.1m"
            product6m.tag = "com.gopaktor.subscription.v20.premium.6m"
        }
    }

    private fun initAction() {
        with(binding) {
            btnClose.setOnClickListener {
                finish()
            }

            tvTermsOfService.setOnClickListener {
                // Stops the click from opening a page after the activity has started to finish.
                if (ActivityUtils.isNotFinishing(this@SubscriptionStoreActivity2023)) {
                    PrivacyOrTosLauncher(PrivacyOrTosLauncher.Target.Terms).viewPrivacyPolicy(this@SubscriptionStoreActivity2023)
                }
            }

            tvPrivacyPolicy.setOnClickListener {
                if (ActivityUtils.isNotFinishing(this@SubscriptionStoreActivity2023)) {
                    PrivacyOrTosLauncher(PrivacyOrTosLauncher.Target.Privacy).viewPrivacyPolicy(this@SubscriptionStoreActivity2023)
                }
            }

            productUiList.forEach { productUi ->
                productUi.setOnClickListener {
                    // A card whose tag is not a String ignores the click.
                    viewModel.selectProduct(productUi.tag as? String ?: return@setOnClickListener)
                }
            }

            btnCta.setOnClickListener {
                // Purchases whatever the current uiState has selected at the moment of the click.
                storeManager.purchase(this@SubscriptionStoreActivity2023, viewModel.uiState.value.selectedProduct)
            }
        }
    }

    private fun updatePoints() {
        // Read again on every resume so the balance reflects points changed on other screens. The
        // new-design flag shows the raw number; otherwise the value is formatted into the balance
        // string.
        val points = SharedPreferenceUtils.getPoints(this)
        with(binding) {
            storePointsTextView.text =
                if (configManager.enableNewDesign2023) {
                    points.toString()
                } else {
                    getString(R.string.points_balance_string, PointsUtils.formatPointsForHomeScreen(points))
                }
        }
    }

    private fun initSubscribe() {
        lifecycleScope.launch {
            // Collects only while the activity is at least STARTED and restarts collection on each
            // start, so the views are never updated while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    productUiList.forEach { it.setIsSelected(it.tag == state.selectedProduct) }
                    binding.product1m.update(state.product1mModel)
                    binding.product12m.update(state.product12mModel)
                    binding.product6m.update(state.product6mModel)
                }
            }
        }
    }

    override fun onPause() {
        // clear, not dispose, keeps the CompositeDisposable usable for the next onResume refresh.
        disposables.clear()
        super.onPause()
    }

    override fun finish() {
        super.finish()
        // Must come after super.finish so the exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.anim_activity_close_from_top)
    }

    override fun onJustNowSubscribed() {
        super.onJustNowSubscribed()
        // Once a subscription goes through, the user is sent to StoreActivity and this screen is
        // closed.
        startActivity(StoreActivity.getIntent(this, false, ""))
        finish()
    }

    @Subscribe
    override fun onBillingSetupResponse(setupResponse: BillingService.SetupResponse) {
        super.onBillingSetupResponse(setupResponse)
    }

    @Subscribe
    override fun onBillingInventoryResponse(inventoryResponse: BillingService.InventoryResponse) {
        super.onBillingInventoryResponse(inventoryResponse)
    }

    @Subscribe
    override fun onBillingConsumeResponse(consumeResponse: BillingService.ConsumeResponse) {
        super.onBillingConsumeResponse(consumeResponse)
    }

    @Subscribe
    override fun onPurchaseGoogleProductResponse(response: ThriftConnector.PurchaseGoogleProductResponse) {
        super.onPurchaseGoogleProductResponse(response)
    }

    @Subscribe
    override fun onAccountInfoResponse(accountInfoResponse: ThriftConnector.AccountInfoResponse) {
        super.onAccountInfoResponse(accountInfoResponse)
    }

    @Subscribe
    override fun onNewContact(event: ContactsManager.ContactListNewEntry) {
        super.onNewContact(event)
    }

    @Subscribe
    fun onRetrieveActiveSubscriptionEvent(event: RetrieveActiveSubscriptionEvent) {
        // Passes the root view to the shared active-subscription check, which needs a view from
        // this screen.
        super.checkActiveSubscriptions(binding.root)
    }

    @Subscribe
    override fun onRegisterReceiptSuccessEvent(registerReceiptSuccessEvent: RegisterReceiptSuccessEvent) {
        super.onRegisterReceiptSuccessEvent(registerReceiptSuccessEvent)
    }

    @Subscribe
    override fun onShowSnackbarMessageEvent(showSnackbarMessageEvent: ShowSnackbarMessageEvent) {
        super.onShowSnackbarMessageEvent(showSnackbarMessageEvent)
    }

    @Subscribe
    override fun onNewMatchPnEvent(matchPnEvent: NewMatchPnEvent) {
        super.onNewMatchPnEvent(matchPnEvent)
    }
}
