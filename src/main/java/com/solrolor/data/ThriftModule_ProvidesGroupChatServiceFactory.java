/*
 * Dagger factory for GroupChatService: each get() fetches an OkHttpClient and a BuildConfigHelper
 * and calls ThriftModule.providesGroupChatService, which reaches the "v2/groupchat" endpoint.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.GroupChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesGroupChatServiceFactory implements Factory<GroupChatService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  /**
   * Keeps references only; no dependency is resolved until get() runs.
   */
  public ThriftModule_ProvidesGroupChatServiceFactory(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public GroupChatService get() {
    return providesGroupChatService(
        module, okHttpClientProvider.get(), buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesGroupChatServiceFactory create(
      ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesGroupChatServiceFactory(module, okHttpClientProvider, buildConfigHelperProvider);
  }

  /**
   * Checks that the module returned a non-null GroupChatService and throws a NullPointerException
   * otherwise, before handing the result back to get().
   */
  public static GroupChatService providesGroupChatService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesGroupChatService(okHttpClient, buildConfigHelper));
  }
}
