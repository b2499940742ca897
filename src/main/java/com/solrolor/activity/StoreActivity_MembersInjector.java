/*
 * Dagger members injector that assigns StoreActivity's three @Inject fields, one per static
 * method, directly on the given instance. It can do so because those fields are package-private
 * and this class is in the same package.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

public abstract class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  public static void injectAchievementManager(StoreActivity instance,
      AchievementManager achievementManager) {
    instance.achievementManager = achievementManager;
  }

  public static void injectThriftConnector(StoreActivity instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectConfigManager(StoreActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
