/*
 * Dagger factory for LocationTrackingManager that pairs the module with Providers for GAManager
 * and BusProvider. get() resolves both and calls provideLocationTrackingManager on the module. The
 * static method does the same for callers that already hold the two values.
 * checkNotNullFromProvides rejects a null result.
 */
package com.solrolor;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.report.GAManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideLocationTrackingManagerFactory implements Factory<LocationTrackingManager> {
  private final SolrolorModule module;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<BusProvider> busProvider;

  public SolrolorModule_ProvideLocationTrackingManagerFactory(SolrolorModule module,
      Provider<GAManager> gaManagerProvider, Provider<BusProvider> busProvider) {
    this.module = module;
    this.gaManagerProvider = gaManagerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public LocationTrackingManager get() {
    // GAManager is resolved before BusProvider, matching the module method's parameter order, and
    // each get() builds a new manager through the module.
    return provideLocationTrackingManager(module, gaManagerProvider.get(), busProvider.get());
  }

  public static SolrolorModule_ProvideLocationTrackingManagerFactory create(SolrolorModule module,
      Provider<GAManager> gaManagerProvider, Provider<BusProvider> busProvider) {
    return new SolrolorModule_ProvideLocationTrackingManagerFactory(module, gaManagerProvider, busProvider);
  }

  public static LocationTrackingManager provideLocationTrackingManager(SolrolorModule instance,
      GAManager gaManager, BusProvider busProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationTrackingManager(gaManager, busProvider));
  }
}
