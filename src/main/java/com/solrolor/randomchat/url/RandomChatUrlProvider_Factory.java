/*
 * Builds RandomChatUrlProvider objects for Dagger: the factory keeps a ConfigManager provider, and
 * each get() takes a ConfigManager from it and passes it to newInstance, which calls the
 * constructor; create() is a static way to build the factory itself.
 */
package com.solrolor.randomchat.url;

import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomChatUrlProvider_Factory implements Factory<RandomChatUrlProvider> {
  private final Provider<ConfigManager> configManagerProvider;

  public RandomChatUrlProvider_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public RandomChatUrlProvider get() {
    return newInstance(configManagerProvider.get());
  }

  public static RandomChatUrlProvider_Factory create(
      Provider<ConfigManager> configManagerProvider) {
    return new RandomChatUrlProvider_Factory(configManagerProvider);
  }

  public static RandomChatUrlProvider newInstance(ConfigManager configManager) {
    return new RandomChatUrlProvider(configManager);
  }
}
