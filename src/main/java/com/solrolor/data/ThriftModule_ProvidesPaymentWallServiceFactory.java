/*
 * Supplies a PaymentWallService from ThriftModule.providesPaymentWallService, given an
 * OkHttpClient and a BuildConfigHelper drawn from their Providers. get fetches the pair and passes
 * it through the static providesPaymentWallService, which rejects null. The static method also
 * serves callers holding both values already. No service outlives a single get call in this class.
 */
package com.solrolor.data;

import com.solrolor.api.thrift.payments.PaymentWallService;
import com.solrolor.common.BuildConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentWallServiceFactory implements Factory<PaymentWallService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentWallServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentWallService get() {
    // Both Providers are asked anew on each call, in parameter order.
    return providesPaymentWallService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentWallServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentWallServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentWallService providesPaymentWallService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // Throws NullPointerException if the module returns null; otherwise the service is returned
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentWallService(okHttpClient,
        buildConfigHelper));
  }
}
