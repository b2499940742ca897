/*
 * Supplies a WorkAndEducationManager by resolving a BusProvider and passing it to the module's
 * provideWorkAndEducationManager, then checking the result for null.
 */
package com.solrolor;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.WorkAndEducationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideWorkAndEducationManagerFactory implements Factory<WorkAndEducationManager> {
  private final SolrolorModule module;

  private final Provider<BusProvider> busProvider;

  public SolrolorModule_ProvideWorkAndEducationManagerFactory(SolrolorModule module,
      Provider<BusProvider> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public WorkAndEducationManager get() {
    // The bus is fetched from its provider on every call, and the module is asked for a manager
    // each time; this factory caches nothing.
    return provideWorkAndEducationManager(module, busProvider.get());
  }

  public static SolrolorModule_ProvideWorkAndEducationManagerFactory create(SolrolorModule module,
      Provider<BusProvider> busProvider) {
    return new SolrolorModule_ProvideWorkAndEducationManagerFactory(module, busProvider);
  }

  public static WorkAndEducationManager provideWorkAndEducationManager(SolrolorModule instance,
      BusProvider busProvider) {
    // A null manager from the module throws a NullPointerException here and does not reach the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkAndEducationManager(busProvider));
  }
}
