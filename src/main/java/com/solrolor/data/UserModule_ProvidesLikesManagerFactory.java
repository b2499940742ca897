/*
 * Supplies a LikesManager built by UserModule.providesLikesManager from a ThriftConnector, a
 * ProfileManager and a BusProvider. The three providers are stored at construction and queried
 * only inside get(). Each call to get() resolves them again and invokes the module again, so no
 * LikesManager is kept by this class.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.LikesManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesLikesManagerFactory implements Factory<LikesManager> {
  private final UserModule module;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Holds a Provider of BusProvider, so busProvider.get() returns the BusProvider instance itself.
   */
  private final Provider<BusProvider> busProvider;

  public UserModule_ProvidesLikesManagerFactory(UserModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider) {
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LikesManager get() {
    // Providers are queried in argument order (connector, profile, bus); a throw from one skips
    // the later ones.
    return providesLikesManager(module, thriftConnectorProvider.get(), profileManagerProvider.get(), busProvider.get());
  }

  public static UserModule_ProvidesLikesManagerFactory create(UserModule module,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider) {
    return new UserModule_ProvidesLikesManagerFactory(module, thriftConnectorProvider, profileManagerProvider, busProvider);
  }

  public static LikesManager providesLikesManager(UserModule instance,
      ThriftConnector thriftConnector, ProfileManager profileManager, BusProvider busProvider) {
    // Fails with NullPointerException when the module returns null instead of passing null on to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesLikesManager(thriftConnector, profileManager, busProvider));
  }
}
