/*
 * Supplies a TodaysSpecialsViewModel to Dagger by obtaining a TodaysSpecialsViewModelFactory and
 * letting the module turn it into the view model. The product is the view model itself; the view
 * model factory is only an input, looked up from its provider on each get().
 */
package com.solrolor.todaysspecials.di;

import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModel;
import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodaysSpecialsModule_ProvidesTodaysSpecialViewModelFactory implements Factory<TodaysSpecialsViewModel> {
  private final TodaysSpecialsModule module;

  private final Provider<TodaysSpecialsViewModelFactory> todaysSpecialsViewModelFactoryProvider;

  public TodaysSpecialsModule_ProvidesTodaysSpecialViewModelFactory(TodaysSpecialsModule module,
      Provider<TodaysSpecialsViewModelFactory> todaysSpecialsViewModelFactoryProvider) {
    this.module = module;
    this.todaysSpecialsViewModelFactoryProvider = todaysSpecialsViewModelFactoryProvider;
  }

  @Override
  public TodaysSpecialsViewModel get() {
    // Whether repeated calls yield the same view model is decided inside the module method, since
    // nothing is cached here.
    return providesTodaysSpecialViewModel(module, todaysSpecialsViewModelFactoryProvider.get());
  }

  public static TodaysSpecialsModule_ProvidesTodaysSpecialViewModelFactory create(
      TodaysSpecialsModule module,
      Provider<TodaysSpecialsViewModelFactory> todaysSpecialsViewModelFactoryProvider) {
    return new TodaysSpecialsModule_ProvidesTodaysSpecialViewModelFactory(module, todaysSpecialsViewModelFactoryProvider);
  }

  public static TodaysSpecialsViewModel providesTodaysSpecialViewModel(TodaysSpecialsModule instance,
      TodaysSpecialsViewModelFactory todaysSpecialsViewModelFactory) {
    // Throws when the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesTodaysSpecialViewModel(todaysSpecialsViewModelFactory));
  }
}
