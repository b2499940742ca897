/*
 * Supplies a PaymentDonnaService by asking ThriftModule.providesPaymentDonnaService, with an
 * OkHttpClient and a BuildConfigHelper drawn from their Providers. get collects the pair and
 * passes it through the static providesPaymentDonnaService, which applies the null check. Each get
 * repeats the whole path, because nothing is stored except the module and the Providers.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.payments.PaymentDonnaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentDonnaServiceFactory implements Factory<PaymentDonnaService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentDonnaServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentDonnaService get() {
    // Arguments are evaluated left to right, so the client Provider runs first.
    return providesPaymentDonnaService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentDonnaServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentDonnaServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentDonnaService providesPaymentDonnaService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // Throws NullPointerException if the module yields null; otherwise returns that service as is.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentDonnaService(okHttpClient,
        buildConfigHelper));
  }
}
