/*
 * Supplies BoostService to Dagger by forwarding each get() to ThriftModule.providesBoostService,
 * which points the client at "/v2/boost".
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.BoostService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesBoostServiceFactory implements Factory<BoostService> {
  /**
   * A module instance is required because providesBoostService is an instance method, not a static
   * one.
   */
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesBoostServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public BoostService get() {
    return providesBoostService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesBoostServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesBoostServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  public static BoostService providesBoostService(ThriftModule instance, OkHttpClient okHttpClient,
      BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesBoostService(okHttpClient, buildConfigHelper));
  }
}
