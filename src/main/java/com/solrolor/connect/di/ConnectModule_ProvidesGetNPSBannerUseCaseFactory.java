/*
 * Creates a GetNPSBannerUseCase from a Context and an NPSVisibilityHelper through
 * ConnectModule.providesGetNPSBannerUseCase, resolving both providers on each get(). The combined
 * banner factory in this package takes a GetNPSBannerUseCase as one of its two inputs.
 */
package com.solrolor.connect.di;

import android.content.Context;

import com.solrolor.connect.usecase.banner.GetNPSBannerUseCase;
import com.solrolor.nps.NPSVisibilityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesGetNPSBannerUseCaseFactory implements Factory<GetNPSBannerUseCase> {
  private final ConnectModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NPSVisibilityHelper> npsVisibilityHelperProvider;

  public ConnectModule_ProvidesGetNPSBannerUseCaseFactory(ConnectModule module,
      Provider<Context> contextProvider, Provider<NPSVisibilityHelper> npsVisibilityHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.npsVisibilityHelperProvider = npsVisibilityHelperProvider;
  }

  @Override
  public GetNPSBannerUseCase get() {
    // Context is fetched before the visibility helper, and both are looked up again on every call.
    return providesGetNPSBannerUseCase(module, contextProvider.get(), npsVisibilityHelperProvider.get());
  }

  public static ConnectModule_ProvidesGetNPSBannerUseCaseFactory create(ConnectModule module,
      Provider<Context> contextProvider,
      Provider<NPSVisibilityHelper> npsVisibilityHelperProvider) {
    return new ConnectModule_ProvidesGetNPSBannerUseCaseFactory(module, contextProvider, npsVisibilityHelperProvider);
  }

  public static GetNPSBannerUseCase providesGetNPSBannerUseCase(ConnectModule instance,
      Context context, NPSVisibilityHelper npsVisibilityHelper) {
    // A null from the module surfaces as NullPointerException rather than a null use case.
    return Preconditions.checkNotNullFromProvides(instance.providesGetNPSBannerUseCase(context, npsVisibilityHelper));
  }
}
