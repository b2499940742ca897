/*
 * Hands RegionRatingService to Dagger by forwarding an OkHttpClient and a BuildConfigHelper, read
 * from two providers, to ThriftModule.providesRegionRatingService. Construction only stores the
 * three references. The dependencies are resolved when get() runs, and every result passes a
 * non-null check.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.RegionRatingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesRegionRatingServiceFactory implements Factory<RegionRatingService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesRegionRatingServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public RegionRatingService get() {
    return providesRegionRatingService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  /**
   * Same as the constructor; no provider is queried at this point.
   */
  public static ThriftModule_ProvidesRegionRatingServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesRegionRatingServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static RegionRatingService providesRegionRatingService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesRegionRatingService(okHttpClient,
        buildConfigHelper));
  }
}
