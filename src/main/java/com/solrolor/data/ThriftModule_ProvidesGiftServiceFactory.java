/*
 * Links Dagger and ThriftModule.providesGiftService, turning the module and two providers into
 * GiftService clients for the "v2/gift" path.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.GiftService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesGiftServiceFactory implements Factory<GiftService> {
  private final ThriftModule module;

  /**
   * Read on each get(); whether this yields a shared or a new OkHttpClient depends on the provider
   * passed in.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesGiftServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  /**
   * No caching here: two get() calls run the module method twice.
   */
  @Override
  public GiftService get() {
    return providesGiftService(module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesGiftServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesGiftServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  /**
   * Usable without a factory object; fails with a NullPointerException if the module returns null.
   */
  public static GiftService providesGiftService(ThriftModule instance, OkHttpClient okHttpClient,
      BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesGiftService(okHttpClient, buildConfigHelper));
  }
}
