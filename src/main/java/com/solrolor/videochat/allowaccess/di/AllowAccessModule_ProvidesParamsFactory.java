/*
 * Dagger factory that exposes the AllowAccess.Params returned by an AllowAccessModule as an
 * injectable binding.
 */
package com.solrolor.videochat.allowaccess.di;

import com.solrolor.videochat.allowaccess.AllowAccess;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllowAccessModule_ProvidesParamsFactory implements Factory<AllowAccess.Params> {
  private final AllowAccessModule module;

  public AllowAccessModule_ProvidesParamsFactory(AllowAccessModule module) {
    this.module = module;
  }

  @Override
  public AllowAccess.Params get() {
    return providesParams(module);
  }

  public static AllowAccessModule_ProvidesParamsFactory create(AllowAccessModule module) {
    return new AllowAccessModule_ProvidesParamsFactory(module);
  }

  public static AllowAccess.Params providesParams(AllowAccessModule instance) {
    // A null return from the module throws NullPointerException, so this factory never yields null
    // Params.
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
