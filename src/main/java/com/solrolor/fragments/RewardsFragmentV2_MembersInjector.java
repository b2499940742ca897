/*
 * Assigns each injected dependency of RewardsFragmentV2 straight to its matching field, with one
 * static method for each of its four @Inject fields.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

/**
 * Direct assignment works only because those fields are not private and this class sits in the
 * same package.
 */
public abstract class RewardsFragmentV2_MembersInjector implements MembersInjector<RewardsFragmentV2> {
  public static void injectMetricsReporter(RewardsFragmentV2 instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectAchievementManager(RewardsFragmentV2 instance,
      AchievementManager achievementManager) {
    instance.achievementManager = achievementManager;
  }

  public static void injectThriftConnector(RewardsFragmentV2 instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(RewardsFragmentV2 instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
