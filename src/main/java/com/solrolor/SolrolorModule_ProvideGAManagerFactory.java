/*
 * Produces the GAManager through the module's provideGAManager, which takes no dependencies, and
 * checkNotNullFromProvides rejects a null result. Each get() calls the module again, so this class
 * does not handle reuse of the instance.
 */
package com.solrolor;

import com.solrolor.report.GAManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvideGAManagerFactory implements Factory<GAManager> {
  private final SolrolorModule module;

  public SolrolorModule_ProvideGAManagerFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public GAManager get() {
    return provideGAManager(module);
  }

  public static SolrolorModule_ProvideGAManagerFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvideGAManagerFactory(module);
  }

  public static GAManager provideGAManager(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGAManager());
  }
}
