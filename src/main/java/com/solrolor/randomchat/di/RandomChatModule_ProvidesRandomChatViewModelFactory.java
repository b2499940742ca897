/*
 * Produces a RandomChatViewModel by handing a RandomChatViewModelFactory to the module's
 * providesRandomChatViewModel. The factory holds the module itself but only a provider for the
 * view model factory, so that dependency is resolved anew on each get().
 */
package com.solrolor.randomchat.di;

import com.solrolor.randomchat.viewmodel.RandomChatViewModel;
import com.solrolor.randomchat.viewmodel.RandomChatViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RandomChatModule_ProvidesRandomChatViewModelFactory implements Factory<RandomChatViewModel> {
  private final RandomChatModule module;

  private final Provider<RandomChatViewModelFactory> randomChatViewModelFactoryProvider;

  public RandomChatModule_ProvidesRandomChatViewModelFactory(RandomChatModule module,
      Provider<RandomChatViewModelFactory> randomChatViewModelFactoryProvider) {
    this.module = module;
    this.randomChatViewModelFactoryProvider = randomChatViewModelFactoryProvider;
  }

  @Override
  public RandomChatViewModel get() {
    // The provider is queried before the module call on every get(). The module's result is then
    // checked with checkNotNullFromProvides, so a null view model throws here rather than being
    // handed on.
    return providesRandomChatViewModel(module, randomChatViewModelFactoryProvider.get());
  }

  public static RandomChatModule_ProvidesRandomChatViewModelFactory create(RandomChatModule module,
      Provider<RandomChatViewModelFactory> randomChatViewModelFactoryProvider) {
    return new RandomChatModule_ProvidesRandomChatViewModelFactory(module, randomChatViewModelFactoryProvider);
  }

  public static RandomChatViewModel providesRandomChatViewModel(RandomChatModule instance,
      RandomChatViewModelFactory randomChatViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesRandomChatViewModel(randomChatViewModelFactory));
  }
}
