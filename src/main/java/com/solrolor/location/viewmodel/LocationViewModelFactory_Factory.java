/*
 * Builds the LocationViewModelFactory from a state reducer, a view-state mapper and three location
 * use cases. The use-case factories in this package build those three objects, and their providers
 * can feed this factory. get() resolves all five providers and passes the results to newInstance
 * in constructor order. create builds the factory from existing providers, and newInstance takes
 * resolved values for callers that bypass providers.
 */
package com.solrolor.location.viewmodel;

import com.solrolor.location.mapper.LocationViewStateMapper;
import com.solrolor.location.reducer.LocationStateReducer;
import com.solrolor.location.usecase.EnableLocationPermissionUseCase;
import com.solrolor.location.usecase.LocationPopupShownUseCase;
import com.solrolor.location.usecase.UpdatePermissionSettingsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModelFactory_Factory implements Factory<LocationViewModelFactory> {
  /**
   * One provider per constructor argument; the five are kept for the life of this factory and
   * queried on every get().
   */
  private final Provider<LocationStateReducer> locationStateReducerProvider;

  private final Provider<LocationViewStateMapper> locationViewStateMapperProvider;

  private final Provider<LocationPopupShownUseCase> locationPopupShownUseCaseProvider;

  private final Provider<EnableLocationPermissionUseCase> enableLocationPermissionUseCaseProvider;

  private final Provider<UpdatePermissionSettingsUseCase> updatePermissionSettingsUseCaseProvider;

  public LocationViewModelFactory_Factory(
      Provider<LocationStateReducer> locationStateReducerProvider,
      Provider<LocationViewStateMapper> locationViewStateMapperProvider,
      Provider<LocationPopupShownUseCase> locationPopupShownUseCaseProvider,
      Provider<EnableLocationPermissionUseCase> enableLocationPermissionUseCaseProvider,
      Provider<UpdatePermissionSettingsUseCase> updatePermissionSettingsUseCaseProvider) {
    this.locationStateReducerProvider = locationStateReducerProvider;
    this.locationViewStateMapperProvider = locationViewStateMapperProvider;
    this.locationPopupShownUseCaseProvider = locationPopupShownUseCaseProvider;
    this.enableLocationPermissionUseCaseProvider = enableLocationPermissionUseCaseProvider;
    this.updatePermissionSettingsUseCaseProvider = updatePermissionSettingsUseCaseProvider;
  }

  @Override
  public LocationViewModelFactory get() {
    // Argument order must match the LocationViewModelFactory constructor: reducer, mapper,
    // popup-shown, enable-permission, then update-settings use case. Each get() resolves every
    // dependency and builds a new view model factory, so two calls share objects only where their
    // providers return the same instance.
    return newInstance(locationStateReducerProvider.get(), locationViewStateMapperProvider.get(), locationPopupShownUseCaseProvider.get(), enableLocationPermissionUseCaseProvider.get(), updatePermissionSettingsUseCaseProvider.get());
  }

  /**
   * Stores the five providers without resolving any of them, so building the factory has no effect
   * on the use cases or their dependencies.
   */
  public static LocationViewModelFactory_Factory create(
      Provider<LocationStateReducer> locationStateReducerProvider,
      Provider<LocationViewStateMapper> locationViewStateMapperProvider,
      Provider<LocationPopupShownUseCase> locationPopupShownUseCaseProvider,
      Provider<EnableLocationPermissionUseCase> enableLocationPermissionUseCaseProvider,
      Provider<UpdatePermissionSettingsUseCase> updatePermissionSettingsUseCaseProvider) {
    return new LocationViewModelFactory_Factory(locationStateReducerProvider, locationViewStateMapperProvider, locationPopupShownUseCaseProvider, enableLocationPermissionUseCaseProvider, updatePermissionSettingsUseCaseProvider);
  }

  /**
   * Direct constructor call for code that already holds all five resolved objects.
   */
  public static LocationViewModelFactory newInstance(LocationStateReducer locationStateReducer,
      LocationViewStateMapper locationViewStateMapper,
      LocationPopupShownUseCase locationPopupShownUseCase,
      EnableLocationPermissionUseCase enableLocationPermissionUseCase,
      UpdatePermissionSettingsUseCase updatePermissionSettingsUseCase) {
    return new LocationViewModelFactory(locationStateReducer, locationViewStateMapper, locationPopupShownUseCase, enableLocationPermissionUseCase, updatePermissionSettingsUseCase);
  }
}
