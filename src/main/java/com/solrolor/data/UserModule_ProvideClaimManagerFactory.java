/*
 * Supplies a ClaimManager by passing a ThriftConnector and a BusProvider to UserModule's
 * provideClaimManager, resolving both providers afresh on each get() call.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ClaimManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideClaimManagerFactory implements Factory<ClaimManager> {
  private final UserModule module;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<BusProvider> busProvider;

  public UserModule_ProvideClaimManagerFactory(UserModule module,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider) {
    this.module = module;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public ClaimManager get() {
    // The connector is resolved before the bus, matching the module's parameter order; if either
    // provider throws, the module method is never called.
    return provideClaimManager(module, thriftConnectorProvider.get(), busProvider.get());
  }

  public static UserModule_ProvideClaimManagerFactory create(UserModule module,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider) {
    // Same as calling the constructor, offered as a static entry point with identical arguments.
    return new UserModule_ProvideClaimManagerFactory(module, thriftConnectorProvider, busProvider);
  }

  public static ClaimManager provideClaimManager(UserModule instance,
      ThriftConnector thriftConnector, BusProvider busProvider) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideClaimManager(thriftConnector, busProvider));
  }
}
