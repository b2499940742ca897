/*
 * Static setters that assign ProfileFragment's three package-visible service fields. They must run
 * before onResume, which calls thriftConnector with a token from profileManager, and before any
 * button click that uses metricsReporter.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public static void injectMetricsReporter(ProfileFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectThriftConnector(ProfileFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(ProfileFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
