/*
 * Static setters that store each injected dependency of SubscriptionBaseFragment directly in its
 * package-private field, one method per field. They live in the same package because those fields
 * have no public setter.
 */
package com.solrolor.fragments;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

/**
 * Declared abstract and made only of static methods, so it is never instantiated; it is used by
 * calling its methods on an existing fragment.
 */
@SuppressWarnings("checkstyle:linelength")
public abstract class SubscriptionBaseFragment_MembersInjector implements MembersInjector<SubscriptionBaseFragment> {
    @SuppressWarnings("checkstyle:linelength")
    public static void injectBus(SubscriptionBaseFragment instance, BusProvider bus) {
        // A plain assignment with no null check, so whatever is passed is stored as is; bus must
        // be set before onStart registers the fragment with it.
        instance.bus = bus;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectProfileManager(SubscriptionBaseFragment instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectThriftConnector(SubscriptionBaseFragment instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectMetricsReporter(SubscriptionBaseFragment instance, MetricsReporter metricsReporter) {
        instance.metricsReporter = metricsReporter;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectConfigManager(SubscriptionBaseFragment instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectSubscriptionManager(SubscriptionBaseFragment instance, SubscriptionManager subscriptionManager) {
        instance.subscriptionManager = subscriptionManager;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectStoreManager(SubscriptionBaseFragment instance, StoreManager storeManager) {
        // storeManager is read in onResume and on every purchase tap, so it must be set before the
        // fragment resumes.
        instance.storeManager = storeManager;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectBillingRepository(SubscriptionBaseFragment instance, BillingRepository billingRepository) {
        instance.billingRepository = billingRepository;
    }

    @SuppressWarnings("checkstyle:linelength")
    public static void injectSchedulerProvider(SubscriptionBaseFragment instance, SchedulerProvider schedulerProvider) {
        instance.schedulerProvider = schedulerProvider;
    }
}
