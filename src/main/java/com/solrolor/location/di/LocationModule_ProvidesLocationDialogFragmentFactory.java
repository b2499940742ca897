/*
 * Supplies LocationDialogFragment to Dagger by delegating to the providesLocationDialogFragment
 * method of the LocationModule instance held from construction.
 */
package com.solrolor.location.di;

import com.solrolor.location.ui.LocationDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvidesLocationDialogFragmentFactory implements Factory<LocationDialogFragment> {
  private final LocationModule module;

  public LocationModule_ProvidesLocationDialogFragmentFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationDialogFragment get() {
    return providesLocationDialogFragment(module);
  }

  public static LocationModule_ProvidesLocationDialogFragmentFactory create(LocationModule module) {
    return new LocationModule_ProvidesLocationDialogFragmentFactory(module);
  }

  public static LocationDialogFragment providesLocationDialogFragment(LocationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null fragment never reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesLocationDialogFragment());
  }
}
