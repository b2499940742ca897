/*
 * Static setters that assign bus, profile manager and metrics reporter to the package-visible
 * fields of a DialogJustMatch. They store each argument unchecked, null included.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DialogJustMatch_MembersInjector implements MembersInjector<DialogJustMatch> {
  public static void injectBus(DialogJustMatch instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectProfileManager(DialogJustMatch instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(DialogJustMatch instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
