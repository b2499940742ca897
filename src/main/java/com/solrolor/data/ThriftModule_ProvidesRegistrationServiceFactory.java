/*
 * Produces RegistrationService for Dagger. get() resolves an OkHttpClient and a BuildConfigHelper
 * from the injected providers and passes them to ThriftModule.providesRegistrationService, whose
 * result must be non-null. The static helper exposes the same call for code that already holds the
 * two dependencies.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.RegistrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesRegistrationServiceFactory implements Factory<RegistrationService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesRegistrationServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public RegistrationService get() {
    // Nothing is memoized: every get() queries both providers and calls the module again, so
    // repeated calls get separately built services unless the module itself reuses one.
    return providesRegistrationService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesRegistrationServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesRegistrationServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static RegistrationService providesRegistrationService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRegistrationService(okHttpClient,
        buildConfigHelper));
  }
}
