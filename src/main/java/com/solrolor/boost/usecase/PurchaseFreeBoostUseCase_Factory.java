/*
 * Builds PurchaseFreeBoostUseCase objects for Dagger from four dependencies, a StoreManager, a
 * ProfileManager, a ThriftConnector and a BusProvider, each held as a provider. get resolves all
 * four and passes them to newInstance, which forwards them to the use case constructor in the same
 * order. The constructor, create and newInstance all take their arguments in store, profile,
 * connector, bus order, so any caller must keep that order.
 */
package com.solrolor.boost.usecase;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseFreeBoostUseCase_Factory implements Factory<PurchaseFreeBoostUseCase> {
  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * Despite its name, this field is a Provider that wraps a BusProvider, and get unwraps it once
   * per call to obtain the BusProvider instance.
   */
  private final Provider<BusProvider> busProvider;

  public PurchaseFreeBoostUseCase_Factory(Provider<StoreManager> storeManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider) {
    this.storeManagerProvider = storeManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PurchaseFreeBoostUseCase get() {
    return newInstance(storeManagerProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get(), busProvider.get());
  }

  public static PurchaseFreeBoostUseCase_Factory create(
      Provider<StoreManager> storeManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<BusProvider> busProvider) {
    return new PurchaseFreeBoostUseCase_Factory(storeManagerProvider, profileManagerProvider, thriftConnectorProvider, busProvider);
  }

  public static PurchaseFreeBoostUseCase newInstance(StoreManager storeManager,
      ProfileManager profileManager, ThriftConnector thriftConnector, BusProvider busProvider) {
    return new PurchaseFreeBoostUseCase(storeManager, profileManager, thriftConnector, busProvider);
  }
}
