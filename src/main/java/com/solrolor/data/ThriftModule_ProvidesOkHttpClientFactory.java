/*
 * Supplies an OkHttpClient by calling ThriftModule.providesOkHttpClient, which takes no arguments,
 * so only the module is stored. Each get calls the module again.
 */
package com.solrolor.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ThriftModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ThriftModule module;

  public ThriftModule_ProvidesOkHttpClientFactory(ThriftModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static ThriftModule_ProvidesOkHttpClientFactory create(ThriftModule module) {
    return new ThriftModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(ThriftModule instance) {
    // A null client from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient());
  }
}
