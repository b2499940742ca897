/*
 * Supplies a StoreViewModelFactory to Dagger, built by the module from a StoreManager, a
 * StoreUrlCreator, a MetricsReporter and a BusProvider. Construction waits until get(), so the
 * four inputs are looked up only when a view model factory is requested, not when this object is
 * created. Both get() and the static providesStoreViewModelFactory go through the same module
 * method and the same null check.
 */
package com.solrolor.store.di;

import com.solrolor.bus.BusProvider;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;
import com.solrolor.store.StoreUrlCreator;
import com.solrolor.store.StoreViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreModule_ProvidesStoreViewModelFactoryFactory implements Factory<StoreViewModelFactory> {
  private final StoreModule module;

  private final Provider<StoreManager> storeManagerProvider;

  private final Provider<StoreUrlCreator> storeUrlCreatorProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Named busProvider but holds a Provider of BusProvider, so get() yields the BusProvider itself,
   * which becomes the module's bus argument.
   */
  private final Provider<BusProvider> busProvider;

  public StoreModule_ProvidesStoreViewModelFactoryFactory(StoreModule module,
      Provider<StoreManager> storeManagerProvider,
      Provider<StoreUrlCreator> storeUrlCreatorProvider,
      Provider<MetricsReporter> metricsReporterProvider, Provider<BusProvider> busProvider) {
    this.module = module;
    this.storeManagerProvider = storeManagerProvider;
    this.storeUrlCreatorProvider = storeUrlCreatorProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.busProvider = busProvider;
  }

  @Override
  public StoreViewModelFactory get() {
    // Resolves the four providers left to right, then delegates; the module receives the resolved
    // objects, never the providers.
    return providesStoreViewModelFactory(module, storeManagerProvider.get(), storeUrlCreatorProvider.get(), metricsReporterProvider.get(), busProvider.get());
  }

  public static StoreModule_ProvidesStoreViewModelFactoryFactory create(StoreModule module,
      Provider<StoreManager> storeManagerProvider,
      Provider<StoreUrlCreator> storeUrlCreatorProvider,
      Provider<MetricsReporter> metricsReporterProvider, Provider<BusProvider> busProvider) {
    return new StoreModule_ProvidesStoreViewModelFactoryFactory(module, storeManagerProvider, storeUrlCreatorProvider, metricsReporterProvider, busProvider);
  }

  public static StoreViewModelFactory providesStoreViewModelFactory(StoreModule instance,
      StoreManager storeManager, StoreUrlCreator storeUrlCreator, MetricsReporter metricsReporter,
      BusProvider bus) {
    // Throws if the module returns null, so callers of get() never receive a null factory.
    return Preconditions.checkNotNullFromProvides(instance.providesStoreViewModelFactory(storeManager, storeUrlCreator, metricsReporter, bus));
  }
}
