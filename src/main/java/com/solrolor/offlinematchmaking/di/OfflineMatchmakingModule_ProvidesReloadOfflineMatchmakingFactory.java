/*
 * Supplies the ReloadOfflineMatchmakingVisibilityUseCase, which the module builds around a single
 * OfflineMatchmakingVisibilityHelper. The helper is held as a Provider and resolved every time get
 * runs, so each use case request makes a new helper request. Whether that yields a new helper
 * depends on how the Provider caches.
 */
package com.solrolor.offlinematchmaking.di;

import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper;
import com.solrolor.offlinematchmaking.usecase.ReloadOfflineMatchmakingVisibilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineMatchmakingModule_ProvidesReloadOfflineMatchmakingFactory implements Factory<ReloadOfflineMatchmakingVisibilityUseCase> {
  private final OfflineMatchmakingModule module;

  /**
   * When this is the visibility helper factory, resolving it also resolves a Context, both
   * managers and the settings through that factory's own Providers.
   */
  private final Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider;

  public OfflineMatchmakingModule_ProvidesReloadOfflineMatchmakingFactory(
      OfflineMatchmakingModule module,
      Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider) {
    this.module = module;
    this.offlineMatchmakingVisibilityHelperProvider = offlineMatchmakingVisibilityHelperProvider;
  }

  @Override
  public ReloadOfflineMatchmakingVisibilityUseCase get() {
    // The helper is looked up before the module is called, so a failure in that lookup leaves the
    // module untouched.
    return providesReloadOfflineMatchmaking(module, offlineMatchmakingVisibilityHelperProvider.get());
  }

  public static OfflineMatchmakingModule_ProvidesReloadOfflineMatchmakingFactory create(
      OfflineMatchmakingModule module,
      Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider) {
    return new OfflineMatchmakingModule_ProvidesReloadOfflineMatchmakingFactory(module, offlineMatchmakingVisibilityHelperProvider);
  }

  public static ReloadOfflineMatchmakingVisibilityUseCase providesReloadOfflineMatchmaking(
      OfflineMatchmakingModule instance,
      OfflineMatchmakingVisibilityHelper offlineMatchmakingVisibilityHelper) {
    // A null use case from the module fails here with NullPointerException rather than reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesReloadOfflineMatchmaking(offlineMatchmakingVisibilityHelper));
  }
}
