/*
 * Supplies BuildConfigHelper to Dagger by calling the module method. A null from
 * BuildConfigHelperFactory becomes NullPointerException through checkNotNullFromProvides. Each
 * get() asks the module again and keeps no instance of its own.
 */
package com.solrolor;

import com.solrolor.common.BuildConfigHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SolrolorModule_ProvideBulidConfigHelperFactory implements Factory<BuildConfigHelper> {
  private final SolrolorModule module;

  public SolrolorModule_ProvideBulidConfigHelperFactory(SolrolorModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigHelper get() {
    return provideBulidConfigHelper(module);
  }

  public static SolrolorModule_ProvideBulidConfigHelperFactory create(SolrolorModule module) {
    return new SolrolorModule_ProvideBulidConfigHelperFactory(module);
  }

  public static BuildConfigHelper provideBulidConfigHelper(SolrolorModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBulidConfigHelper());
  }
}
