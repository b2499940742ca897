/*
 * Supplies UserLabelsService by passing an OkHttpClient and a BuildConfigHelper, taken from
 * providers, to ThriftModule.providesUserLabelsService. create() and the constructor store
 * references only. get() resolves the dependencies each time and routes through the static method,
 * which enforces a non-null result.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.UserLabelsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesUserLabelsServiceFactory implements Factory<UserLabelsService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesUserLabelsServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public UserLabelsService get() {
    // The client provider is queried first, then the config helper, and a fresh module call
    // follows on every invocation.
    return providesUserLabelsService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static ThriftModule_ProvidesUserLabelsServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesUserLabelsServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static UserLabelsService providesUserLabelsService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // Throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesUserLabelsService(okHttpClient,
        buildConfigHelper));
  }
}
