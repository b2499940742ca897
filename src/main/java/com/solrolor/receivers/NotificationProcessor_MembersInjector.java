/*
 * Writes each reporter straight into its NotificationProcessor field, one static method per field.
 * The fields must stay non-private in this package, and the processor null-checks both before use.
 */
package com.solrolor.receivers;

import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class NotificationProcessor_MembersInjector implements MembersInjector<NotificationProcessor> {
  public static void injectAppflyerReporter(NotificationProcessor instance,
      AppflyerReporter appflyerReporter) {
    instance.appflyerReporter = appflyerReporter;
  }

  public static void injectMetricsReporter(NotificationProcessor instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
