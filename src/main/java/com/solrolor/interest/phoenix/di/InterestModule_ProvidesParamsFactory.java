/*
 * Exposes the module's providesParams method as a Dagger Factory of Interest.Params, asking the
 * module afresh on every get call.
 */
package com.solrolor.interest.phoenix.di;

import com.solrolor.interest.phoenix.Interest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestModule_ProvidesParamsFactory implements Factory<Interest.Params> {
  private final InterestModule module;

  public InterestModule_ProvidesParamsFactory(InterestModule module) {
    this.module = module;
  }

  @Override
  public Interest.Params get() {
    return providesParams(module);
  }

  public static InterestModule_ProvidesParamsFactory create(InterestModule module) {
    return new InterestModule_ProvidesParamsFactory(module);
  }

  // Rejects a null from the module with a NullPointerException rather than injecting null params.
  public static Interest.Params providesParams(InterestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
