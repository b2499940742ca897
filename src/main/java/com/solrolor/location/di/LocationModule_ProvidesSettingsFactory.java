/*
 * Supplies Settings to Dagger by passing a Context from its provider to the held LocationModule's
 * providesSettings method.
 */
package com.solrolor.location.di;

import android.content.Context;

import com.solrolor.common.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesSettingsFactory implements Factory<Settings> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvidesSettingsFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Settings get() {
    // No caching happens in this factory; each get calls the module method with a freshly fetched
    // Context.
    return providesSettings(module, contextProvider.get());
  }

  public static LocationModule_ProvidesSettingsFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvidesSettingsFactory(module, contextProvider);
  }

  public static Settings providesSettings(LocationModule instance, Context context) {
    // checkNotNullFromProvides turns a null Settings into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSettings(context));
  }
}
