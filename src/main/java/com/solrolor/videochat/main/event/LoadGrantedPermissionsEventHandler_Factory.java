/*
 * Builds LoadGrantedPermissionsEventHandler objects for Dagger. get pulls a PermissionRepository
 * from the stored provider and passes it to newInstance, which calls the handler's constructor.
 */
package com.solrolor.videochat.main.event;

import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGrantedPermissionsEventHandler_Factory implements Factory<LoadGrantedPermissionsEventHandler> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  public LoadGrantedPermissionsEventHandler_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
  }

  @Override
  public LoadGrantedPermissionsEventHandler get() {
    // The provider is asked on every call, so its binding decides whether the repository is shared
    // or new. Each call still returns a new handler.
    return newInstance(permissionRepositoryProvider.get());
  }

  public static LoadGrantedPermissionsEventHandler_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider) {
    return new LoadGrantedPermissionsEventHandler_Factory(permissionRepositoryProvider);
  }

  public static LoadGrantedPermissionsEventHandler newInstance(
      PermissionRepository permissionRepository) {
    return new LoadGrantedPermissionsEventHandler(permissionRepository);
  }
}
