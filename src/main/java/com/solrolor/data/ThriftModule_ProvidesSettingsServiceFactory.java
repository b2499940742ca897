/*
 * Gives Dagger a SettingsService by calling ThriftModule.providesSettingsService with an
 * OkHttpClient and a BuildConfigHelper that its providers supply when get() runs. The constructor
 * and create() only keep the module and the two providers. The static method carries the actual
 * call and its null check.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesSettingsServiceFactory implements Factory<SettingsService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesSettingsServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public SettingsService get() {
    // Both providers are consulted anew each time, and no result is kept between calls.
    return providesSettingsService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesSettingsServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesSettingsServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static SettingsService providesSettingsService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null return from the module surfaces as a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsService(okHttpClient,
        buildConfigHelper));
  }
}
