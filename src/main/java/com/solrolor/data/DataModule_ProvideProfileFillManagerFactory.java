/*
 * Supplies a ProfileFillManager to Dagger. It pulls a ConfigManager, a ProfileManager and a
 * Context from three providers and passes them to the DataModule's provide method. The static
 * provideProfileFillManager does the actual call and null check, so code holding already resolved
 * values can use it without building a factory. get links the providers to that static method on
 * every call and keeps nothing between calls.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProfileFillManagerFactory implements Factory<ProfileFillManager> {
  private final DataModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideProfileFillManagerFactory(DataModule module,
      Provider<ConfigManager> configManagerProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileFillManager get() {
    // The providers are resolved in field order: config, then profile, then context.
    return provideProfileFillManager(module, configManagerProvider.get(), profileManagerProvider.get(), contextProvider.get());
  }

  public static DataModule_ProvideProfileFillManagerFactory create(DataModule module,
      Provider<ConfigManager> configManagerProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideProfileFillManagerFactory(module, configManagerProvider, profileManagerProvider, contextProvider);
  }

  public static ProfileFillManager provideProfileFillManager(DataModule instance,
      ConfigManager configManager, ProfileManager profileManager, Context context) {
    // A null return from the module becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideProfileFillManager(configManager, profileManager, context));
  }
}
