/*
 * A points screen with its own layout and otherwise its parent's behaviour. That layout still
 * needs the points list view the parent looks up.
 */
package com.solrolor.fragments;

import com.solrolor.R;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.UIDownloadProductListCompleted;
import com.solrolor.report.MetricsReporter;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class PointsFragmentV2 extends PointsFragment {

    /**
     * Separate from the parent's field of the same name; the parent's click handlers report
     * through the parent's field.
     */
    @Inject MetricsReporter metricsReporter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_points_v2;
    }

    @Override
    @Subscribe
    public void onGooglePlayPaymentTransactionResponse(BillingService.PurchaseResponse response) {
        super.onGooglePlayPaymentTransactionResponse(response);
    }

    @Override
    @Subscribe
    public void onDownloadProductListCompleted(UIDownloadProductListCompleted event) {
        super.onDownloadProductListCompleted(event);
    }
}
