/*
 * Adapts the module's providesInterestFragment method to Dagger's Factory interface; every get
 * call goes back to the module, so whether fragments are shared depends on that method.
 */
package com.solrolor.interest.phoenix.di;

import com.solrolor.interest.phoenix.ui.InterestFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestModule_ProvidesInterestFragmentFactory implements Factory<InterestFragment> {
  private final InterestModule module;

  public InterestModule_ProvidesInterestFragmentFactory(InterestModule module) {
    this.module = module;
  }

  @Override
  public InterestFragment get() {
    return providesInterestFragment(module);
  }

  public static InterestModule_ProvidesInterestFragmentFactory create(InterestModule module) {
    return new InterestModule_ProvidesInterestFragmentFactory(module);
  }

  // Static form for callers already holding the module; a null from the module becomes a
  // NullPointerException here.
  public static InterestFragment providesInterestFragment(InterestModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesInterestFragment());
  }
}
