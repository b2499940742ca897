/*
 * Hands the module's Application to Dagger. get() and the static provideApplication both call the
 * module method, and checkNotNullFromProvides throws NullPointerException if it returned null.
 */
package com.solrolor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvideApplicationFactory implements Factory<Application> {
  private final SolrolorModule module;

  public SolrolorModule_ProvideApplicationFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static SolrolorModule_ProvideApplicationFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
