/*
 * Dagger factory for AchievementService: on each get() it fetches an OkHttpClient and a
 * BuildConfigHelper from its providers and calls the module's providesAchievementService, which
 * targets the "v2/achievement" endpoint.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.AchievementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesAchievementServiceFactory implements Factory<AchievementService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesAchievementServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * Nothing is cached: every get() asks both providers again and runs the module method again.
   */
  @Override
  public AchievementService get() {
    return providesAchievementService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesAchievementServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesAchievementServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  public static AchievementService providesAchievementService(
      ThriftModule instance, OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.providesAchievementService(okHttpClient, buildConfigHelper));
  }
}
