/*
 * Builds an EnableLocationPermissionUseCase from four dependencies: a dialog fragment, a
 * permission manager, a navigator and location settings. The factory keeps one Provider per
 * dependency, and get() resolves all four and passes them to newInstance. create wraps ready
 * providers in a factory, while newInstance builds the use case from values that are already
 * resolved.
 */
package com.solrolor.location.usecase;

import com.solrolor.location.navigator.LocationNavigator;
import com.solrolor.location.settings.LocationSettings;
import com.solrolor.location.ui.LocationDialogFragment;
import com.solrolor.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableLocationPermissionUseCase_Factory implements Factory<EnableLocationPermissionUseCase> {
  /**
   * Queried again on every get() call, so whether the use case receives a shared fragment depends
   * on how this provider is scoped.
   */
  private final Provider<LocationDialogFragment> locationDialogFragmentProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<LocationNavigator> locationNavigatorProvider;

  private final Provider<LocationSettings> locationSettingsProvider;

  public EnableLocationPermissionUseCase_Factory(
      Provider<LocationDialogFragment> locationDialogFragmentProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationNavigator> locationNavigatorProvider,
      Provider<LocationSettings> locationSettingsProvider) {
    this.locationDialogFragmentProvider = locationDialogFragmentProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationNavigatorProvider = locationNavigatorProvider;
    this.locationSettingsProvider = locationSettingsProvider;
  }

  @Override
  public EnableLocationPermissionUseCase get() {
    // Each provider is queried once per call, in the order of the use-case constructor's
    // parameters, and every call builds a new use case.
    return newInstance(locationDialogFragmentProvider.get(), permissionManagerProvider.get(), locationNavigatorProvider.get(), locationSettingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public static EnableLocationPermissionUseCase_Factory create(
      Provider<LocationDialogFragment> locationDialogFragmentProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationNavigator> locationNavigatorProvider,
      Provider<LocationSettings> locationSettingsProvider) {
    return new EnableLocationPermissionUseCase_Factory(locationDialogFragmentProvider, permissionManagerProvider, locationNavigatorProvider, locationSettingsProvider);
  }

  /**
   * Builds the use case without any providers, for callers that already hold the four objects.
   */
  public static EnableLocationPermissionUseCase newInstance(
      LocationDialogFragment locationDialogFragment, PermissionManager permissionManager,
      LocationNavigator locationNavigator, LocationSettings locationSettings) {
    return new EnableLocationPermissionUseCase(locationDialogFragment, permissionManager, locationNavigator, locationSettings);
  }
}
