/*
 * Creates a RefreshConnectBannerUseCase from the offline matchmaking and NPS visibility helpers
 * through ConnectModule.providesRefreshBannerUseCase. It takes the same visibility helper type as
 * the offline matchmaking banner factory. Each get() fetches both helpers from their providers,
 * calls the module once and null-checks the result.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.usecase.banner.RefreshConnectBannerUseCase;
import com.solrolor.nps.NPSVisibilityHelper;
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesRefreshBannerUseCaseFactory implements Factory<RefreshConnectBannerUseCase> {
  private final ConnectModule module;

  private final Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider;

  private final Provider<NPSVisibilityHelper> npsVisibilityHelperProvider;

  public ConnectModule_ProvidesRefreshBannerUseCaseFactory(ConnectModule module,
      Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider,
      Provider<NPSVisibilityHelper> npsVisibilityHelperProvider) {
    this.module = module;
    this.offlineMatchmakingVisibilityHelperProvider = offlineMatchmakingVisibilityHelperProvider;
    this.npsVisibilityHelperProvider = npsVisibilityHelperProvider;
  }

  @Override
  public RefreshConnectBannerUseCase get() {
    // The offline matchmaking helper is requested before the NPS helper, matching the module's
    // parameter order.
    return providesRefreshBannerUseCase(module, offlineMatchmakingVisibilityHelperProvider.get(), npsVisibilityHelperProvider.get());
  }

  public static ConnectModule_ProvidesRefreshBannerUseCaseFactory create(ConnectModule module,
      Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider,
      Provider<NPSVisibilityHelper> npsVisibilityHelperProvider) {
    return new ConnectModule_ProvidesRefreshBannerUseCaseFactory(module, offlineMatchmakingVisibilityHelperProvider, npsVisibilityHelperProvider);
  }

  public static RefreshConnectBannerUseCase providesRefreshBannerUseCase(ConnectModule instance,
      OfflineMatchmakingVisibilityHelper offlineMatchmakingVisibilityHelper,
      NPSVisibilityHelper npsVisibilityHelper) {
    // A null use case from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshBannerUseCase(offlineMatchmakingVisibilityHelper, npsVisibilityHelper));
  }
}
