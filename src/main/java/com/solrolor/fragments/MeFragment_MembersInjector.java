/*
 * Fills MeFragment's eight dependency fields, one static setter per field, each writing its
 * argument as given with no null check. The assignments reach the fields directly, so they must
 * stay non-private in com.solrolor.fragments. A renamed field needs the matching assignment here
 * changed. The setters share no state and can run in any order.
 */
package com.solrolor.fragments;

import com.solrolor.boost.BoostLauncher;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  /**
   * StoreManager is set only here and on HomeFragment among the setters in this package.
   */
  public static void injectStoreManager(MeFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectProfileManager(MeFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(MeFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectConfigManager(MeFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectMetricsReporter(MeFragment instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * AchievementManager appears only in this fragment's setters.
   */
  public static void injectAchievementManager(MeFragment instance,
      AchievementManager achievementManager) {
    instance.achievementManager = achievementManager;
  }

  /**
   * BoostManager and BoostLauncher are separate fields, so each needs its own call.
   */
  public static void injectBoostManager(MeFragment instance, BoostManager boostManager) {
    instance.boostManager = boostManager;
  }

  public static void injectBoostLauncher(MeFragment instance, BoostLauncher boostLauncher) {
    instance.boostLauncher = boostLauncher;
  }
}
