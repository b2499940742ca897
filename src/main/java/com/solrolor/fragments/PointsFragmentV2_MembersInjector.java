/*
 * Assigns PointsFragmentV2's own metricsReporter field, which is separate from the same-named
 * field in PointsFragment.
 */
package com.solrolor.fragments;

import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PointsFragmentV2_MembersInjector implements MembersInjector<PointsFragmentV2> {
  public static void injectMetricsReporter(PointsFragmentV2 instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
