/*
 * Dagger factory for RewardService whose name follows the module method providesClaimsService
 * rather than the returned type; the client it yields talks to "/v2/reward".
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.RewardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements Factory<RewardService>, so Dagger uses it wherever RewardService is requested; the
 * Claims name plays no part in that binding.
 */
public final class ThriftModule_ProvidesClaimsServiceFactory implements Factory<RewardService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesClaimsServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * Each call runs the module method again, so this factory never reuses a RewardService across
   * calls.
   */
  @Override
  public RewardService get() {
    return providesClaimsService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesClaimsServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesClaimsServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  /**
   * Static entry point for the same binding, with a null check on the module's result.
   */
  public static RewardService providesClaimsService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesClaimsService(okHttpClient, buildConfigHelper));
  }
}
