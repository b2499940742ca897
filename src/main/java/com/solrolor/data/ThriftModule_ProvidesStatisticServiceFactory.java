/*
 * Provides StatisticService through Dagger's Factory contract, forwarding an OkHttpClient and a
 * BuildConfigHelper from two providers to ThriftModule.providesStatisticService. Dependency lookup
 * waits until get(), and every service returned, by get() or by the static method, has passed a
 * non-null check.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.StatisticService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesStatisticServiceFactory implements Factory<StatisticService> {
  /**
   * The module whose providesStatisticService method actually builds the service.
   */
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesStatisticServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public StatisticService get() {
    // No caching: each call resolves both dependencies and asks the module again.
    return providesStatisticService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesStatisticServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesStatisticServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static StatisticService providesStatisticService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesStatisticService(okHttpClient,
        buildConfigHelper));
  }
}
