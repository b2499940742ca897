/*
 * Creates a BoostPurchaseResultHandler by passing a StoreManager and a BoostManager to
 * UserModule.providesBoostPurchaseResultHandler. Both Providers are resolved at each get(), store
 * manager first. A null result raises NullPointerException. create wraps the constructor, and the
 * static method takes ready objects instead of Providers.
 */
package com.solrolor.data;

import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesBoostPurchaseResultHandlerFactory implements Factory<BoostPurchaseResultHandler> {
  private final UserModule module;

  private final Provider<StoreManager> storeManagerProvider;

  /**
   * The BoostManager is looked up only when get() runs, not when this factory is built.
   */
  private final Provider<BoostManager> boostManagerProvider;

  public UserModule_ProvidesBoostPurchaseResultHandlerFactory(UserModule module,
      Provider<StoreManager> storeManagerProvider, Provider<BoostManager> boostManagerProvider) {
    this.module = module;
    this.storeManagerProvider = storeManagerProvider;
    this.boostManagerProvider = boostManagerProvider;
  }

  /**
   * Every call asks both Providers again and calls the module again; no handler is kept here.
   */
  @Override
  public BoostPurchaseResultHandler get() {
    return Preconditions.checkNotNullFromProvides(module.providesBoostPurchaseResultHandler(storeManagerProvider.get(), boostManagerProvider.get()));
  }

  public static UserModule_ProvidesBoostPurchaseResultHandlerFactory create(UserModule module,
      Provider<StoreManager> storeManagerProvider,
      Provider<BoostManager> boostManagerProvider) {
    return new UserModule_ProvidesBoostPurchaseResultHandlerFactory(module, storeManagerProvider, boostManagerProvider);
  }

  /**
   * Caller-supplied objects go straight to the module in store-then-boost order, with the same
   * null check.
   */
  public static BoostPurchaseResultHandler providesBoostPurchaseResultHandler(UserModule instance,
      StoreManager storeManager, BoostManager boostManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostPurchaseResultHandler(storeManager, boostManager));
  }
}
