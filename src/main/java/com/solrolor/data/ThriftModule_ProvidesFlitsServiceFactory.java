/*
 * Dagger factory for FlirtService, named after the module method providesFlitsService; get()
 * passes provider results to that method, which targets "v2/flirt".
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.FlirtService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Renaming ThriftModule.providesFlitsService would rename this class, because the name comes from
 * the method and not from FlirtService.
 */
public final class ThriftModule_ProvidesFlitsServiceFactory implements Factory<FlirtService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesFlitsServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * Fetches fresh dependencies each time and never stores the returned service.
   */
  @Override
  public FlirtService get() {
    return providesFlitsService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesFlitsServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesFlitsServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  /**
   * Rejects a null FlirtService from the module with a NullPointerException.
   */
  public static FlirtService providesFlitsService(ThriftModule instance, OkHttpClient okHttpClient,
      BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesFlitsService(okHttpClient, buildConfigHelper));
  }
}
