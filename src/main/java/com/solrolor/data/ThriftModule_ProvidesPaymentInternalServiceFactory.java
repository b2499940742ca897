/*
 * Supplies a PaymentInternalService from ThriftModule.providesPaymentInternalService, fed with an
 * OkHttpClient and a BuildConfigHelper taken from their Providers. get gathers both and calls the
 * static providesPaymentInternalService, which rejects a null result. That static method can be
 * used directly with ready values. Only the module and the two Providers are stored here; no
 * service is cached.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.payments.PaymentInternalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentInternalServiceFactory implements Factory<PaymentInternalService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentInternalServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentInternalService get() {
    // Each call fetches both dependencies again, the client before the helper.
    return providesPaymentInternalService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentInternalServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentInternalServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentInternalService providesPaymentInternalService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // Returns a non-null service unchanged and throws NullPointerException if the module returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentInternalService(okHttpClient,
        buildConfigHelper));
  }
}
