/*
 * Supplies a PaymentGoogleService by calling ThriftModule.providesPaymentGoogleService with an
 * OkHttpClient and a BuildConfigHelper from their Providers. get pulls both values and goes
 * through the static providesPaymentGoogleService, so the null check applies on both paths. This
 * class keeps no service between calls, and every get reaches the module again.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.payments.PaymentGoogleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesPaymentGoogleServiceFactory implements Factory<PaymentGoogleService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesPaymentGoogleServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public PaymentGoogleService get() {
    // The Providers are asked in the module method's parameter order, the client first and then
    // the helper.
    return providesPaymentGoogleService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesPaymentGoogleServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesPaymentGoogleServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static PaymentGoogleService providesPaymentGoogleService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null service from the module is turned into a NullPointerException here rather than passed
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providesPaymentGoogleService(okHttpClient,
        buildConfigHelper));
  }
}
