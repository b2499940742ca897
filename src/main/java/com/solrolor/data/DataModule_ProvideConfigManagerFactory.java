/*
 * Dagger factory for ConfigManager that resolves the bus and FirebaseRemoteConfig from their
 * providers on each get() and hands them to DataModule.provideConfigManager, checking that the
 * result is non-null.
 */
package com.solrolor.data;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideConfigManagerFactory implements Factory<ConfigManager> {
  private final DataModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public DataModule_ProvideConfigManagerFactory(
      DataModule module,
      Provider<BusProvider> busProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Providers are read in bus, then remote config order, matching the module method's parameters.
   */
  @Override
  public ConfigManager get() {
    return provideConfigManager(module, busProvider.get(), firebaseRemoteConfigProvider.get());
  }

  /**
   * Static entry point that component code uses to wire this factory.
   */
  public static DataModule_ProvideConfigManagerFactory create(
      DataModule module,
      Provider<BusProvider> busProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new DataModule_ProvideConfigManagerFactory(module, busProvider, firebaseRemoteConfigProvider);
  }

  /**
   * Delegates to the module and throws if it returns null.
   */
  public static ConfigManager provideConfigManager(DataModule instance, BusProvider busProvider,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigManager(busProvider, firebaseRemoteConfig));
  }
}
