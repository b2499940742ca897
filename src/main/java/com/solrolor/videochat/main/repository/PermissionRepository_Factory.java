/*
 * Creates PermissionRepository objects for Dagger. get reads a PermissionManager from the provider
 * and passes it to newInstance.
 */
package com.solrolor.videochat.main.repository;

import com.solrolor.permission.PermissionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionRepository_Factory implements Factory<PermissionRepository> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public PermissionRepository_Factory(Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  @Override
  public PermissionRepository get() {
    // Returns a new repository on each call. Consumers such as the event-handler factories receive
    // whatever their own PermissionRepository provider yields.
    return newInstance(permissionManagerProvider.get());
  }

  public static PermissionRepository_Factory create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new PermissionRepository_Factory(permissionManagerProvider);
  }

  public static PermissionRepository newInstance(PermissionManager permissionManager) {
    return new PermissionRepository(permissionManager);
  }
}
