/*
 * Shows the user's plan or point balance and their purchase history, and lets them redeem a promo
 * code. onCreateView inflates the layout, gets the view model, registers it on the fragment
 * lifecycle, then wires the views in init. The fragment observes viewState and redraws through
 * renderState on each change. Promo code text goes to the view model's redeemPromoCode, and the
 * claimPromoCode result shows either a success dialog or an inline error. Screen show and leave
 * events are reported in onResume and onPause.
 */
package com.solrolor.purchases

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
import com.solrolor.databinding.FragmentPurchaseHistoryBinding
import com.solrolor.purchases.PurchaseHistoryViewModel.ViewState
import com.solrolor.report.MetricsReporter
import com.solrolor.report.model.Event
import com.solrolor.rx.RxEditTextObservable
import com.solrolor.utils.ViewUtils
import com.solrolor.views.AlertDialogUtils

import javax.inject.Inject

class PurchaseHistoryFragment : Fragment(), Observer<ViewState> {

    @Inject lateinit var metricsReporter: MetricsReporter
    lateinit var binding: FragmentPurchaseHistoryBinding
    internal lateinit var adapter: PurchaseHistoryAdapter
    lateinit var viewModel: PurchaseHistoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills metricsReporter here, so it is set before onResume reports the screen.
        Application.get(activity).inject(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_history, container, false)
        viewModel = ViewModelProviders.of(this).get(PurchaseHistoryViewModel::class.java)
        // Makes the view model an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
        init()
        return binding.root
    }

    private fun init() {
        // Both LiveData observers are tied to viewLifecycleOwner, so they are removed when the
        // view is destroyed and are not stacked when the view is recreated.
        viewModel.viewState.observe(viewLifecycleOwner, this)
        adapter = PurchaseHistoryAdapter()
        binding.historyList.layoutManager = object : LinearLayoutManager(activity) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.historyList.adapter = adapter
        RxEditTextObservable.fromView(binding.promoCodeEditText)
                .subscribe { s ->
                    binding.redeemButton.isEnabled = !TextUtils.isEmpty(s)
                    ViewUtils.setGone(binding.tvPromoCodeError)
                }
        binding.redeemButton.setOnClickListener { redeemPromoCode() }
        binding.promoCodeEditText.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                redeemPromoCode()
            }
            // Returning false leaves the default handling of the editor action in place, even
            // after a Done redeem.
            false
        }
        viewModel.claimPromoCode.observe(viewLifecycleOwner, Observer { given ->
            if (given!!) {
                AlertDialogUtils.showAlertWithTitle(activity, R.string.promo_code, R.string.promo_code_success)
            } else {
                binding.tvPromoCodeError.visibility = View.VISIBLE
                binding.tvPromoCodeError.setText(R.string.promo_code_failed)
            }
        })
    }

    private fun redeemPromoCode() {
        viewModel.redeemPromoCode(binding.promoCodeEditText.text.toString())
        binding.promoCodeEditText.setText("")
    }

    override fun onResume() {
        super.onResume()
        metricsReporter.reportShowScreen(Event.EventScreen.PURCHASE_HISTORY)
    }

    override fun onPause() {
        super.onPause()
        metricsReporter.reportLeaveScreen(Event.EventScreen.PURCHASE_HISTORY)
    }

    override fun onChanged(viewState: ViewState) {
        renderState(viewState)
    }

    private fun renderState(viewState: ViewState) {
        // Any positive membership period counts as a subscription; otherwise the points value is
        // formatted into the non-subscription label.
        if (viewState.membershipPeriodValue > 0) {
            binding.tvCurrentSubsType.text = getString(R.string.premium_subscription_type)
        } else {
            binding.tvCurrentSubsType.text = getString(R.string.non_subscription_type, viewState.points)
        }
        ViewUtils.setVisible(viewState.isLoading, binding.progressBar)

        // A non-empty history shows the list and its heading. With no history and a period of
        // exactly 0, the no-purchase text replaces the label set above. A negative period keeps
        // the points label.
        if (!viewState.purchaseHistoryList.isEmpty()) {
            ViewUtils.setVisible(binding.historyList)
            ViewUtils.setVisible(binding.tvAllPurhases)
            adapter.setItems(viewState.purchaseHistoryList)
        } else if (viewState.membershipPeriodValue == 0) {
            binding.tvCurrentSubsType.text = getString(R.string.not_made_purchase)
        }
    }
}
