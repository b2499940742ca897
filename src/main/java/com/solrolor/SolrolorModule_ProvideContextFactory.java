/*
 * Gives Dagger the module's application context. get() delegates to the static provideContext,
 * which calls the module and, through checkNotNullFromProvides, throws NullPointerException if the
 * context is null.
 */
package com.solrolor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvideContextFactory implements Factory<Context> {
  private final SolrolorModule module;

  public SolrolorModule_ProvideContextFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static SolrolorModule_ProvideContextFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvideContextFactory(module);
  }

  public static Context provideContext(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
