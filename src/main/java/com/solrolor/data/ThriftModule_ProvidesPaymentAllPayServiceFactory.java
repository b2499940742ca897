/*
 * Supplies a PaymentAllPayService by calling ThriftModule.providesPaymentAllPayService with an
 * OkHttpClient and a BuildConfigHelper from their Providers. get gathers both values and routes
 * them through the static providesPaymentAllPayService, which checks the module's result for null.
 * No service is kept between calls, so each get builds its inputs afresh.
 */
package com.solrolor.data;

import com.solrolor.api.thrift.payments.PaymentAllPayService;
import com.solrolor.common.BuildConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentAllPayServiceFactory implements Factory<PaymentAllPayService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentAllPayServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentAllPayService get() {
    // The Providers are asked in parameter order, the client first; if the first throws, the
    // second is not asked.
    return providesPaymentAllPayService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentAllPayServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentAllPayServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentAllPayService providesPaymentAllPayService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // Returns the module's service unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentAllPayService(okHttpClient,
        buildConfigHelper));
  }
}
