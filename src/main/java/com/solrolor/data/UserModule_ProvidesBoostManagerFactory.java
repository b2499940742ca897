/*
 * Builds a BoostManager by calling UserModule.providesBoostManager with a ProfileManager and a
 * ThriftConnector, both resolved from Providers on each get(), profile manager first. A null
 * return is rejected with NullPointerException. The static providesBoostManager does the same for
 * callers who pass the two objects directly.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesBoostManagerFactory implements Factory<BoostManager> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public UserModule_ProvidesBoostManagerFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    // Only stores references; resolution is deferred to get().
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  /**
   * No caching: each call does one lookup on each Provider and one module call.
   */
  @Override
  public BoostManager get() {
    return Preconditions.checkNotNullFromProvides(module.providesBoostManager(profileManagerProvider.get(), thriftConnectorProvider.get()));
  }

  public static UserModule_ProvidesBoostManagerFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new UserModule_ProvidesBoostManagerFactory(module, profileManagerProvider, thriftConnectorProvider);
  }

  /**
   * Same null-checked module call, without Providers.
   */
  public static BoostManager providesBoostManager(UserModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostManager(profileManager, thriftConnector));
  }
}
