/*
 * Provides VideoChatService through Dagger's Factory interface. When get() runs it reads an
 * OkHttpClient and a BuildConfigHelper from the stored providers and passes them to
 * ThriftModule.providesVideoChatService. The construction paths resolve nothing, and every
 * returned service has been checked for null.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.VideoChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesVideoChatServiceFactory implements Factory<VideoChatService> {
  private final ThriftModule module;

  /**
   * Read on each get(); the factory never keeps the client it returns.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesVideoChatServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public VideoChatService get() {
    return providesVideoChatService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  /**
   * Static counterpart of the constructor with identical arguments.
   */
  public static ThriftModule_ProvidesVideoChatServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesVideoChatServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static VideoChatService providesVideoChatService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    // A null from the module method fails here as a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoChatService(okHttpClient,
        buildConfigHelper));
  }
}
