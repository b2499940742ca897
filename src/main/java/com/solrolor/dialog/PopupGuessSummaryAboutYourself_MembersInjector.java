/*
 * Assigns four dependencies into a PopupGuessSummaryAboutYourself's package-private fields through
 * static setters: the profile manager, the ThriftConnector, the bus provider and the metrics
 * reporter. Each setter is a single field assignment with no null check that overwrites any
 * earlier value. The dialog dereferences all four after injection in onCreate.
 */
package com.solrolor.dialog;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PopupGuessSummaryAboutYourself_MembersInjector implements MembersInjector<PopupGuessSummaryAboutYourself> {
  public static void injectProfileManager(PopupGuessSummaryAboutYourself instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectThriftConnector(PopupGuessSummaryAboutYourself instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectBusProvider(PopupGuessSummaryAboutYourself instance,
      BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectMetricsReporter(PopupGuessSummaryAboutYourself instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
