/*
 * Builds an UpdatePermissionSettingsUseCase whose only dependency is a LocationNavigator. get()
 * resolves the navigator from its provider each time and hands it to newInstance.
 */
package com.solrolor.location.usecase;

import com.solrolor.location.navigator.LocationNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePermissionSettingsUseCase_Factory implements Factory<UpdatePermissionSettingsUseCase> {
  private final Provider<LocationNavigator> locationNavigatorProvider;

  public UpdatePermissionSettingsUseCase_Factory(
      Provider<LocationNavigator> locationNavigatorProvider) {
    this.locationNavigatorProvider = locationNavigatorProvider;
  }

  @Override
  public UpdatePermissionSettingsUseCase get() {
    // A new use case comes out of every call; only the navigator may be shared, depending on its
    // provider.
    return newInstance(locationNavigatorProvider.get());
  }

  public static UpdatePermissionSettingsUseCase_Factory create(
      Provider<LocationNavigator> locationNavigatorProvider) {
    return new UpdatePermissionSettingsUseCase_Factory(locationNavigatorProvider);
  }

  public static UpdatePermissionSettingsUseCase newInstance(
      LocationNavigator locationNavigator) {
    return new UpdatePermissionSettingsUseCase(locationNavigator);
  }
}
