/*
 * Shows the user's vouchers and a promo-code field, driven by VouchersViewModel: the fragment
 * observes its view state, promo-claim result and purchase flag and turns them into list updates,
 * alerts and bottom sheets. Tapping a voucher either shows a cooling-period alert or opens a store
 * sheet built from JSON in the product's screenUrl. Each bottom sheet it opens reloads the
 * vouchers when dismissed, and the open store sheet is kept so a later purchase can close it.
 */
package com.solrolor.vouchers

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrolor.Application
import com.solrolor.R
import com.solrolor.databinding.FragmentVouchersBinding
import com.solrolor.report.MetricsReporter
import com.solrolor.rx.RxEditTextObservable
import com.solrolor.sdk.v2.payments.GoogleProduct
import com.solrolor.store.OnBottomSheetDismissListener
import com.solrolor.store.StoreFragment
import com.solrolor.store.StoreFragmentCreator
import com.solrolor.store.StoreManager
import com.solrolor.utils.ViewUtils
import com.solrolor.views.AlertDialogUtils
import com.solrolor.vouchers.dialogs.VoucherFailureFragment
import com.solrolor.vouchers.dialogs.VoucherSuccessFragment
import org.json.JSONObject
import javax.inject.Inject

class VouchersFragment : Fragment(), Observer<VouchersViewModel.ViewState>, VouchersAdapter.VoucherActivationListener {

    lateinit var binding: FragmentVouchersBinding
    internal lateinit var adapter: VouchersAdapter
    lateinit var viewModel: VouchersViewModel
    private var storeFragment: StoreFragment? = null

    @Inject
    lateinit var storeManager: StoreManager

    @Inject
    lateinit var metricsReporter: MetricsReporter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so that storeManager and metricsReporter are set before onCreateView
        // and before any voucher tap uses them.
        Application.get(activity).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vouchers, container, false)
        viewModel = ViewModelProviders.of(this).get(VouchersViewModel::class.java)
        // The view model gets this fragment's lifecycle events; it has to be assigned before
        // init(), which wires observers to it.
        lifecycle.addObserver(viewModel)
        init()
        return binding.root
    }

    private fun init() {
        // View-state updates reach onChanged only while the fragment is at least started.
        viewModel.viewState.observe(this, this)
        adapter = VouchersAdapter()
        binding.vouchersList.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically() = false
        }
        binding.vouchersList.adapter = adapter

        val observable = RxEditTextObservable.fromView(binding.promoCodeEditText)
        // The apply button is enabled only while the field holds text.
        observable.subscribe { s ->
            binding.applyButton.isEnabled = !TextUtils.isEmpty(s)
        }

        binding.applyButton.setOnClickListener {
            applyPromoCode()
        }

        binding.promoCodeEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyPromoCode()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            false
        }

        viewModel.claimPromoCode.observe(this, Observer { success ->
            if (success) {
                AlertDialogUtils.showAlertWithTitle(activity, R.string.promo_code, R.string.promo_code_success)
            } else {
                showPromoClaimInvalid()
            }
        })

        viewModel.showSubscriptionPurchased.observe(this, Observer { show ->
            if (show) {
                showPromocodePurchased()
            }
        })
    }

    private fun applyPromoCode() {
        viewModel.redeemPromoCode(binding.promoCodeEditText.text.toString())
        // The text is read before the field is cleared; swapping these two lines would send an
        // empty code.
        binding.promoCodeEditText.setText("")
    }

    private fun showPromoClaimInvalid() {
        val failureBottomSheetDialogFragment = VoucherFailureFragment()
        // Like every sheet opened here, dismissing it reloads the voucher list.
        failureBottomSheetDialogFragment.setBottomSheetListener(object : OnBottomSheetDismissListener {
            override fun onBottomSheetDismissed() {
                viewModel.loadVouchers()
            }
        })

        // Without an attached fragment manager nothing is shown.
        fragmentManager?.let {
            failureBottomSheetDialogFragment.show(it, VoucherFailureFragment.TAG)
        }
    }

    private fun showPromocodePurchased() {
        // Any store sheet opened by activateVoucher is closed before the success sheet appears.
        storeFragment?.dismiss()

        val successBottomSheetDialogFragment = VoucherSuccessFragment()
        successBottomSheetDialogFragment.setBottomSheetListener(object : OnBottomSheetDismissListener {
            override fun onBottomSheetDismissed() {
                viewModel.loadVouchers()
            }
        })

        fragmentManager?.let {
            successBottomSheetDialogFragment.show(it, VoucherFailureFragment.TAG)
        }
    }

    override fun onChanged(viewState: VouchersViewModel.ViewState) = renderState(viewState)

    private fun renderState(viewState: VouchersViewModel.ViewState) {
        ViewUtils.setVisible(viewState.isLoading, binding.progressBar)
        // The empty-state view and the list show in turn; for an empty list the list becomes
        // INVISIBLE and the adapter keeps its previous items.
        ViewUtils.setVisible(viewState.vouchers.isEmpty(), binding.vouchersEmptyStateView)

        if (!viewState.vouchers.isEmpty()) {
            ViewUtils.setVisible(binding.vouchersList)
            adapter.setItems(viewState.vouchers, this)
        } else {
            ViewUtils.setInvisible(binding.vouchersList)
        }
    }

    override fun activateVoucher(product: GoogleProduct) {
        // A blank sku matches a row that showed the alert button, so the cooling-period alert
        // appears and no store sheet opens.
        if (product.price.sku.trim().isEmpty()) {
            AlertDialogUtils.showAlertWithTitle(activity, "Promo Code", "You had an active subscription recently. You must wait for 30days cooling period before you can redeem a promo code.")
            return
        }

        // screenUrl must hold a JSON object; without a "popup" key the popup is empty.
        val js = JSONObject(product.price.priceView.screenUrl)
        // A popup value that is not a string, such as a nested object, is passed on as its JSON
        // text through toString.
        val popup = if (js.opt("popup") != null) js.opt("popup").toString() else ""
        // The sku doubles as the store sheet's title.
        val title = product.price.sku

        // The product is handed to storeManager before the store sheet is created and shown.
        storeManager.setCustomProduct(product)
        // Kept in a field so showPromocodePurchased can dismiss this sheet later.
        storeFragment = StoreFragmentCreator.subscriptionWithCustomPage(popup, title)

        storeFragment?.setBottomSheetListener(object : OnBottomSheetDismissListener {
            override fun onBottomSheetDismissed() {
                viewModel.loadVouchers()
            }
        })

        fragmentManager?.let {
            storeFragment?.show(it, StoreFragment.TAG)
        }
    }
}
