/*
 * Static setters that write each injected dependency straight into a package-private
 * PointsFragment field, one method per field. Each one only assigns: it checks nothing for null
 * and overwrites any earlier value, and the methods can run in any order. They need the fragment's
 * fields to stay non-private and in this package.
 */
package com.solrolor.fragments;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class PointsFragment_MembersInjector implements MembersInjector<PointsFragment> {
  public static void injectBus(PointsFragment instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectProfileManager(PointsFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectThriftConnector(PointsFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  /**
   * Sets the parent class's field. For PointsFragmentV2, the subclass's own field of the same name
   * is set by its own injector.
   */
  public static void injectMetricsReporter(PointsFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectStoreManager(PointsFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectBillingRepository(PointsFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectSchedulerProvider(PointsFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
