/*
 * Static setters that each write one dependency straight into a package-visible field of
 * AlaCarteFragment, with no null check. Sharing the fragment's package is what gives them access
 * to those fields.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Abstract and stateless, so all of its work goes through the static methods, which take the
 * target fragment first.
 */
public abstract class AlaCarteFragment_MembersInjector implements MembersInjector<AlaCarteFragment> {
  public static void injectProfileManager(AlaCarteFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(AlaCarteFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectThriftConnector(AlaCarteFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }
}
