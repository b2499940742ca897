/*
 * Hosts the boost screen. The view model's state LiveData picks what is shown: a legacy fragment
 * when the V2 flag is off, otherwise an introduction popup or one of the queue, active or summary
 * fragments. Purchase and navigation LiveData go to the store manager, the chat launcher or the
 * gift popup. Fields are injected from the boost component before super.onCreate, and the view
 * model is built lazily from the injected factory, so it must not be read before inject() has run.
 * Billing event-bus handlers are declared again with @Subscribe and passed to the base class.
 */
package com.solrolor.boost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.activity.BillingActivity
import com.solrolor.api.ThriftConnector
import com.solrolor.billing.BillingRepository
import com.solrolor.billing.BillingService
import com.solrolor.boost.di.BoostComponent
import com.solrolor.boost.di.BoostModule
import com.solrolor.boost.fragment.BoostActiveFragment
import com.solrolor.boost.fragment.BoostQueueFragment
import com.solrolor.boost.fragment.BoostSummaryFragment
import com.solrolor.boost.model.navigation.NavigateTo
import com.solrolor.boost.viewmodel.BoostViewModel
import com.solrolor.boost.viewmodel.BoostViewModel.ViewState
import com.solrolor.boost.viewmodel.BoostViewModelFactory
import com.solrolor.chat.ChatLauncher
import com.solrolor.databinding.LayoutActivityBoostBinding
import com.solrolor.dialog.PopupBoostAndWink
import com.solrolor.fragments.BoostFragment
import com.solrolor.store.StoreManager
import com.solrolor.utils.ActivityUtils
import com.solrolor.utils.ShowPopupManager
import com.solrolor.view.newswipe.model.ReceivedGiftItem
import com.squareup.otto.Subscribe
import javax.inject.Inject

class BoostActivity : BillingActivity(), BoostComponentProvider {

    /**
     * Lazy because viewModelFactory is only set by inject(). The first read happens in
     * observeState, which runs after injection.
     */
    private val viewModel: BoostViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(BoostViewModel::class.java) }
    @Inject lateinit var viewModelFactory: BoostViewModelFactory

    @Inject lateinit var billingRepository: BillingRepository
    @Inject lateinit var storeManager: StoreManager

    /**
     * Built once per activity instance. The same component serves this activity's injection and
     * any caller that reaches it through BoostComponentProvider.
     */
    private val boostComponentInstance by lazy { Application.getUserComponent().plusBoostComponent(BoostModule()) }

    private lateinit var binding: LayoutActivityBoostBinding

    private var popupBoostAndWink: PopupBoostAndWink? = null
    /**
     * True while the intro popup is meant to be showing. It stops repeated INTRODUCTION states
     * from showing the popup again, and it tells showFragment to dismiss the popup.
     */
    private var isIntroDialogDisplayed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when anything
        // inside the base class's onCreate reaches them.
        inject()
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.layout_activity_boost)
        observeEvents()
    }

    override fun boostComponent(): BoostComponent {
        return boostComponentInstance
    }

    private fun inject() {
        doNotInject()
        boostComponent().inject(this)
    }

    private fun observeEvents() {
        observeState()
    }

    private fun observeState() {
        viewModel.viewState.observe(this, Observer {
            // Null states are ignored, so the current screen stays as it is.
            if (it == null) return@Observer
            renderState(it)
        })
        viewModel.purchaseLiveData.observe(this, Observer { purchaseSku(it) })
        viewModel.navigateToLiveData.observe(this, Observer { navigateTo(it) })
    }

    private fun navigateTo(navigateTo: NavigateTo) {
        // A gift target whose receivedGiftItem is null does nothing. It does not fall through to
        // opening a chat.
        if (navigateTo.navigateToGift()) {
            val receivedGiftItem = navigateTo.receivedGiftItem
            if (receivedGiftItem != null) {
                navigateToGift(receivedGiftItem)
            }
        } else {
            navigateToMatch(navigateTo.userId)
        }
    }

    private fun navigateToMatch(userId: Int) {
        if (!ActivityUtils.isFinishing(this)) {
            // The chat is not opened once the activity is finishing. The launcher is given request
            // code 6.
            ChatLauncher(this).launchChat(this, userId.toString(), intRequestCode = 6)
        }
    }

    private fun navigateToGift(receivedGiftItem: ReceivedGiftItem) {
        ShowPopupManager.showGiftInfo(this, receivedGiftItem, true, false, false)
    }

    private fun purchaseSku(sku: String) {
        storeManager.purchase(this, sku)
    }

    private fun renderState(viewState: ViewState) {
        // Only LOADING shows the progress view; every other status hides it. The next line writes
        // visibility only when it actually changes.
        val status = when (viewState.status) {
            Status.LOADING -> VISIBLE
            else -> GONE
        }
        if (binding.progress.visibility != status) binding.progress.visibility = status
        // With V2 off, the legacy fragment is shown for every status. For example, ACTIVE with
        // enableBoostV2 false still shows BoostFragment.
        if (!viewState.enableBoostV2) {
            showBoostV1()
        } else {
            when (viewState.status) {
                Status.INTRODUCTION -> showIntroduction()
                Status.QUEUE -> showQueue()
                Status.ACTIVE -> showActive()
                Status.SUMMARY -> showSummary()
                else -> {}
            }
        }
    }

    private fun showBoostV1() {
        // The legacy fragment receives the activity's intent extras, including the
        // userTrack_source value set by startIntent.
        val fragment = BoostFragment().apply { arguments = intent.extras }
        showFragment(fragment, BoostFragment.TAG)
    }

    private fun showIntroduction() {
        if (isIntroDialogDisplayed) return
        // Every current fragment is removed, each in its own transaction, so that only the popup
        // is left on screen.
        supportFragmentManager.fragments.forEach {
            supportFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        // The flag is set even when no popup instance can be obtained. In that case later
        // INTRODUCTION states still return early.
        isIntroDialogDisplayed = true
        if (popupBoostAndWink == null) {
            popupBoostAndWink = ShowPopupManager.getShowPopupBoostAndWink()?.apply {
                // The popup is created once per activity. Its dismiss callback closes the whole
                // activity.
                dismissCallback = { finish() }
            }
        }
        popupBoostAndWink?.show(supportFragmentManager, "popup_boost_and_wink")
    }

    private fun showQueue() {
        val fragment = BoostQueueFragment.newInstance()
        showFragment(fragment, BoostQueueFragment.TAG)
    }

    private fun showActive() {
        val fragment = BoostActiveFragment.newInstance()
        showFragment(fragment, BoostActiveFragment.TAG)
    }

    private fun showSummary() {
        val fragment = BoostSummaryFragment.newInstance()
        showFragment(fragment, BoostSummaryFragment.TAG)
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // If a fragment with this tag already exists, the call is a no-op, so repeated identical
        // states do not rebuild it. An open intro popup is then left as it is.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        if (isIntroDialogDisplayed) {
            // The flag is cleared before dismissing, so a later INTRODUCTION state can show the
            // popup again.
            isIntroDialogDisplayed = false
            popupBoostAndWink?.dismiss()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_frame, fragment, tag)
            .commit()
    }

    @Subscribe
    override fun onBillingInventoryResponse(response: BillingService.InventoryResponse) = super.onBillingInventoryResponse(response)

    @Subscribe
    override fun onBillingConsumeResponse(response: BillingService.ConsumeResponse) = super.onBillingConsumeResponse(response)

    @Subscribe
    fun onPurchaseGoogleProductResponse(response: ThriftConnector.PurchaseGoogleProductResponse2) {
        // Only a successful response is rewrapped as the older response type and handled by the
        // base class. Unsuccessful ones are dropped.
        if (response.isSuccessful) super.onPurchaseGoogleProductResponse(ThriftConnector.PurchaseGoogleProductResponse(response.purchase))
    }

    @Subscribe
    override fun onPurchaseGoogleProductResponse(response: ThriftConnector.PurchaseGoogleProductResponse) = super.onPurchaseGoogleProductResponse(response)

    @Subscribe
    override fun onPurchaseResponse(purchaseResponse: BillingService.PurchaseResponse) = super.onPurchaseResponse(purchaseResponse)

    @Subscribe
    override fun onAccountInfoResponse(response: ThriftConnector.AccountInfoResponse) = super.onAccountInfoResponse(response)

    companion object {
        val EXTRA_DISPLAY_BOOST_STATS = "extra_display_boost_stats"

        // Builds the launch intent. The caller's source is stored under the "userTrack_source"
        // extra.
        fun startIntent(context: Context, source: String): Intent {
            val intent = Intent(context, BoostActivity::class.java)
            intent.putExtra("userTrack_source", source)
            return intent
        }
    }
}
