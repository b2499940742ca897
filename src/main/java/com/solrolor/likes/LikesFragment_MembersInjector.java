/*
 * Sets the two injected fields of a LikesFragment, the view-model factory and the ConfigManager,
 * by direct assignment; neither method reads the other's field, so their order doesn't matter.
 */
package com.solrolor.likes;

import com.solrolor.data.managers.ConfigManager;

import dagger.MembersInjector;

public abstract class LikesFragment_MembersInjector implements MembersInjector<LikesFragment> {
  public static void injectViewModelFactory(LikesFragment instance,
      LikesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigManager(LikesFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }
}
