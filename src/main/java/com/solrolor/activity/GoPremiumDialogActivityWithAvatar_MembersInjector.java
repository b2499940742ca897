/*
 * Provides field-injection helpers for GoPremiumDialogActivityWithAvatar. Each static method
 * writes one dependency into the activity's @Inject field, which is why those fields are
 * package-visible rather than private.
 */
package com.solrolor.activity;

import com.solrolor.billing.BillingRepository;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class GoPremiumDialogActivityWithAvatar_MembersInjector implements MembersInjector<GoPremiumDialogActivityWithAvatar> {
  public static void injectMetricsReporter(GoPremiumDialogActivityWithAvatar instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectBillingRepository(GoPremiumDialogActivityWithAvatar instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
