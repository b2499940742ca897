/*
 * Builds LocationTextProvider instances for Dagger, each constructed with the Context read from
 * the stored provider at get time.
 */
package com.solrolor.location.provider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationTextProvider_Factory implements Factory<LocationTextProvider> {
  private final Provider<Context> contextProvider;

  public LocationTextProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationTextProvider get() {
    // Each call constructs a new LocationTextProvider, since this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static LocationTextProvider_Factory create(Provider<Context> contextProvider) {
    return new LocationTextProvider_Factory(contextProvider);
  }

  public static LocationTextProvider newInstance(Context context) {
    return new LocationTextProvider(context);
  }
}
