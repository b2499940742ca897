/*
 * Concrete subscription screen that supplies the v2 layout and maps a tapped SKU to a membership
 * label for metrics. Every lifecycle and event callback here defers to SubscriptionBaseFragment
 * unchanged.
 */
package com.solrolor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solrolor.R;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.UIDownloadProductListCompleted;
import com.squareup.otto.Subscribe;

public class SubscriptionFragmentV2 extends SubscriptionBaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        // The base class inflates this layout in onCreateView and looks up its subscription list
        // inside it.
        return R.layout.fragment_subscription_v2;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void reportButtonPress(String sku) {
        metricsReporter.reportButtonPress(generateButtonReport(sku));
    }

    /**
     * Tested in order 1m, 3m, 6m by substring: "x.premium.3m" gives membershipprem-3. A SKU
     * matching none of them, such as one ending in .1y or .12m, gives an empty label that is still
     * reported.
     */
    private String generateButtonReport(String sku) {
        if (sku.contains("1m")) {
            return "membershipprem-1";
        } else if (sku.contains("3m")) {
            return "membershipprem-3";
        } else if (sku.contains("6m")) {
            return "membershipprem-6";
        }

        return "";
    }

    /**
     * Events
     */

    @Override
    @Subscribe
    public void onDownloadProductListCompleted(UIDownloadProductListCompleted event) {
        // Annotated with @Subscribe here as well and delegates to the base, which refills the rows
        // from storeManager.
        super.onDownloadProductListCompleted(event);
    }

    @Override
    @Subscribe
    public void onGooglePlayPaymentTransactionResponse(BillingService.PurchaseResponse response) {
        // Receives purchase responses from the bus and hands them to the base implementation.
        super.onGooglePlayPaymentTransactionResponse(response);
    }

    /**
     * Lifecycle
     */

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
