/*
 * Supplies a DynamicAnimationsManager by calling the module's no-argument method on every get(),
 * with a null check on the result.
 */
package com.solrolor;

import com.solrolor.data.managers.DynamicAnimationsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvidesDynamicAnimationsManagerFactory implements Factory<DynamicAnimationsManager> {
  private final SolrolorModule module;

  public SolrolorModule_ProvidesDynamicAnimationsManagerFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public DynamicAnimationsManager get() {
    // The module is asked again on each call; any reuse of one instance has to come from the
    // module or from scoping.
    return providesDynamicAnimationsManager(module);
  }

  public static SolrolorModule_ProvidesDynamicAnimationsManagerFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvidesDynamicAnimationsManagerFactory(module);
  }

  public static DynamicAnimationsManager providesDynamicAnimationsManager(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDynamicAnimationsManager());
  }
}
