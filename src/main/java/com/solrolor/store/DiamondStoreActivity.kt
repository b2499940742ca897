/*
 * Sells diamond point packs through Google billing and shows the user's point balance. onCreate
 * binds the layout, tags four option views with their SKUs, wires clicks and starts collecting the
 * view model's UI state. onResume refreshes SKU details and passes the points-pack prices to the
 * view model, whose state is then drawn onto the options. Tapping an option selects its SKU in the
 * view model, and the CTA buys whatever SKU is currently selected. A successful purchase event
 * from the bus reloads the account and redraws the balance. Rx work shares one CompositeDisposable
 * that is cleared in onStop, and bus registration is tied to onStart and onStop.
 */
package com.solrolor.store

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solrolor.R
import com.solrolor.SchedulerProvider
import com.solrolor.account.AccountManager
import com.solrolor.activity.BaseActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.billing.BillingRepository
import com.solrolor.billing.SkuDetailsModel
import com.solrolor.bus.BusProvider
import com.solrolor.data.managers.ProfileManager
import com.solrolor.data.managers.SubscriptionManager
import com.solrolor.databinding.ActivityDiamondStoreBinding
import com.solrolor.report.MetricsReporter
import com.solrolor.sdk.v2.PurchaseType
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.utils.PointsUtils
import com.solrolor.utils.SharedPreferenceUtils
import com.squareup.otto.Subscribe
import io.reactivex.disposables.CompositeDisposable
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DiamondStoreActivity : BaseActivity() {

    @Inject
    lateinit var accountManager: AccountManager
    @Inject
    lateinit var billingRepository: BillingRepository
    @Inject
    lateinit var thriftConnector: ThriftConnector
    @Inject
    lateinit var storeManager: StoreManager
    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var metricsReporter: MetricsReporter

    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var subscriptionManager: SubscriptionManager

    @Inject
    lateinit var bus: BusProvider

    /**
     * Cleared rather than disposed in onStop, so the same container can take new subscriptions
     * when the screen resumes.
     */
    private val disposables = CompositeDisposable()
    internal val viewModel by viewModels<DiamondStoreViewModel>()
    internal lateinit var binding: ActivityDiamondStoreBinding

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDiamondStoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initView must run after binding is assigned, because productUiList reads binding lazily.
        // It also sets the option tags that the state collector compares against.
        initView()
        initAction()
        initSubscribe()
    }

    override fun onResume() {
        super.onResume()
        updatePoints()

        // On success the products are rebuilt from storeManager rather than from the emitted
        // value. Errors are ignored, so the options keep whatever they last showed.
        disposables.add(billingRepository.refreshSkus(*PointsUtils.DEFAULT)
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                updateProductUI(storeManager.googleProducts())
            }, { })
        )

        // SKU details that are already cached are drawn at once, without waiting for the refresh
        // to finish.
        if (storeManager.skuDetailsMap().isNotEmpty()) {
            updateProductUI(storeManager.googleProducts())
        }
    }

    override fun onStart() {
        super.onStart()
        registerBus()
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
        unregisterBus()
    }

    //endregion

    //region init View
    private fun initView() {
        // Grows viewPadding so the content fills the scroll view. For example, a scroll view 1800
        // px high holding a 1500 px container adds 300 px. While either height is still 0 the
        // listener returns without removing itself, so it waits for a measured pass. After that
        // pass it is removed, so the padding is added only once.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.scrollView.height == 0 || binding.mainContainer.height == 0) return

                val scrollViewHeight: Int = binding.scrollView.height
                val contentHeight: Int = binding.mainContainer.height
                val viewPaddingHeight: Int = scrollViewHeight - contentHeight

                if (viewPaddingHeight > 0) {
                    val layoutParams = binding.viewPadding.layoutParams
                    layoutParams.height += viewPaddingHeight
                    binding.viewPadding.layoutParams = layoutParams
                }

                binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


        initDailyFreeDiamondText()
        setStatusBarColor()
        initOptionTag()
        initSetGoPremiumVisible()

        productUiList.forEach {
            // An option whose tag is not a String is ignored. Otherwise its tag is the SKU handed
            // to the view model.
            it.setOnClickListener { view ->
                val sku = view.tag as? String ?: return@setOnClickListener
                viewModel.selectProduct(sku)
            }
        }
    }

    private fun initAction() {
        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnCta.setOnClickListener {
            // Reads the current state value, so the purchase uses the last selected SKU even if no
            // new state has been collected yet.
            val state = viewModel.uiState.value

            metricsReporter.reportButtonPress(
                state.selectedProduct
            )
            storeManager.purchase(this, state.selectedProduct)
        }

        binding.goPremiumContainer.setOnClickListener {
            // Forwards the source extra set by getIntent, or an empty string when the screen was
            // opened without it.
            val source = intent.getStringExtra("userTrack_source") ?: ""
            startActivity(SubscriptionStoreActivity2023.getIntent(this, source))
        }
    }

    private fun initSubscribe() {
        lifecycleScope.launch {
            // Collection stops when the activity stops and restarts on start, so the options are
            // redrawn from the current state after returning to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->

                    // Xử lý selected state cho từng option
                    productUiList.forEach { option ->
                        option.setIsSelected(option.tag == state.selectedProduct)
                    }

                    binding.option10000.update(state.diamond10000Model)
                    binding.option6000.update(state.diamond6000Model)
                    binding.option3000.update(state.diamond3000Model)
                    binding.option1000.update(state.diamond1000Model)
                }
            }
        }
    }

    private fun setStatusBarColor() {
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.statusBarColor = Color.parseColor("#dbfcf1")
    }

    private fun initOptionTag() {
        // The trailing number of each tag is the same number that getPointsPackMap uses as the map
        // key for that SKU.
        binding.option10000.tag = "com.gopaktor.credit.v2.10000"
        binding.option6000.tag = "com.gopaktor.credit.v2.6000"
        binding.option3000.tag = "com.gopaktor.credit.v2.3000"
        binding.option1000.tag = "com.gopaktor.credit.v2.1000"
    }

    private fun initSetGoPremiumVisible() {
        // The premium upsell and its "or" separator are shown only to users without a valid
        // premium subscription. This is checked once, at creation.
        val isVisible = !subscriptionManager.hasValidPremiumSubscription()
        binding.tvOr.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.goPremiumContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initDailyFreeDiamondText() {
        // The amount passed as the format argument is found again with indexOf, so only that
        // substring is bold.
        val text = getString(R.string.buy_diamond_go_premium_daily, "1,000")
        val spannable = SpannableStringBuilder(text)
        val start = text.indexOf("1,000")
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + "1,000".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvDailyFreeDiamond.text = spannable
    }

    //endregion

    private fun updateProductUI(products: List<GoogleProduct>) {
        // An empty product list leaves the view model untouched instead of clearing the options.
        if (products.isEmpty()) return

        viewModel.updateDiamondProducts(products.getPointsPackMap())
    }

    /**
     * Lazy so that binding is read only on first use, after onCreate has assigned it.
     */
    internal val productUiList by lazy {
        listOf(
            binding.option10000,
            binding.option6000,
            binding.option3000,
            binding.option1000
        )
    }

    // Maps the trailing number of each points pack sku to its sku details
    private fun List<GoogleProduct>.getPointsPackMap(): HashMap<Int, SkuDetailsModel?> {
        // Example: "com.gopaktor.credit.v2.6000" is split on a literal dot (Pattern.quote stops
        // the dot acting as a wildcard), giving the last part "6000" and so key 6000. Products
        // that are not POINTS_PACK, have a null SKU, or end in a non-numeric part are skipped. If
        // two SKUs share a trailing number, the later one wins.
        val map = hashMapOf<Int, SkuDetailsModel?>()
        for (product in this) {
            if (product.product?.type != PurchaseType.POINTS_PACK) continue

            product.price?.sku?.let { sku ->
                try {
                    val delimiter = "."
                    val p = Pattern.quote(delimiter)
                    val products: Array<String> = sku
                        .split(p.toRegex(), 0)
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()

                    val key = products[products.size - 1].toInt()
                    map[key] = storeManager.skuDetails(sku)
                } catch (ex: NumberFormatException) {
                }
            }
        }

        return map
    }

    //region subscribe event from bus
    fun registerBus() {
        // Any exception thrown by the bus is printed and swallowed, so the activity keeps running.
        try {
            bus.register(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregisterBus() {
        try {
            bus.unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Delivered only while registered, between onStart and onStop. Unsuccessful responses change
     * nothing on screen.
     */
    @Subscribe
    fun onPurchaseGoogleProductResponse(response: ThriftConnector.PurchaseGoogleProductResponse2) {
        if (response.isSuccessful) {
            // reload User account to get the latest points
            loadPoints()
        }
    }

    //endregion

    private fun loadPoints() {
        // The spinner is hidden again on both success and error.
        binding.progress.visibility = View.VISIBLE
        disposables.add(accountManager.refreshAccount()
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                binding.progress.visibility = View.GONE
                updatePoints()
            }, {
                binding.progress.visibility = View.GONE
            }))
    }

    private fun updatePoints() {
        // The displayed balance is read from shared preferences, not taken from the account
        // response.
        val points = SharedPreferenceUtils.getPoints(this)
        // The new design shows the bare number, while the older one formats it into the balance
        // string resource.
        binding.storePointsTextView.text = if (configManager.enableNewDesign2023) {
            points.toString()
        } else {
            getString(R.string.points_balance_string, PointsUtils.formatPointsForHomeScreen(points))
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context, source: String): Intent {
            val intent = Intent(context, DiamondStoreActivity::class.java)
            // This is the key that the go-premium click reads back to pass the source on.
            intent.putExtra("userTrack_source", source)
            return intent
        }
    }
}
