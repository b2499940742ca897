/*
 * Supplies FirstThingFirstViewModelFactory from four dependencies: location settings, notification
 * settings, GPS permission and the dialog helper. Each of these four types has its own factory in
 * this package, so resolving this one also resolves the others through their providers. The
 * constructor and create store only the four providers, and get() passes their current values to
 * the static providesFirstThingFirstViewModelFactory method.
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.firstthingfirst.FirstThingFirstDialogHelper;
import com.solrolor.firstthingfirst.permission.GpsPermission;
import com.solrolor.firstthingfirst.settings.LocationSettings;
import com.solrolor.firstthingfirst.settings.NotificationsSettings;
import com.solrolor.firstthingfirst.viewmodel.FirstThingFirstViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactoryFactory implements Factory<FirstThingFirstViewModelFactory> {
  /**
   * These four providers are final and set once, and they are queried only inside get().
   */
  private final Provider<LocationSettings> locationSettingsProvider;

  private final Provider<NotificationsSettings> notificationsSettingsProvider;

  private final Provider<GpsPermission> gpsPermissionProvider;

  private final Provider<FirstThingFirstDialogHelper> firstThingFirstDialogHelperProvider;

  public FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactoryFactory(
      FirstThingFirstModule module, Provider<LocationSettings> locationSettingsProvider,
      Provider<NotificationsSettings> notificationsSettingsProvider,
      Provider<GpsPermission> gpsPermissionProvider,
      Provider<FirstThingFirstDialogHelper> firstThingFirstDialogHelperProvider) {
    this.locationSettingsProvider = locationSettingsProvider;
    this.notificationsSettingsProvider = notificationsSettingsProvider;
    this.gpsPermissionProvider = gpsPermissionProvider;
    this.firstThingFirstDialogHelperProvider = firstThingFirstDialogHelperProvider;
  }

  /**
   * The providers are called in the order location, notifications, GPS permission, dialog helper;
   * if an earlier one throws, the later ones are never queried.
   */
  @Override
  public FirstThingFirstViewModelFactory get() {
    return providesFirstThingFirstViewModelFactory(null, locationSettingsProvider.get(), notificationsSettingsProvider.get(), gpsPermissionProvider.get(), firstThingFirstDialogHelperProvider.get());
  }

  /**
   * Static entry point that takes the same arguments as the constructor, in the same order, for
   * code that wires the graph.
   */
  public static FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactoryFactory create(
      FirstThingFirstModule module, Provider<LocationSettings> locationSettingsProvider,
      Provider<NotificationsSettings> notificationsSettingsProvider,
      Provider<GpsPermission> gpsPermissionProvider,
      Provider<FirstThingFirstDialogHelper> firstThingFirstDialogHelperProvider) {
    return new FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactoryFactory(module, locationSettingsProvider, notificationsSettingsProvider, gpsPermissionProvider, firstThingFirstDialogHelperProvider);
  }

  public static FirstThingFirstViewModelFactory providesFirstThingFirstViewModelFactory(
      FirstThingFirstModule instance, LocationSettings locationSettings,
      NotificationsSettings notificationsSettings, GpsPermission gpsPermission,
      FirstThingFirstDialogHelper firstThingFirstDialogHelper) {
    throw null;
  }
}
