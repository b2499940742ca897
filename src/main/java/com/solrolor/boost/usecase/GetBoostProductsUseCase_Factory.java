/*
 * Builds GetBoostProductsUseCase objects for Dagger by pulling a StoreManager from the stored
 * provider at each get call and passing it to the use case constructor.
 */
package com.solrolor.boost.usecase;

import com.solrolor.store.StoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoostProductsUseCase_Factory implements Factory<GetBoostProductsUseCase> {
  private final Provider<StoreManager> storeManagerProvider;

  public GetBoostProductsUseCase_Factory(Provider<StoreManager> storeManagerProvider) {
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public GetBoostProductsUseCase get() {
    // The provider is queried on every call, so whether the StoreManager is shared depends on how
    // its binding is scoped.
    return newInstance(storeManagerProvider.get());
  }

  public static GetBoostProductsUseCase_Factory create(Provider<StoreManager> storeManagerProvider) {
    return new GetBoostProductsUseCase_Factory(storeManagerProvider);
  }

  public static GetBoostProductsUseCase newInstance(StoreManager storeManager) {
    return new GetBoostProductsUseCase(storeManager);
  }
}
