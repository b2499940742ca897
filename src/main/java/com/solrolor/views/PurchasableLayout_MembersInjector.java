/*
 * Dagger member-injection helpers that assign PurchasableLayout's bus, connector, profile and
 * subscription managers; the constructor's inject call must fill these before init uses them.
 * progressDialog is not injected and is built in init.
 */
package com.solrolor.views;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class PurchasableLayout_MembersInjector implements MembersInjector<PurchasableLayout> {
    public static void injectBusProvider(PurchasableLayout instance, BusProvider busProvider) {
        instance.busProvider = busProvider;
    }

    public static void injectThriftConnector(PurchasableLayout instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectProfileManager(PurchasableLayout instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectSubscriptionManager(PurchasableLayout instance, SubscriptionManager subscriptionManager) {
        instance.subscriptionManager = subscriptionManager;
    }
}
