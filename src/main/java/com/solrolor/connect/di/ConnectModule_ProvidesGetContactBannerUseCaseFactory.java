/*
 * Assembles the combined GetConnectBannerUseCase from two narrower banner use cases, one for
 * offline matchmaking and one for NPS, by passing both to
 * ConnectModule.providesGetContactBannerUseCase. Both inputs are types that the offline
 * matchmaking and NPS banner factories in this package can build. Nothing is cached: each get()
 * fetches both use cases from their providers and calls the module again.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.usecase.banner.GetConnectBannerUseCase;
import com.solrolor.connect.usecase.banner.GetConnectOfflineMatchmakingBannerUseCase;
import com.solrolor.connect.usecase.banner.GetNPSBannerUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesGetContactBannerUseCaseFactory implements Factory<GetConnectBannerUseCase> {
  private final ConnectModule module;

  /**
   * Yields the offline matchmaking banner use case, which is passed first to the module.
   */
  private final Provider<GetConnectOfflineMatchmakingBannerUseCase> getConnectOfflineMatchmakingBannerUseCaseProvider;

  private final Provider<GetNPSBannerUseCase> getNPSBannerUseCaseProvider;

  public ConnectModule_ProvidesGetContactBannerUseCaseFactory(ConnectModule module,
      Provider<GetConnectOfflineMatchmakingBannerUseCase> getConnectOfflineMatchmakingBannerUseCaseProvider,
      Provider<GetNPSBannerUseCase> getNPSBannerUseCaseProvider) {
    this.module = module;
    this.getConnectOfflineMatchmakingBannerUseCaseProvider = getConnectOfflineMatchmakingBannerUseCaseProvider;
    this.getNPSBannerUseCaseProvider = getNPSBannerUseCaseProvider;
  }

  @Override
  public GetConnectBannerUseCase get() {
    // The offline matchmaking use case is requested before the NPS one, matching the module
    // method's parameter order.
    return providesGetContactBannerUseCase(module, getConnectOfflineMatchmakingBannerUseCaseProvider.get(), getNPSBannerUseCaseProvider.get());
  }

  public static ConnectModule_ProvidesGetContactBannerUseCaseFactory create(ConnectModule module,
      Provider<GetConnectOfflineMatchmakingBannerUseCase> getConnectOfflineMatchmakingBannerUseCaseProvider,
      Provider<GetNPSBannerUseCase> getNPSBannerUseCaseProvider) {
    return new ConnectModule_ProvidesGetContactBannerUseCaseFactory(module, getConnectOfflineMatchmakingBannerUseCaseProvider, getNPSBannerUseCaseProvider);
  }

  public static GetConnectBannerUseCase providesGetContactBannerUseCase(ConnectModule instance,
      GetConnectOfflineMatchmakingBannerUseCase getConnectOfflineMatchmakingBannerUseCase,
      GetNPSBannerUseCase getNPSBannerUseCase) {
    // A null combined use case from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetContactBannerUseCase(getConnectOfflineMatchmakingBannerUseCase, getNPSBannerUseCase));
  }
}
