/*
 * Builds LocationStateReducer instances for Dagger from three dependencies: the
 * LocationDialogFragment, a PermissionManager and LocationSettings. Each get pulls one value from
 * each provider in that order and passes them to the constructor through newInstance; create wraps
 * the three providers into a factory.
 */
package com.solrolor.location.reducer;

import com.solrolor.location.settings.LocationSettings;
import com.solrolor.location.ui.LocationDialogFragment;
import com.solrolor.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationStateReducer_Factory implements Factory<LocationStateReducer> {
  /**
   * Providers are held rather than values, so nothing is fetched until get runs.
   */
  private final Provider<LocationDialogFragment> locationDialogFragmentProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<LocationSettings> locationSettingsProvider;

  public LocationStateReducer_Factory(
      Provider<LocationDialogFragment> locationDialogFragmentProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationSettings> locationSettingsProvider) {
    this.locationDialogFragmentProvider = locationDialogFragmentProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.locationSettingsProvider = locationSettingsProvider;
  }

  @Override
  public LocationStateReducer get() {
    // Argument order must match the LocationStateReducer constructor: fragment, permission
    // manager, settings.
    return newInstance(locationDialogFragmentProvider.get(), permissionManagerProvider.get(), locationSettingsProvider.get());
  }

  public static LocationStateReducer_Factory create(
      Provider<LocationDialogFragment> locationDialogFragmentProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<LocationSettings> locationSettingsProvider) {
    return new LocationStateReducer_Factory(locationDialogFragmentProvider, permissionManagerProvider, locationSettingsProvider);
  }

  /**
   * Usable without Dagger when the three dependencies already exist.
   */
  public static LocationStateReducer newInstance(LocationDialogFragment locationDialogFragment,
      PermissionManager permissionManager, LocationSettings locationSettings) {
    return new LocationStateReducer(locationDialogFragment, permissionManager, locationSettings);
  }
}
