/*
 * Sets the StoreManager and MetricsReporter on a VouchersFragment by writing its fields directly,
 * so those fields must stay visible to this package. Nothing checks for null or for an earlier
 * value.
 */
package com.solrolor.vouchers;

import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class VouchersFragment_MembersInjector implements MembersInjector<VouchersFragment> {
  public static void injectStoreManager(VouchersFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectMetricsReporter(VouchersFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
