/*
 * Supplies an InterestViewModel by first resolving an InterestViewModelFactory from its provider
 * and then handing it to the module's providesInterestViewModel method. The factory is fetched on
 * each get call rather than at construction, so nothing is built until a view model is requested.
 */
package com.solrolor.interest.phoenix.di;

import com.solrolor.interest.phoenix.viewmodel.InterestViewModel;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestModule_ProvidesInterestViewModelFactory implements Factory<InterestViewModel> {
  private final InterestModule module;

  // Kept as a Provider so creating this factory does not force creation of the view model factory.
  private final Provider<InterestViewModelFactory> interestViewModelFactoryProvider;

  public InterestModule_ProvidesInterestViewModelFactory(InterestModule module,
      Provider<InterestViewModelFactory> interestViewModelFactoryProvider) {
    this.module = module;
    this.interestViewModelFactoryProvider = interestViewModelFactoryProvider;
  }

  @Override
  public InterestViewModel get() {
    return providesInterestViewModel(module, interestViewModelFactoryProvider.get());
  }

  public static InterestModule_ProvidesInterestViewModelFactory create(InterestModule module,
      Provider<InterestViewModelFactory> interestViewModelFactoryProvider) {
    return new InterestModule_ProvidesInterestViewModelFactory(module, interestViewModelFactoryProvider);
  }

  // Lets callers that already have a view model factory skip the provider; a null result from the
  // module still fails with a NullPointerException.
  public static InterestViewModel providesInterestViewModel(InterestModule instance,
      InterestViewModelFactory interestViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesInterestViewModel(interestViewModelFactory));
  }
}
