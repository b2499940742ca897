/*
 * Static setter that injects the metrics reporter into the first-thing-first dialog by assigning
 * its package-private field directly.
 */
package com.solrolor.dialog;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupFirstThingFirst_MembersInjector implements MembersInjector<PopupFirstThingFirst> {
  public static void injectMetricsReporter(PopupFirstThingFirst instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
