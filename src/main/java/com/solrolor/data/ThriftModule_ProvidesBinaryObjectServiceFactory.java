/*
 * Dagger factory that produces BinaryObjectService clients through
 * ThriftModule.providesBinaryObjectService, whose endpoint "/v2/blob" loses its leading slash when
 * it is joined to the API URL.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.BinaryObjectService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesBinaryObjectServiceFactory implements Factory<BinaryObjectService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesBinaryObjectServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so on each call the OkHttpClient provider is asked
   * before the BuildConfigHelper provider.
   */
  @Override
  public BinaryObjectService get() {
    return providesBinaryObjectService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same module and providers; it adds no checks, so
   * a null module only fails later, when get() calls the module method on it.
   */
  public static ThriftModule_ProvidesBinaryObjectServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesBinaryObjectServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  public static BinaryObjectService providesBinaryObjectService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesBinaryObjectService(okHttpClient, buildConfigHelper));
  }
}
