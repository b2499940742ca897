/*
 * Creates UserService for injection by handing an OkHttpClient and a BuildConfigHelper from two
 * providers to ThriftModule.providesUserService. Lookups happen only when get() runs, and both
 * get() and the static helper end in the same non-null check.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesUserServiceFactory implements Factory<UserService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesUserServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public UserService get() {
    // Resolves both providers on every call; no service instance is retained here.
    return providesUserService(module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesUserServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesUserServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the client and config helper;
   * a null from the module raises a NullPointerException.
   */
  public static UserService providesUserService(ThriftModule instance, OkHttpClient okHttpClient,
      BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserService(okHttpClient,
        buildConfigHelper));
  }
}
