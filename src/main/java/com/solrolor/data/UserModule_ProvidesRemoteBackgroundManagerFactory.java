/*
 * Supplies a RemoteBackgroundManager by resolving a ConfigManager and passing it to
 * UserModule.providesRemoteBackgroundManager. The ConfigManager is resolved anew on each get(),
 * and the module result is null-checked before it is returned.
 */
package com.solrolor.data;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.remotebackground.RemoteBackgroundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesRemoteBackgroundManagerFactory implements Factory<RemoteBackgroundManager> {
  private final UserModule module;

  private final Provider<ConfigManager> configManagerProvider;

  public UserModule_ProvidesRemoteBackgroundManagerFactory(UserModule module,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public RemoteBackgroundManager get() {
    // The ConfigManager provider is queried only here, so constructing the factory resolves
    // nothing.
    return providesRemoteBackgroundManager(module, configManagerProvider.get());
  }

  public static UserModule_ProvidesRemoteBackgroundManagerFactory create(UserModule module,
      Provider<ConfigManager> configManagerProvider) {
    return new UserModule_ProvidesRemoteBackgroundManagerFactory(module, configManagerProvider);
  }

  /**
   * Throws NullPointerException if the module returns null; usable directly when a ConfigManager
   * is already at hand.
   */
  public static RemoteBackgroundManager providesRemoteBackgroundManager(UserModule instance,
      ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteBackgroundManager(configManager));
  }
}
