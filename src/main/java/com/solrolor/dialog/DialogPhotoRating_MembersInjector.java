/*
 * Static setters that store bus, metrics reporter, profile manager and config manager into the
 * matching fields of a DialogPhotoRating. They do not check arguments, so a null is stored as
 * given.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DialogPhotoRating_MembersInjector implements MembersInjector<DialogPhotoRating> {
  public static void injectBus(DialogPhotoRating instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectMetricsReporter(DialogPhotoRating instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectProfileManager(DialogPhotoRating instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectConfigManager(DialogPhotoRating instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
