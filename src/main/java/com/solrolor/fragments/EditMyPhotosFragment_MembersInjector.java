/*
 * Fills the dependency fields of an EditMyPhotosFragment by plain assignment: each of the five
 * static methods takes the fragment and one dependency and writes it straight into the matching
 * field, with no shared state or required call order.
 */
package com.solrolor.fragments;

import com.solrolor.api.RestConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Being abstract with only static members, it needs no instance: callers reach each method through
 * the class name.
 */
public abstract class EditMyPhotosFragment_MembersInjector implements MembersInjector<EditMyPhotosFragment> {
  public static void injectProfileManager(EditMyPhotosFragment instance,
      ProfileManager profileManager) {
    // No null check: a null argument is stored as is, and a second call replaces the earlier
    // value.
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(EditMyPhotosFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectRestConnector(EditMyPhotosFragment instance,
      RestConnector restConnector) {
    instance.restConnector = restConnector;
  }

  public static void injectConfigManager(EditMyPhotosFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRatePhotoManager(EditMyPhotosFragment instance,
      RatePhotoManager ratePhotoManager) {
    instance.ratePhotoManager = ratePhotoManager;
  }
}
