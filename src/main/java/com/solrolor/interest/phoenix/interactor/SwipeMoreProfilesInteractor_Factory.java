/*
 * Produces SwipeMoreProfilesInteractor instances around the InterestNavigator that its provider
 * returns at each get call.
 */
package com.solrolor.interest.phoenix.interactor;

import com.solrolor.interest.phoenix.common.InterestNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwipeMoreProfilesInteractor_Factory implements Factory<SwipeMoreProfilesInteractor> {
  private final Provider<InterestNavigator> interestNavigatorProvider;

  // Only stores the provider; the navigator is not requested until get runs.
  public SwipeMoreProfilesInteractor_Factory(Provider<InterestNavigator> interestNavigatorProvider) {
    this.interestNavigatorProvider = interestNavigatorProvider;
  }

  @Override
  public SwipeMoreProfilesInteractor get() {
    return newInstance(interestNavigatorProvider.get());
  }

  public static SwipeMoreProfilesInteractor_Factory create(
      Provider<InterestNavigator> interestNavigatorProvider) {
    return new SwipeMoreProfilesInteractor_Factory(interestNavigatorProvider);
  }

  // Bypasses the provider for callers that already have a navigator; a new interactor is built
  // each time.
  public static SwipeMoreProfilesInteractor newInstance(InterestNavigator interestNavigator) {
    return new SwipeMoreProfilesInteractor(interestNavigator);
  }
}
