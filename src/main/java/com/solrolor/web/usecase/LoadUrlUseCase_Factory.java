/*
 * Builds a LoadUrlUseCase from a ConfigManager resolved at each get(), so each call creates a new
 * use case. newInstance does the same from a ConfigManager already in hand.
 */
package com.solrolor.web.usecase;

import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUrlUseCase_Factory implements Factory<LoadUrlUseCase> {
  private final Provider<ConfigManager> configManagerProvider;

  public LoadUrlUseCase_Factory(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public LoadUrlUseCase get() {
    // A new use case is made on each call, and it shares the ConfigManager only if that provider
    // returns one instance.
    return newInstance(configManagerProvider.get());
  }

  public static LoadUrlUseCase_Factory create(Provider<ConfigManager> configManagerProvider) {
    return new LoadUrlUseCase_Factory(configManagerProvider);
  }

  public static LoadUrlUseCase newInstance(ConfigManager configManager) {
    return new LoadUrlUseCase(configManager);
  }
}
