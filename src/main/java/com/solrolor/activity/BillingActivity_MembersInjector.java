/*
 * BillingActivity_MembersInjector sets BillingActivity's fields from Dagger. It has one static
 * method for each of the nine @Inject fields, and each one assigns the supplied object straight to
 * the field with no checks. It sits in the same package because those fields are package-private
 * or protected. currencyCodeFinder has no method here because it is not injected and is created in
 * onCreate instead. The class is abstract and has no instance members, so it is only used through
 * these static calls.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
    /**
     * A null argument leaves the field null; nothing here rejects it.
     */
    public static void injectThriftConnector(final BillingActivity instance, final ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectGaManager(final BillingActivity instance, final GAManager gaManager) {
        instance.gaManager = gaManager;
    }

    public static void injectAppflyerReporter(final BillingActivity instance, final AppflyerReporter appflyerReporter) {
        instance.appflyerReporter = appflyerReporter;
    }

    public static void injectBuildConfigHelper(final BillingActivity instance, final BuildConfigHelper buildConfigHelper) {
        instance.buildConfigHelper = buildConfigHelper;
    }

    public static void injectSubscriptionManager(final BillingActivity instance,
                                                 final SubscriptionManager subscriptionManager) {
        instance.subscriptionManager = subscriptionManager;
    }

    public static void injectMetricsReporter(final BillingActivity instance,
                                             final MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    public static void injectStoreManager(final BillingActivity instance,
                                          final StoreManager storeManager) {
        instance.storeManager = storeManager;
    }

    public static void injectBillingRepository(final BillingActivity instance,
                                               final BillingRepository billingRepository) {
        instance.billingRepository = billingRepository;
    }

    /**
     * handleBoostPurchase calls this field without a null check, so it must be set before any
     * receipt response arrives.
     */
    public static void injectBoostPurchaseResultHandler(final BillingActivity instance,
                                               final BoostPurchaseResultHandler boostPurchaseResultHandler) {
        instance.boostPurchaseResultHandler = boostPurchaseResultHandler;
    }
}
