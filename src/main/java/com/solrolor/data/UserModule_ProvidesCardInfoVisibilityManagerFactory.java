/*
 * Builds a HomeCardInfoVisibilityManager by passing a ConfigManager and a ProfileManager to the
 * module. The module method and the static helper are named providesCardInfoVisibilityManager,
 * without "Home", so search by that name. Each get() resolves both Providers, config first, and
 * turns a null module result into a NullPointerException. The static helper repeats the call for
 * callers holding both objects.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesCardInfoVisibilityManagerFactory implements Factory<HomeCardInfoVisibilityManager> {
  private final UserModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public UserModule_ProvidesCardInfoVisibilityManagerFactory(UserModule module,
      Provider<ConfigManager> configManagerProvider, Provider<ProfileManager> profileManagerProvider) {
    // Only keeps references; resolving waits for get().
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Resolves both Providers and calls the module on every invocation; no instance is reused here.
   */
  @Override
  public HomeCardInfoVisibilityManager get() {
    return Preconditions.checkNotNullFromProvides(module.providesCardInfoVisibilityManager(configManagerProvider.get(), profileManagerProvider.get()));
  }

  public static UserModule_ProvidesCardInfoVisibilityManagerFactory create(UserModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new UserModule_ProvidesCardInfoVisibilityManagerFactory(module, configManagerProvider, profileManagerProvider);
  }

  /**
   * No Providers: the given objects go straight to the module, and a null result still throws.
   */
  public static HomeCardInfoVisibilityManager providesCardInfoVisibilityManager(UserModule instance,
      ConfigManager configManager, ProfileManager profileManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesCardInfoVisibilityManager(configManager, profileManager));
  }
}
