/*
 * Supplies QuestionService objects through Dagger's Factory interface. get() takes an OkHttpClient
 * and a BuildConfigHelper from the stored providers and passes them, with the stored ThriftModule,
 * to the module's providesQuestionsService method. The static providesQuestionsService makes that
 * call and rejects a null result, so both paths share one null check.
 */
package com.solrolor.data;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.sdk.v2.QuestionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesQuestionsServiceFactory implements Factory<QuestionService> {
  private final ThriftModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  public ThriftModule_ProvidesQuestionsServiceFactory(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
  }

  @Override
  public QuestionService get() {
    // Each call asks both providers again and builds a new service through the module. Nothing is
    // cached here, and the client is resolved before the config helper.
    return providesQuestionsService(module, okHttpClientProvider.get(),
        buildConfigHelperProvider.get());
  }

  public static ThriftModule_ProvidesQuestionsServiceFactory create(ThriftModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<BuildConfigHelper> buildConfigHelperProvider) {
    return new ThriftModule_ProvidesQuestionsServiceFactory(module, okHttpClientProvider,
        buildConfigHelperProvider);
  }

  public static QuestionService providesQuestionsService(ThriftModule instance,
      OkHttpClient okHttpClient, BuildConfigHelper buildConfigHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesQuestionsService(okHttpClient,
        buildConfigHelper));
  }
}
