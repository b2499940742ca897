/*
 * Builds LocationSettings instances for Dagger, constructing each with the Context supplied by the
 * stored provider.
 */
package com.solrolor.location.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSettings_Factory implements Factory<LocationSettings> {
  private final Provider<Context> contextProvider;

  public LocationSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationSettings get() {
    // Each get creates a new LocationSettings; this factory keeps no instance between calls.
    return newInstance(contextProvider.get());
  }

  public static LocationSettings_Factory create(Provider<Context> contextProvider) {
    return new LocationSettings_Factory(contextProvider);
  }

  public static LocationSettings newInstance(Context context) {
    return new LocationSettings(context);
  }
}
