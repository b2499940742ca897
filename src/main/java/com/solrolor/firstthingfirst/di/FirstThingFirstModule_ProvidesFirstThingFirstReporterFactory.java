/*
 * Supplies FirstThingFirstReporter from three dependencies: a MetricsReporter, the
 * LocationSettings that the location-settings factory produces, and NotificationsSettings. The
 * providers are stored at construction and queried only in get(), which passes their values to the
 * static providesFirstThingFirstReporter method. The module argument that the constructor and
 * create take is not kept.
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.firstthingfirst.FirstThingFirstReporter;
import com.solrolor.firstthingfirst.settings.LocationSettings;
import com.solrolor.firstthingfirst.settings.NotificationsSettings;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstThingFirstModule_ProvidesFirstThingFirstReporterFactory implements Factory<FirstThingFirstReporter> {
  /**
   * Only these three providers are held, so they are the whole state that get() depends on.
   */
  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<LocationSettings> locationSettingsProvider;

  private final Provider<NotificationsSettings> notificationsSettingsProvider;

  public FirstThingFirstModule_ProvidesFirstThingFirstReporterFactory(FirstThingFirstModule module,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<NotificationsSettings> notificationsSettingsProvider) {
    this.metricsReporterProvider = metricsReporterProvider;
    this.locationSettingsProvider = locationSettingsProvider;
    this.notificationsSettingsProvider = notificationsSettingsProvider;
  }

  /**
   * The providers are queried in the order metrics, location, notifications on every call, so
   * nothing is cached between calls unless those providers cache their own values.
   */
  @Override
  public FirstThingFirstReporter get() {
    return providesFirstThingFirstReporter(null, metricsReporterProvider.get(), locationSettingsProvider.get(), notificationsSettingsProvider.get());
  }

  public static FirstThingFirstModule_ProvidesFirstThingFirstReporterFactory create(
      FirstThingFirstModule module, Provider<MetricsReporter> metricsReporterProvider,
      Provider<LocationSettings> locationSettingsProvider,
      Provider<NotificationsSettings> notificationsSettingsProvider) {
    return new FirstThingFirstModule_ProvidesFirstThingFirstReporterFactory(module, metricsReporterProvider, locationSettingsProvider, notificationsSettingsProvider);
  }

  public static FirstThingFirstReporter providesFirstThingFirstReporter(
      FirstThingFirstModule instance, MetricsReporter metricsReporter,
      LocationSettings locationSettings, NotificationsSettings notificationsSettings) {
    throw null;
  }
}
