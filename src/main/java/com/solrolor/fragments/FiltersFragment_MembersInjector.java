/*
 * Dagger members injector for FiltersFragment. Each static method assigns one @Inject field of the
 * given instance, eight in all, without null checks and without any required order. It writes the
 * fields directly, so they have to stay non-private and the injector has to stay in the fragment's
 * package.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Abstract with only static methods; the injection code calls these per field instead of creating
 * an instance.
 */
public abstract class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  public static void injectPreferencesManager(FiltersFragment instance,
      PreferencesManager preferencesManager) {
    // A later call overwrites the field, so the last value injected wins.
    instance.preferencesManager = preferencesManager;
  }

  public static void injectConfigManager(FiltersFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMetricsReporter(FiltersFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectSubscriptionManager(FiltersFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectProfileManager(FiltersFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectFirebaseDBConfigManager(FiltersFragment instance,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    instance.firebaseDBConfigManager = firebaseDBConfigManager;
  }

  public static void injectThriftConnector(FiltersFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectCountryGeocodingManager(FiltersFragment instance,
      CountryGeocodingManager countryGeocodingManager) {
    instance.countryGeocodingManager = countryGeocodingManager;
  }
}
