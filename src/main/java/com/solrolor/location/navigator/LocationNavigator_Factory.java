/*
 * Builds LocationNavigator instances for Dagger from a LocationDialogFragment and a Settings, each
 * taken from its own provider when get is called.
 */
package com.solrolor.location.navigator;

import com.solrolor.common.Settings;
import com.solrolor.location.ui.LocationDialogFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationNavigator_Factory implements Factory<LocationNavigator> {
  private final Provider<LocationDialogFragment> locationDialogFragmentProvider;

  private final Provider<Settings> settingsProvider;

  public LocationNavigator_Factory(Provider<LocationDialogFragment> locationDialogFragmentProvider,
      Provider<Settings> settingsProvider) {
    this.locationDialogFragmentProvider = locationDialogFragmentProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocationNavigator get() {
    // The fragment provider is queried before the settings provider, and both are queried on every
    // call, so no navigator is cached here.
    return newInstance(locationDialogFragmentProvider.get(), settingsProvider.get());
  }

  public static LocationNavigator_Factory create(
      Provider<LocationDialogFragment> locationDialogFragmentProvider,
      Provider<Settings> settingsProvider) {
    return new LocationNavigator_Factory(locationDialogFragmentProvider, settingsProvider);
  }

  /**
   * Static constructor path for when both dependencies are already at hand, bypassing the
   * providers.
   */
  public static LocationNavigator newInstance(LocationDialogFragment locationDialogFragment,
      Settings settings) {
    return new LocationNavigator(locationDialogFragment, settings);
  }
}
