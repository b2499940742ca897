/*
 * Dagger factory for CardService; get() passes fresh dependencies from its providers to
 * ThriftModule.providesCardService, which binds the client to "/v2/card".
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.CardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesCardServiceFactory implements Factory<CardService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesCardServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * Both dependencies come from providers, so whatever the OkHttpClient provider returns decides
   * whether clients are shared between calls.
   */
  @Override
  public CardService get() {
    return providesCardService(module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesCardServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesCardServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  /**
   * Throws a NullPointerException rather than returning null if the module method yields null.
   */
  public static CardService providesCardService(ThriftModule instance, OkHttpClient okHttpClient,
      BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesCardService(okHttpClient, buildConfigHelper));
  }
}
