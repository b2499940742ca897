/*
 * Supplies a BackgroundViewModel by pairing a BackgroundModule with a provider of
 * BackgroundViewModelFactory. Each get() first pulls a factory from that provider, then hands it
 * to the module's providesBackgroundViewModel. The result is checked for null before it is
 * returned.
 */
package com.solrolor.videochat.background.di;

import com.solrolor.videochat.background.viewmodel.BackgroundViewModel;
import com.solrolor.videochat.background.viewmodel.BackgroundViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BackgroundModule_ProvidesBackgroundViewModelFactory implements Factory<BackgroundViewModel> {
  private final BackgroundModule module;

  /**
   * Queried on every get() call rather than once in the constructor, so the factory instance used
   * depends on how that provider is bound.
   */
  private final Provider<BackgroundViewModelFactory> backgroundViewModelFactoryProvider;

  public BackgroundModule_ProvidesBackgroundViewModelFactory(BackgroundModule module, Provider<BackgroundViewModelFactory> backgroundViewModelFactoryProvider) {
    this.module = module;
    this.backgroundViewModelFactoryProvider = backgroundViewModelFactoryProvider;
  }

  @Override
  public BackgroundViewModel get() {
    return providesBackgroundViewModel(module, backgroundViewModelFactoryProvider.get());
  }

  public static BackgroundModule_ProvidesBackgroundViewModelFactory create(BackgroundModule module, Provider<BackgroundViewModelFactory> backgroundViewModelFactoryProvider) {
    return new BackgroundModule_ProvidesBackgroundViewModelFactory(module, backgroundViewModelFactoryProvider);
  }

  public static BackgroundViewModel providesBackgroundViewModel(BackgroundModule instance, BackgroundViewModelFactory backgroundViewModelFactory) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesBackgroundViewModel(backgroundViewModelFactory));
  }
}
