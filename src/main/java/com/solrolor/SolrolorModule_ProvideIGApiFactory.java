/*
 * Supplies IGApi by delegating to the module, so each get() builds a new OkHttp client and
 * Retrofit proxy. checkNotNullFromProvides rejects a null return.
 */
package com.solrolor;

import com.solrolor.ig.IGApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvideIGApiFactory implements Factory<IGApi> {
  private final SolrolorModule module;

  public SolrolorModule_ProvideIGApiFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public IGApi get() {
    return provideIGApi(module);
  }

  public static SolrolorModule_ProvideIGApiFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvideIGApiFactory(module);
  }

  public static IGApi provideIGApi(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIGApi());
  }
}
