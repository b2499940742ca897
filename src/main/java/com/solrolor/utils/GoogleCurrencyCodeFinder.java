/*
 * Supplies a currency code by reading it back from shared preferences through
 * SharedPreferenceUtils; refreshing and the inventory event handler do nothing. The constructor
 * injects the analytics and bus fields and then registers the instance on the bus, so release() is
 * needed to unregister it.
 */
package com.solrolor.utils;

import android.content.Context;

import com.solrolor.Application;
import com.solrolor.billing.BillingService;
import com.solrolor.bus.BusProvider;
import com.solrolor.report.GAManager;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

public class GoogleCurrencyCodeFinder extends CurrencyCodeFinder {
    @Inject
    GAManager gaManager;
    @Inject
    BusProvider busProvider;

    public GoogleCurrencyCodeFinder(Context context) {
        super(context);
        // Injection has to run before register, because busProvider stays null until the injector
        // sets it.
        Application.get(context).inject(this);
        busProvider.register(this);
    }

    public static CurrencyCodeFinder createInstance(Context context) {
        return new GoogleCurrencyCodeFinder(context);
    }

    @Override
    public void refreshCurrencyCode() {
    }

    @Override
    public String getCurrencyCode() {
        return SharedPreferenceUtils.getCurrencyCode(getContext());
    }

    @Override
    public void release() {
        // Any exception thrown while unregistering is swallowed, so release() never throws.
        try {
            busProvider.unregister(this);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onReceivedInventory(BillingService.InventoryDetailsResponse response) {
    }
}
