/*
 * Produces a MainViewModel by giving MainModule a MainViewModelFactory obtained from its provider
 * and returning what providesMainViewModel builds with it. This factory calls through on every
 * get(), so whether the same view model comes back across calls is decided inside the module.
 */
package com.solrolor.videochat.main.di;

import com.solrolor.videochat.main.viewmodel.MainViewModel;
import com.solrolor.videochat.main.viewmodel.MainViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMainViewModelFactory implements Factory<MainViewModel> {
  private final MainModule module;

  private final Provider<MainViewModelFactory> mainViewModelFactoryProvider;

  public MainModule_ProvidesMainViewModelFactory(MainModule module,
      Provider<MainViewModelFactory> mainViewModelFactoryProvider) {
    this.module = module;
    this.mainViewModelFactoryProvider = mainViewModelFactoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The view model factory is resolved on each call, before the module method runs.
    return providesMainViewModel(module, mainViewModelFactoryProvider.get());
  }

  public static MainModule_ProvidesMainViewModelFactory create(MainModule module,
      Provider<MainViewModelFactory> mainViewModelFactoryProvider) {
    return new MainModule_ProvidesMainViewModelFactory(module, mainViewModelFactoryProvider);
  }

  /**
   * Throws a NullPointerException if the module yields null instead of a view model.
   */
  public static MainViewModel providesMainViewModel(MainModule instance,
      MainViewModelFactory mainViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainViewModel(mainViewModelFactory));
  }
}
