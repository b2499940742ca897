/*
 * Builds GetFreeBoostAvailableUseCase objects for Dagger: each get call resolves a StoreManager
 * from the stored provider and passes it through newInstance to the use case constructor.
 */
package com.solrolor.boost.usecase;

import com.solrolor.store.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetFreeBoostAvailableUseCase_Factory implements Factory<GetFreeBoostAvailableUseCase> {
  private final Provider<StoreManager> storeManagerProvider;

  public GetFreeBoostAvailableUseCase_Factory(Provider<StoreManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public GetFreeBoostAvailableUseCase get() {
    return newInstance(storeManagerProvider.get());
  }

  public static GetFreeBoostAvailableUseCase_Factory create(
      Provider<StoreManager> storeManagerProvider) {
    return new GetFreeBoostAvailableUseCase_Factory(storeManagerProvider);
  }

  /**
   * Constructs the use case from a StoreManager the caller supplies, without touching any
   * provider. get uses this after resolving the dependency.
   */
  public static GetFreeBoostAvailableUseCase newInstance(StoreManager storeManager) {
    return new GetFreeBoostAvailableUseCase(storeManager);
  }
}
