/*
 * Turns SolrolorModule.providesSchedulerProvider into a Dagger Factory with no dependencies. get()
 * calls the static method, which invokes the module and throws NullPointerException if it returns
 * null. Each get() calls the module again.
 */
package com.solrolor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvidesSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final SolrolorModule module;

  public SolrolorModule_ProvidesSchedulerProviderFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return providesSchedulerProvider(module);
  }

  public static SolrolorModule_ProvidesSchedulerProviderFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvidesSchedulerProviderFactory(module);
  }

  public static SchedulerProvider providesSchedulerProvider(SolrolorModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesSchedulerProvider());
  }
}
