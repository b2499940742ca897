/*
 * Sets the ConfigManager field of an EditRemoteConfigActivity; it must run before onCreate, which
 * reads the config map from it.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

public abstract class EditRemoteConfigActivity_MembersInjector
    implements MembersInjector<EditRemoteConfigActivity> {
  public static void injectConfigManager(EditRemoteConfigActivity instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
