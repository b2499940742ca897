/*
 * Supplies FirstThingFirstViewModel by asking one provider for a FirstThingFirstViewModelFactory
 * and handing that factory to the static providesFirstThingFirstViewModel method. The view-model
 * factory comes from the factory in the next file, so this is the last step in the chain from
 * settings and permission to view model.
 */
package com.solrolor.firstthingfirst.di;

import com.solrolor.firstthingfirst.viewmodel.FirstThingFirstViewModel;
import com.solrolor.firstthingfirst.viewmodel.FirstThingFirstViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactory implements Factory<FirstThingFirstViewModel> {
  private final Provider<FirstThingFirstViewModelFactory> firstThingFirstViewModelFactoryProvider;

  public FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactory(
      FirstThingFirstModule module,
      Provider<FirstThingFirstViewModelFactory> firstThingFirstViewModelFactoryProvider) {
    this.firstThingFirstViewModelFactoryProvider = firstThingFirstViewModelFactoryProvider;
  }

  /**
   * Asks for a fresh view-model factory from the provider on every call before delegating, so the
   * view-model factory is never built until a view model is requested.
   */
  @Override
  public FirstThingFirstViewModel get() {
    return providesFirstThingFirstViewModel(null, firstThingFirstViewModelFactoryProvider.get());
  }

  public static FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactory create(
      FirstThingFirstModule module,
      Provider<FirstThingFirstViewModelFactory> firstThingFirstViewModelFactoryProvider) {
    return new FirstThingFirstModule_ProvidesFirstThingFirstViewModelFactory(module, firstThingFirstViewModelFactoryProvider);
  }

  public static FirstThingFirstViewModel providesFirstThingFirstViewModel(
      FirstThingFirstModule instance, FirstThingFirstViewModelFactory viewModelFactory) {
    throw null;
  }
}
