/*
 * Supplies an NPSMeasurementService by calling ThriftModule.providesNPSMeasurementService with an
 * OkHttpClient and a BuildConfigHelper drawn from their Providers. get fetches both and passes
 * them through the static providesNPSMeasurementService, which applies Dagger's null check to the
 * module's result. Every get builds the arguments again, and this class keeps no service between
 * calls.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.NPSMeasurementService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesNPSMeasurementServiceFactory implements Factory<NPSMeasurementService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesNPSMeasurementServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public NPSMeasurementService get() {
    // The client is fetched before the build config helper, in the module method's parameter
    // order.
    return providesNPSMeasurementService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesNPSMeasurementServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesNPSMeasurementServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static NPSMeasurementService providesNPSMeasurementService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null service from the module becomes a NullPointerException here; a non-null one is
    // returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesNPSMeasurementService(okHttpClient,
        buildConfigHelper));
  }
}
