/*
 * Creates a StoreLoader through UserModule from five collaborators: profile, store and client info
 * managers, an event bus provider and a scheduler provider. Each get() resolves all five from
 * their providers in constructor order and passes them to the static providesStoreLoader. That
 * method invokes the module and fails with a NullPointerException if the module returns null. The
 * class holds no state beyond the module and the providers, so it calls the module method again on
 * every get().
 */
package com.solrolor.data;

import com.solrolor.SchedulerProvider;
import com.solrolor.bus.BusProvider;
import com.solrolor.clientinfo.ClientInfoManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.store.StoreLoader;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesStoreLoaderFactory implements Factory<StoreLoader> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<ClientInfoManager> clientInfoManagerProvider;

  /**
   * This field is a Provider of a BusProvider, so busProvider.get() yields the BusProvider object
   * itself.
   */
  private final Provider<BusProvider> busProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvidesStoreLoaderFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<ClientInfoManager> clientInfoManagerProvider, Provider<BusProvider> busProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
    this.clientInfoManagerProvider = clientInfoManagerProvider;
    this.busProvider = busProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StoreLoader get() {
    // Arguments are evaluated left to right, so the profile manager is requested first and the
    // scheduler provider last. If any provider throws, the call stops before the module is
    // reached.
    return providesStoreLoader(module, profileManagerProvider.get(), storeManagerProvider.get(), clientInfoManagerProvider.get(), busProvider.get(), schedulerProvider.get());
  }

  public static UserModule_ProvidesStoreLoaderFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<StoreManager> storeManagerProvider,
      Provider<ClientInfoManager> clientInfoManagerProvider, Provider<BusProvider> busProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidesStoreLoaderFactory(module, profileManagerProvider, storeManagerProvider, clientInfoManagerProvider, busProvider, schedulerProvider);
  }

  public static StoreLoader providesStoreLoader(UserModule instance,
      ProfileManager profileManager, StoreManager storeManager,
      ClientInfoManager clientInfoManager, BusProvider busProvider,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesStoreLoader(profileManager, storeManager, clientInfoManager, busProvider, schedulerProvider));
  }
}
