/*
 * Assigns the activity's injected collaborators under Dagger's MembersInjector contract. Each
 * static method writes one package-visible field of the given instance. These fields must be set
 * before the activity's init runs, because init dereferences them.
 */
package com.solrolor.regionrating;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class RegionRatingListActivity_MembersInjector implements MembersInjector<RegionRatingListActivity> {
  public static void injectProfileManager(RegionRatingListActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectConfigManager(RegionRatingListActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMetricsReporter(RegionRatingListActivity instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
