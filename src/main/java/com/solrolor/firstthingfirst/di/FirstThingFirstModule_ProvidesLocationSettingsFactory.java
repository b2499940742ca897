/*
 * Supplies LocationSettings from a LocationTrackingManager provider, and LocationSettings is the
 * type that the reporter and view-model-factory factories both request. The provider is stored at
 * construction and queried only in get().
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.firstthingfirst.settings.LocationSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstThingFirstModule_ProvidesLocationSettingsFactory implements Factory<LocationSettings> {
  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  public FirstThingFirstModule_ProvidesLocationSettingsFactory(FirstThingFirstModule module,
      Provider<LocationTrackingManager> locationTrackingManagerProvider) {
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
  }

  /**
   * Asks for the tracking manager on every call and passes it to the static
   * providesLocationSettings method, so this factory never holds a manager between calls.
   */
  @Override
  public LocationSettings get() {
    return providesLocationSettings(null, locationTrackingManagerProvider.get());
  }

  public static FirstThingFirstModule_ProvidesLocationSettingsFactory create(
      FirstThingFirstModule module, Provider<LocationTrackingManager> locationTrackingManagerProvider) {
    return new FirstThingFirstModule_ProvidesLocationSettingsFactory(module, locationTrackingManagerProvider);
  }

  public static LocationSettings providesLocationSettings(FirstThingFirstModule instance,
      LocationTrackingManager locationTrackingManager) {
    throw null;
  }
}
