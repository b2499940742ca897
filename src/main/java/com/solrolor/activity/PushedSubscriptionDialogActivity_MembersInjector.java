/*
 * Static setters that assign PushedSubscriptionDialogActivity's two @Inject fields directly.
 * Direct assignment works only while those fields stay package-private in this package, and each
 * setter overwrites whatever value the field already held.
 */
package com.solrolor.activity;

import com.solrolor.report.MetricsReporter;
import com.solrolor.subscription.SubscriptionPurchaseResultHandler;

import dagger.MembersInjector;

@SuppressWarnings("nullness")
public abstract class PushedSubscriptionDialogActivity_MembersInjector implements MembersInjector<PushedSubscriptionDialogActivity> {
  public static void injectMetricsReporter(PushedSubscriptionDialogActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectSubscriptionPurchaseResultHandler(
      PushedSubscriptionDialogActivity instance,
      SubscriptionPurchaseResultHandler subscriptionPurchaseResultHandler) {
    instance.subscriptionPurchaseResultHandler = subscriptionPurchaseResultHandler;
  }
}
