/*
 * Supplies a BusProvider by calling the module's no-argument providesBusProvider on each get(),
 * and throws an exception if that returns null.
 */
package com.solrolor;

import com.solrolor.bus.BusProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvidesBusProviderFactory implements Factory<BusProvider> {
  private final SolrolorModule module;

  public SolrolorModule_ProvidesBusProviderFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public BusProvider get() {
    // Nothing is cached here. Whether callers share one bus depends on the module method or on how
    // the binding is scoped.
    return providesBusProvider(module);
  }

  public static SolrolorModule_ProvidesBusProviderFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvidesBusProviderFactory(module);
  }

  public static BusProvider providesBusProvider(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesBusProvider());
  }
}
