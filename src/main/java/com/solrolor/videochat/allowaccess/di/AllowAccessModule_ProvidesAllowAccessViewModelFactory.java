/*
 * Dagger factory that gets an AllowAccessViewModel by passing an AllowAccessViewModelFactory from
 * a provider into the module's providesAllowAccessViewModel method. The module instance is fixed
 * at construction, while the view-model factory is fetched again from its provider on each get.
 */
package com.solrolor.videochat.allowaccess.di;

import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel;
import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllowAccessModule_ProvidesAllowAccessViewModelFactory implements Factory<AllowAccessViewModel> {
  private final AllowAccessModule module;

  private final Provider<AllowAccessViewModelFactory> allowAccessViewModelFactoryProvider;

  public AllowAccessModule_ProvidesAllowAccessViewModelFactory(AllowAccessModule module,
      Provider<AllowAccessViewModelFactory> allowAccessViewModelFactoryProvider) {
    this.module = module;
    this.allowAccessViewModelFactoryProvider = allowAccessViewModelFactoryProvider;
  }

  @Override
  public AllowAccessViewModel get() {
    // The view-model factory is resolved first and then handed to the module. Whether a view model
    // is created or reused is decided inside the module method, not here.
    return providesAllowAccessViewModel(module, allowAccessViewModelFactoryProvider.get());
  }

  public static AllowAccessModule_ProvidesAllowAccessViewModelFactory create(
      AllowAccessModule module,
      Provider<AllowAccessViewModelFactory> allowAccessViewModelFactoryProvider) {
    return new AllowAccessModule_ProvidesAllowAccessViewModelFactory(module, allowAccessViewModelFactoryProvider);
  }

  public static AllowAccessViewModel providesAllowAccessViewModel(AllowAccessModule instance,
      AllowAccessViewModelFactory allowAccessViewModelFactory) {
    // A null result from the module throws NullPointerException here, so a null view model is
    // never injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAllowAccessViewModel(allowAccessViewModelFactory));
  }
}
