/*
 * Builds EmptyViewBinder instances by reading a view model and a BoostTextIconReplacer from their
 * providers and passing both to the constructor.
 */
package com.solrolor.interest.phoenix.empty;

import com.solrolor.interest.phoenix.common.BoostTextIconReplacer;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptyViewBinder_Factory implements Factory<EmptyViewBinder> {
  // Provider fields are only read inside get, so constructing this factory builds neither
  // dependency.
  private final Provider<InterestViewModel> interestViewModelProvider;

  private final Provider<BoostTextIconReplacer> boostTextIconReplacerProvider;

  public EmptyViewBinder_Factory(Provider<InterestViewModel> interestViewModelProvider,
      Provider<BoostTextIconReplacer> boostTextIconReplacerProvider) {
    this.interestViewModelProvider = interestViewModelProvider;
    this.boostTextIconReplacerProvider = boostTextIconReplacerProvider;
  }

  @Override
  public EmptyViewBinder get() {
    // Every call constructs a new binder; reuse of the view model or replacer across binders comes
    // only from how their providers are scoped.
    return newInstance(interestViewModelProvider.get(), boostTextIconReplacerProvider.get());
  }

  public static EmptyViewBinder_Factory create(
      Provider<InterestViewModel> interestViewModelProvider,
      Provider<BoostTextIconReplacer> boostTextIconReplacerProvider) {
    return new EmptyViewBinder_Factory(interestViewModelProvider, boostTextIconReplacerProvider);
  }

  // Plain constructor call with no null checks, for callers that already hold both dependencies.
  public static EmptyViewBinder newInstance(InterestViewModel interestViewModel,
      BoostTextIconReplacer boostTextIconReplacer) {
    return new EmptyViewBinder(interestViewModel, boostTextIconReplacer);
  }
}
