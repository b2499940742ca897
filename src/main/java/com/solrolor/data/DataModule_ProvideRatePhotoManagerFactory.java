/*
 * Supplies a RatePhotoManager to Dagger by handing a ProfileManager and a BusProvider from its
 * providers to the DataModule. Each get repeats the provider lookups and the module call, and this
 * class caches nothing.
 */
package com.solrolor.data;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RatePhotoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideRatePhotoManagerFactory implements Factory<RatePhotoManager> {
  private final DataModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<BusProvider> busProvider;

  public DataModule_ProvideRatePhotoManagerFactory(DataModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public RatePhotoManager get() {
    // The ProfileManager provider is asked before the bus provider, following argument order.
    return provideRatePhotoManager(module, profileManagerProvider.get(), busProvider.get());
  }

  public static DataModule_ProvideRatePhotoManagerFactory create(DataModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider) {
    return new DataModule_ProvideRatePhotoManagerFactory(module, profileManagerProvider, busProvider);
  }

  public static RatePhotoManager provideRatePhotoManager(DataModule instance,
      ProfileManager profileManager, BusProvider bus) {
    // The null check makes a module method that returns null fail at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideRatePhotoManager(profileManager, bus));
  }
}
