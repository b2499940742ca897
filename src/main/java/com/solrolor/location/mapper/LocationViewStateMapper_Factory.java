/*
 * Builds LocationViewStateMapper instances for Dagger, constructing each one with a
 * LocationTextProvider taken from the stored provider.
 */
package com.solrolor.location.mapper;

import com.solrolor.location.provider.LocationTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewStateMapper_Factory implements Factory<LocationViewStateMapper> {
  private final Provider<LocationTextProvider> locationTextProvider;

  public LocationViewStateMapper_Factory(Provider<LocationTextProvider> locationTextProvider) {
    this.locationTextProvider = locationTextProvider;
  }

  @Override
  public LocationViewStateMapper get() {
    // The text provider is requested on every get, so mapper instances share it only if that
    // binding is scoped.
    return newInstance(locationTextProvider.get());
  }

  public static LocationViewStateMapper_Factory create(
      Provider<LocationTextProvider> locationTextProvider) {
    return new LocationViewStateMapper_Factory(locationTextProvider);
  }

  /**
   * Direct constructor call for callers already holding a LocationTextProvider.
   */
  public static LocationViewStateMapper newInstance(LocationTextProvider locationTextProvider) {
    return new LocationViewStateMapper(locationTextProvider);
  }
}
