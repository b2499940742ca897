/*
 * Supplies LocationViewModel to Dagger: on each get it takes a LocationViewModelFactory from its
 * provider and hands it, with the held LocationModule, to the static providesLocationViewModel,
 * which calls the module method and rejects a null result.
 */
package com.solrolor.location.di;

import com.solrolor.location.viewmodel.LocationViewModel;
import com.solrolor.location.viewmodel.LocationViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesLocationViewModelFactory implements Factory<LocationViewModel> {
  private final LocationModule module;

  private final Provider<LocationViewModelFactory> locationViewModelFactoryProvider;

  public LocationModule_ProvidesLocationViewModelFactory(LocationModule module,
      Provider<LocationViewModelFactory> locationViewModelFactoryProvider) {
    this.module = module;
    this.locationViewModelFactoryProvider = locationViewModelFactoryProvider;
  }

  @Override
  public LocationViewModel get() {
    return providesLocationViewModel(module, locationViewModelFactoryProvider.get());
  }

  public static LocationModule_ProvidesLocationViewModelFactory create(LocationModule module,
      Provider<LocationViewModelFactory> locationViewModelFactoryProvider) {
    return new LocationModule_ProvidesLocationViewModelFactory(module, locationViewModelFactoryProvider);
  }

  /**
   * Callers that already hold a LocationViewModelFactory can build the view model here without a
   * Provider.
   */
  public static LocationViewModel providesLocationViewModel(LocationModule instance,
      LocationViewModelFactory locationViewModelFactory) {
    // A null result from the module becomes a NullPointerException here rather than a null
    // binding.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationViewModel(locationViewModelFactory));
  }
}
