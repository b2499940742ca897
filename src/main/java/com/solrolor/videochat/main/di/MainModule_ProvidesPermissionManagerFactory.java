/*
 * Supplies a PermissionManager on each get() by fetching a Context from its provider and passing
 * it to MainModule's providesPermissionManager. The result is checked for null before it is
 * returned, so a missing manager fails during injection.
 */
package com.solrolor.videochat.main.di;

import android.content.Context;

import com.solrolor.permission.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesPermissionManagerFactory implements Factory<PermissionManager> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvidesPermissionManagerFactory(MainModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    // The context is resolved from its provider on every call, not stored once.
    return providesPermissionManager(module, contextProvider.get());
  }

  public static MainModule_ProvidesPermissionManagerFactory create(MainModule module,
      Provider<Context> contextProvider) {
    return new MainModule_ProvidesPermissionManagerFactory(module, contextProvider);
  }

  /**
   * A static entry point for callers that already hold both a context and the module.
   */
  public static PermissionManager providesPermissionManager(MainModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPermissionManager(context));
  }
}
