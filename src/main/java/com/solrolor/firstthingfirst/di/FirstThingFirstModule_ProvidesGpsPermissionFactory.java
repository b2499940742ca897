/*
 * Supplies GpsPermission through Dagger's Factory with no dependencies of its own, for use by the
 * view-model-factory factory.
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.firstthingfirst.permission.GpsPermission;

import dagger.internal.Factory;

public final class FirstThingFirstModule_ProvidesGpsPermissionFactory implements Factory<GpsPermission> {
  public FirstThingFirstModule_ProvidesGpsPermissionFactory(FirstThingFirstModule module) {
  }

  /**
   * Delegates each call to the static providesGpsPermission method and caches nothing.
   */
  @Override
  public GpsPermission get() {
    return providesGpsPermission(null);
  }

  public static FirstThingFirstModule_ProvidesGpsPermissionFactory create(
      FirstThingFirstModule module) {
    return new FirstThingFirstModule_ProvidesGpsPermissionFactory(module);
  }

  public static GpsPermission providesGpsPermission(FirstThingFirstModule instance) {
    throw null;
  }
}
