/*
 * Supplies an OfflineSubscriptionService from ThriftModule.providesOfflineSubscriptionService, fed
 * with an OkHttpClient and a BuildConfigHelper from their Providers. get collects both values and
 * calls the static providesOfflineSubscriptionService. That method can also be used directly with
 * ready values and still rejects a null result. This factory stores only the module and the two
 * Providers, never the service itself.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.OfflineSubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesOfflineSubscriptionServiceFactory implements Factory<OfflineSubscriptionService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesOfflineSubscriptionServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public OfflineSubscriptionService get() {
    // Each call asks both Providers again, the client first, then the helper.
    return providesOfflineSubscriptionService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesOfflineSubscriptionServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesOfflineSubscriptionServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static OfflineSubscriptionService providesOfflineSubscriptionService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // Throws NullPointerException when the module returns null, so callers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineSubscriptionService(okHttpClient,
        buildConfigHelper));
  }
}
