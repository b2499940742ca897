/*
 * Dagger injector that fills nine DiamondStoreActivity fields through static setters, one per
 * dependency. These range from store and account managers to billing, scheduling, metrics, the
 * Thrift connection and the event bus. Each setter only assigns, so the fields cannot be private,
 * and nothing here checks for null or enforces an order between calls.
 */
package com.solrolor.store;

import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DiamondStoreActivity_MembersInjector implements MembersInjector<DiamondStoreActivity> {
  public DiamondStoreActivity_MembersInjector() {
  }

  /**
   * StoreManager comes from this package, so it is referenced without an import.
   */
  public static void injectStoreManager(DiamondStoreActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectAccountManager(DiamondStoreActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectBillingRepository(DiamondStoreActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectSchedulerProvider(DiamondStoreActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectMetricsReporter(DiamondStoreActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * Same ThriftConnector type that the slot machine view model receives.
   */
  public static void injectThriftConnector(DiamondStoreActivity instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(DiamondStoreActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  /**
   * The field is named bus but holds a BusProvider, the type this setter accepts.
   */
  public static void injectBus(DiamondStoreActivity instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectSubscriptionManager(DiamondStoreActivity instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
