/*
 * Writes the injected ConfigManager directly into the LikesActivity field, replacing any value
 * already there.
 */
package com.solrolor.likes;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

public abstract class LikesActivity_MembersInjector implements MembersInjector<LikesActivity> {
  public static void injectConfigManager(LikesActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
