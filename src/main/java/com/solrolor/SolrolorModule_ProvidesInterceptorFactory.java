/*
 * Supplies an OkHttp Interceptor from the module's no-argument providesInterceptor, asking the
 * module again on every get().
 */
package com.solrolor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class SolrolorModule_ProvidesInterceptorFactory implements Factory<Interceptor> {
  private final SolrolorModule module;

  public SolrolorModule_ProvidesInterceptorFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesInterceptor(module);
  }

  public static SolrolorModule_ProvidesInterceptorFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvidesInterceptorFactory(module);
  }

  public static Interceptor providesInterceptor(SolrolorModule instance) {
    // A null interceptor from the module throws a NullPointerException here and is not handed to
    // whatever injects it.
    return Preconditions.checkNotNullFromProvides(instance.providesInterceptor());
  }
}
