/*
 * Adapts ThriftModule.providesBillingService to Dagger's Factory interface for BillingService, the
 * client bound to the "v2/billing" path.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.BillingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesBillingServiceFactory implements Factory<BillingService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  /**
   * The constructor only stores its arguments; the providers are not called until get(), so
   * building the factory creates no HTTP client.
   */
  public ThriftModule_ProvidesBillingServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public BillingService get() {
    return providesBillingService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesBillingServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesBillingServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  /**
   * Static form of the binding that takes ready dependencies instead of providers; it still
   * rejects a null result from the module with a NullPointerException.
   */
  public static BillingService providesBillingService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesBillingService(okHttpClient, buildConfigHelper));
  }
}
