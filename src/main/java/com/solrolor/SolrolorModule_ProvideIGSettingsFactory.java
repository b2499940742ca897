/*
 * Supplies IGSettings to Dagger, keeping the module and one Provider each for Context,
 * ConfigManager and ProfileManager. get() resolves them in that order and hands them to the
 * module's provideIGSettings, while the static provideIGSettings accepts values already resolved.
 * Either way, checkNotNullFromProvides turns a null return into NullPointerException.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ig.IGSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideIGSettingsFactory implements Factory<IGSettings> {
  private final SolrolorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public SolrolorModule_ProvideIGSettingsFactory(SolrolorModule module,
      Provider<Context> contextProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configManagerProvider = configManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public IGSettings get() {
    // Nothing is cached here. Every get() resolves the three Providers again and calls the module,
    // which creates a new IGSettings each time.
    return provideIGSettings(module, contextProvider.get(), configManagerProvider.get(), profileManagerProvider.get());
  }

  public static SolrolorModule_ProvideIGSettingsFactory create(SolrolorModule module,
      Provider<Context> contextProvider, Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new SolrolorModule_ProvideIGSettingsFactory(module, contextProvider, configManagerProvider, profileManagerProvider);
  }

  public static IGSettings provideIGSettings(SolrolorModule instance, Context context,
      ConfigManager configManager, ProfileManager profileManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideIGSettings(context, configManager, profileManager));
  }
}
