/*
 * Supplies a PaymentCodaPayService from ThriftModule.providesPaymentCodaPayService, given an
 * OkHttpClient and a BuildConfigHelper taken from their Providers. get fetches both and calls the
 * static providesPaymentCodaPayService, which enforces a non-null result. The static method also
 * serves callers that already hold both values. The factory caches nothing.
 */
package com.solrolor.data;

import com.solrolor.api.thrift.payments.PaymentCodaPayService;
import com.solrolor.common.BuildConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentCodaPayServiceFactory implements Factory<PaymentCodaPayService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentCodaPayServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentCodaPayService get() {
    // Both dependencies are fetched anew on each call, the client before the helper.
    return providesPaymentCodaPayService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentCodaPayServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentCodaPayServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentCodaPayService providesPaymentCodaPayService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null result from the module is rejected with a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentCodaPayService(okHttpClient,
        buildConfigHelper));
  }
}
