/*
 * Builds the offline matchmaking banner use case from a visibility helper and a string provider
 * via ConnectModule.providesGetOfflineMatchmakingBannerUseCase. Both inputs are types produced by
 * other factories in this package. The result in turn is one of the two inputs of the combined
 * Connect banner factory. Each get() resolves both providers, calls the module once and
 * null-checks the result.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.usecase.banner.GetConnectOfflineMatchmakingBannerUseCase;
import com.solrolor.offlinematchmaking.OfflineMatchmakingVisibilityHelper;
import com.solrolor.provider.OfflineMatchmakingStringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesGetOfflineMatchmakingBannerUseCaseFactory implements Factory<GetConnectOfflineMatchmakingBannerUseCase> {
  private final ConnectModule module;

  private final Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider;

  /**
   * A javax.inject Provider whose get() yields the OfflineMatchmakingStringProvider; the field
   * name lacks the Provider suffix the other fields use.
   */
  private final Provider<OfflineMatchmakingStringProvider> offlineMatchmakingStringProvider;

  public ConnectModule_ProvidesGetOfflineMatchmakingBannerUseCaseFactory(ConnectModule module,
      Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider,
      Provider<OfflineMatchmakingStringProvider> offlineMatchmakingStringProvider) {
    this.module = module;
    this.offlineMatchmakingVisibilityHelperProvider = offlineMatchmakingVisibilityHelperProvider;
    this.offlineMatchmakingStringProvider = offlineMatchmakingStringProvider;
  }

  @Override
  public GetConnectOfflineMatchmakingBannerUseCase get() {
    // The visibility helper is fetched first, then the string provider, and the module receives
    // them in that order.
    return providesGetOfflineMatchmakingBannerUseCase(module, offlineMatchmakingVisibilityHelperProvider.get(), offlineMatchmakingStringProvider.get());
  }

  public static ConnectModule_ProvidesGetOfflineMatchmakingBannerUseCaseFactory create(
      ConnectModule module,
      Provider<OfflineMatchmakingVisibilityHelper> offlineMatchmakingVisibilityHelperProvider,
      Provider<OfflineMatchmakingStringProvider> offlineMatchmakingStringProvider) {
    return new ConnectModule_ProvidesGetOfflineMatchmakingBannerUseCaseFactory(module, offlineMatchmakingVisibilityHelperProvider, offlineMatchmakingStringProvider);
  }

  public static GetConnectOfflineMatchmakingBannerUseCase providesGetOfflineMatchmakingBannerUseCase(
      ConnectModule instance,
      OfflineMatchmakingVisibilityHelper offlineMatchmakingVisibilityHelper,
      OfflineMatchmakingStringProvider offlineMatchmakingStringProvider) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, so callers
    // can rely on a non-null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesGetOfflineMatchmakingBannerUseCase(offlineMatchmakingVisibilityHelper, offlineMatchmakingStringProvider));
  }
}
