/*
 * Dagger factory that produces PickSchoolViewModel by passing a PickSchoolViewModelFactory,
 * fetched from its Provider, to the module. That view model factory has its own binding built from
 * both pick-school use cases, so a get() here may build those upstream as well.
 */
package com.solrolor.pickschool.di;

import com.solrolor.pickschool.viewmodel.PickSchoolViewModel;
import com.solrolor.pickschool.viewmodel.PickSchoolViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickSchoolModule_ProvidesPickSchoolViewModelFactory implements Factory<PickSchoolViewModel> {
  private final PickSchoolModule module;

  private final Provider<PickSchoolViewModelFactory> pickSchoolViewModelFactoryProvider;

  public PickSchoolModule_ProvidesPickSchoolViewModelFactory(PickSchoolModule module,
      Provider<PickSchoolViewModelFactory> pickSchoolViewModelFactoryProvider) {
    this.module = module;
    this.pickSchoolViewModelFactoryProvider = pickSchoolViewModelFactoryProvider;
  }

  @Override
  public PickSchoolViewModel get() {
    // Each call asks the Provider anew. Whether the same view model factory is reused depends on
    // how that Provider is scoped.
    return providesPickSchoolViewModel(module, pickSchoolViewModelFactoryProvider.get());
  }

  public static PickSchoolModule_ProvidesPickSchoolViewModelFactory create(PickSchoolModule module,
      Provider<PickSchoolViewModelFactory> pickSchoolViewModelFactoryProvider) {
    return new PickSchoolModule_ProvidesPickSchoolViewModelFactory(module, pickSchoolViewModelFactoryProvider);
  }

  public static PickSchoolViewModel providesPickSchoolViewModel(PickSchoolModule instance,
      PickSchoolViewModelFactory pickSchoolViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesPickSchoolViewModel(pickSchoolViewModelFactory));
  }
}
