/*
 * Dagger factory that exposes the AllowAccessFragment returned by an AllowAccessModule instance as
 * a binding.
 */
package com.solrolor.videochat.allowaccess.di;

import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AllowAccessModule_ProvidesAllowAccessFragmentFactory implements Factory<AllowAccessFragment> {
  /**
   * This holds the module itself rather than a provider, so every fragment comes from that single
   * module object.
   */
  private final AllowAccessModule module;

  public AllowAccessModule_ProvidesAllowAccessFragmentFactory(AllowAccessModule module) {
    this.module = module;
  }

  @Override
  public AllowAccessFragment get() {
    return providesAllowAccessFragment(module);
  }

  public static AllowAccessModule_ProvidesAllowAccessFragmentFactory create(
      AllowAccessModule module) {
    return new AllowAccessModule_ProvidesAllowAccessFragmentFactory(module);
  }

  public static AllowAccessFragment providesAllowAccessFragment(AllowAccessModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing fragment fails here at injection time rather than later.
    return Preconditions.checkNotNullFromProvides(instance.providesAllowAccessFragment());
  }
}
