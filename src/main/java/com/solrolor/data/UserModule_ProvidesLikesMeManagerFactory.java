/*
 * Supplies a LikesMeManager by resolving a ThriftConnector and a ProfileManager from their
 * providers and handing both to UserModule.providesLikesMeManager. Nothing is resolved at
 * construction. Each get() repeats the resolution and the module call, and the result is checked
 * for null before it is returned.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.LikesMeManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesLikesMeManagerFactory implements Factory<LikesMeManager> {
  private final UserModule module;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public UserModule_ProvidesLikesMeManagerFactory(UserModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider) {
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public LikesMeManager get() {
    // The connector provider is queried before the profile provider because Java evaluates
    // arguments left to right.
    return providesLikesMeManager(module, thriftConnectorProvider.get(), profileManagerProvider.get());
  }

  public static UserModule_ProvidesLikesMeManagerFactory create(UserModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider) {
    return new UserModule_ProvidesLikesMeManagerFactory(module, thriftConnectorProvider, profileManagerProvider);
  }

  /**
   * Usable directly by a caller holding both instances; applies the same null check as get().
   */
  public static LikesMeManager providesLikesMeManager(UserModule instance,
      ThriftConnector thriftConnector, ProfileManager profileManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesLikesMeManager(thriftConnector, profileManager));
  }
}
