/*
 * Dagger factory for DailyPickService that delegates to ThriftModule.providesDailyPickService,
 * producing a client for "/v2/dailypick" on each get().
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.DailyPickService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesDailyPickServiceFactory implements Factory<DailyPickService> {
  private final ThriftModule module;

  /**
   * Asked once per get() and never in the constructor.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesDailyPickServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public DailyPickService get() {
    return providesDailyPickService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  /**
   * Static creation helper that mirrors the constructor; it takes providers rather than values, so
   * dependencies are resolved lazily in get().
   */
  public static ThriftModule_ProvidesDailyPickServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesDailyPickServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  public static DailyPickService providesDailyPickService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesDailyPickService(okHttpClient, buildConfigHelper));
  }
}
