/*
 * Supplies PermissionManager to Dagger by passing the Context from its provider to the held
 * LocationModule's providesPermissionManager method.
 */
package com.solrolor.location.di;

import android.content.Context;

import com.solrolor.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvidesPermissionManagerFactory implements Factory<PermissionManager> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvidesPermissionManagerFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    // The Context is read from the provider on every get, so each call invokes the module method
    // again; no instance is cached here.
    return providesPermissionManager(module, contextProvider.get());
  }

  public static LocationModule_ProvidesPermissionManagerFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvidesPermissionManagerFactory(module, contextProvider);
  }

  public static PermissionManager providesPermissionManager(LocationModule instance,
      Context context) {
    // Null from the module method causes a NullPointerException instead of a null
    // PermissionManager.
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionManager(context));
  }
}
