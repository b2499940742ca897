/*
 * Builds a LocationPopupShownUseCase around LocationSettings, which is resolved from its provider
 * on each get() call.
 */
package com.solrolor.location.usecase;

import com.solrolor.location.settings.LocationSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPopupShownUseCase_Factory implements Factory<LocationPopupShownUseCase> {
  private final Provider<LocationSettings> locationSettingsProvider;

  public LocationPopupShownUseCase_Factory(Provider<LocationSettings> locationSettingsProvider) {
    this.locationSettingsProvider = locationSettingsProvider;
  }

  @Override
  public LocationPopupShownUseCase get() {
    // Every call builds a new use case, even when the provider returns the same settings object.
    return newInstance(locationSettingsProvider.get());
  }

  public static LocationPopupShownUseCase_Factory create(
      Provider<LocationSettings> locationSettingsProvider) {
    return new LocationPopupShownUseCase_Factory(locationSettingsProvider);
  }

  public static LocationPopupShownUseCase newInstance(LocationSettings locationSettings) {
    return new LocationPopupShownUseCase(locationSettings);
  }
}
