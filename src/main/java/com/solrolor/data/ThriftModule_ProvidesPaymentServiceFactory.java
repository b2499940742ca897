/*
 * Supplies a PaymentService by calling ThriftModule.providesPaymentService with an OkHttpClient
 * and a BuildConfigHelper from their Providers. get collects both values and routes them through
 * the static providesPaymentService, which adds the null check. Nothing is cached, so every get
 * asks the Providers and the module again.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.payments.PaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentServiceFactory implements Factory<PaymentService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentService get() {
    // The client Provider is asked first; if it throws, the helper is not fetched and the module
    // is not called.
    return providesPaymentService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentService providesPaymentService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null PaymentService from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentService(okHttpClient,
        buildConfigHelper));
  }
}
