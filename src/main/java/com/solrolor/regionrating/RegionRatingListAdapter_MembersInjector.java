/*
 * Assigns the adapter's injected collaborators under Dagger's MembersInjector contract. Each
 * static method writes one package-visible field of the given instance. The subscription and
 * profile managers must be set before the first bind, because onBindViewHolder reads both of them.
 */
package com.solrolor.regionrating;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class RegionRatingListAdapter_MembersInjector implements MembersInjector<RegionRatingListAdapter> {
  public static void injectSubscriptionManager(RegionRatingListAdapter instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectProfileManager(RegionRatingListAdapter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectMetricsReporter(RegionRatingListAdapter instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
