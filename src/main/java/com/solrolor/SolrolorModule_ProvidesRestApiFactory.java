/*
 * Feeds SolrolorModule.providesRestApi through a Dagger Factory. get() takes a BuildConfigHelper
 * and an OkHttp Interceptor from its providers and passes them, with the module, to the static
 * method, which calls the module and enforces a non-null RestApi. The module is called again on
 * every get().
 */
package com.solrolor;

import com.solrolor.common.BuildConfigHelper;
import com.solrolor.common.api.RestApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SolrolorModule_ProvidesRestApiFactory implements Factory<RestApi> {
  private final SolrolorModule module;

  private final Provider<BuildConfigHelper> buildConfigHelperProvider;

  /**
   * Supplies one OkHttp Interceptor per get(); which interceptor is bound is decided outside this
   * class.
   */
  private final Provider<Interceptor> interceptorProvider;

  public SolrolorModule_ProvidesRestApiFactory(SolrolorModule module,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.buildConfigHelperProvider = buildConfigHelperProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public RestApi get() {
    return providesRestApi(module, buildConfigHelperProvider.get(), interceptorProvider.get());
  }

  public static SolrolorModule_ProvidesRestApiFactory create(SolrolorModule module,
      Provider<BuildConfigHelper> buildConfigHelperProvider,
      Provider<Interceptor> interceptorProvider) {
    return new SolrolorModule_ProvidesRestApiFactory(module, buildConfigHelperProvider, interceptorProvider);
  }

  public static RestApi providesRestApi(SolrolorModule module, BuildConfigHelper buildConfigHelper,
      Interceptor interceptor) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providesRestApi(buildConfigHelper, interceptor));
  }
}
