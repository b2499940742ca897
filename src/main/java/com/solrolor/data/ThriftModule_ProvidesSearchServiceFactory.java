/*
 * Builds SearchService instances by delegating to ThriftModule.providesSearchService with an
 * OkHttpClient and a BuildConfigHelper pulled from providers at call time. The instance path (get)
 * and the static path (providesSearchService) end in the same non-null check, so callers of either
 * never see a null service.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesSearchServiceFactory implements Factory<SearchService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesSearchServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public SearchService get() {
    // Left-to-right argument evaluation gets the client before the config helper on every call.
    return providesSearchService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  /**
   * Static shorthand for the constructor; it stores references and resolves nothing.
   */
  public static ThriftModule_ProvidesSearchServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesSearchServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static SearchService providesSearchService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesSearchService(okHttpClient,
        buildConfigHelper));
  }
}
