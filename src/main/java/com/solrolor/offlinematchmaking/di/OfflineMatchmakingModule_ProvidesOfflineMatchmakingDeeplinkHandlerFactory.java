/*
 * Supplies an OfflineMatchmakingDeeplinkHandler by delegating to the module instance it holds. The
 * constructor and create only store the module. The handler is built only when get or the static
 * method runs.
 */
package com.solrolor.offlinematchmaking.di;

import com.solrolor.offlinematchmaking.OfflineMatchmakingDeeplinkHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineMatchmakingModule_ProvidesOfflineMatchmakingDeeplinkHandlerFactory implements Factory<OfflineMatchmakingDeeplinkHandler> {
  private final OfflineMatchmakingModule module;

  public OfflineMatchmakingModule_ProvidesOfflineMatchmakingDeeplinkHandlerFactory(
      OfflineMatchmakingModule module) {
    this.module = module;
  }

  @Override
  public OfflineMatchmakingDeeplinkHandler get() {
    // Each call asks the module again, since this class keeps no handler between calls.
    return providesOfflineMatchmakingDeeplinkHandler(module);
  }

  public static OfflineMatchmakingModule_ProvidesOfflineMatchmakingDeeplinkHandlerFactory create(
      OfflineMatchmakingModule module) {
    return new OfflineMatchmakingModule_ProvidesOfflineMatchmakingDeeplinkHandlerFactory(module);
  }

  public static OfflineMatchmakingDeeplinkHandler providesOfflineMatchmakingDeeplinkHandler(
      OfflineMatchmakingModule instance) {
    // A null from the module raises NullPointerException here, so callers never receive a null
    // handler.
    return Preconditions.checkNotNullFromProvides(
        instance.providesOfflineMatchmakingDeeplinkHandler());
  }
}
