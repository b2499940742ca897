/*
 * Produces BoostClickInteractor instances, each wrapping the InterestNavigator its provider
 * returns when get is called.
 */
package com.solrolor.interest.phoenix.interactor;

import com.solrolor.interest.phoenix.common.InterestNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoostClickInteractor_Factory implements Factory<BoostClickInteractor> {
  private final Provider<InterestNavigator> interestNavigatorProvider;

  public BoostClickInteractor_Factory(Provider<InterestNavigator> interestNavigatorProvider) {
    this.interestNavigatorProvider = interestNavigatorProvider;
  }

  @Override
  public BoostClickInteractor get() {
    // A new interactor per call; the navigator is shared across interactors only if its provider
    // returns the same instance.
    return newInstance(interestNavigatorProvider.get());
  }

  public static BoostClickInteractor_Factory create(
      Provider<InterestNavigator> interestNavigatorProvider) {
    return new BoostClickInteractor_Factory(interestNavigatorProvider);
  }

  // Direct constructor path for callers that already hold a navigator; no null check is made.
  public static BoostClickInteractor newInstance(InterestNavigator interestNavigator) {
    return new BoostClickInteractor(interestNavigator);
  }
}
