/*
 * Produces an AppUpdateHelper by passing a ConfigManager and a BuildConfigHelper to
 * UserModule.providesAppUpdateHelper. Each get() resolves both Providers, config first, and throws
 * NullPointerException if the module returns null. create and the static providesAppUpdateHelper
 * are the constructor-style and Provider-free entry points.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.helper.AppUpdateHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesAppUpdateHelperFactory implements Factory<AppUpdateHelper> {
  private final UserModule module;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public UserModule_ProvidesAppUpdateHelperFactory(UserModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    // Only stores references; neither dependency is requested until get().
    this.module = module;
    this.configManagerProvider = configManagerProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * Two calls mean two module calls, since this class keeps no AppUpdateHelper.
   */
  @Override
  public AppUpdateHelper get() {
    return Preconditions.checkNotNullFromProvides(module.providesAppUpdateHelper(configManagerProvider.get(), buildConfigHelperProvider.get()));
  }

  public static UserModule_ProvidesAppUpdateHelperFactory create(UserModule module,
      Provider<ConfigManager> configManagerProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new UserModule_ProvidesAppUpdateHelperFactory(module, configManagerProvider, buildConfigHelperProvider);
  }

  /**
   * For callers that already hold both objects; the result is null-checked the same way as in
   * get().
   */
  public static AppUpdateHelper providesAppUpdateHelper(UserModule instance,
      ConfigManager configManager, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppUpdateHelper(configManager, buildConfigHelper));
  }
}
