/*
 * Supplies a GuessViewModelFactory by fetching a ProfileManager and a GuessDataProvider from their
 * providers and passing them to the module's providesGuessViewModelFactory. Every get fetches both
 * dependencies again and calls the module anew. A null result from the module throws instead of
 * being returned.
 */
package com.solrolor.guess.v4.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.guess.v4.GuessViewModelFactory;
import com.solrolor.guess.v4.data.GuessDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GuessModule_ProvidesGuessViewModelFactoryFactory implements Factory<GuessViewModelFactory> {
  private final GuessModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * A Provider of the GuessDataProvider; get is called on it once for each get of this factory.
   */
  private final Provider<GuessDataProvider> dataProvider;

  public GuessModule_ProvidesGuessViewModelFactoryFactory(GuessModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<GuessDataProvider> dataProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public GuessViewModelFactory get() {
    // The profile manager is fetched before the data provider, following Java's left-to-right
    // argument order.
    return providesGuessViewModelFactory(module, profileManagerProvider.get(), dataProvider.get());
  }

  public static GuessModule_ProvidesGuessViewModelFactoryFactory create(GuessModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<GuessDataProvider> dataProvider) {
    return new GuessModule_ProvidesGuessViewModelFactoryFactory(module, profileManagerProvider,
        dataProvider);
  }

  public static GuessViewModelFactory providesGuessViewModelFactory(GuessModule instance,
      ProfileManager profileManager, GuessDataProvider dataProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesGuessViewModelFactory(profileManager,
        dataProvider));
  }
}
