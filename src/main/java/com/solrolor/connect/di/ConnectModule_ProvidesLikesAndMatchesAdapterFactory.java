/*
 * Supplies a LikesAndMatchesAdapter by taking a TutorialHelper from its provider on each get() and
 * passing it to ConnectModule.providesLikesAndMatchesAdapter. The factory holds no adapter, so
 * each get() asks the module for one again.
 */
package com.solrolor.connect.di;

import com.solrolor.connect.adapter.LikesAndMatchesAdapter;
import com.solrolor.tutorial.TutorialHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectModule_ProvidesLikesAndMatchesAdapterFactory implements Factory<LikesAndMatchesAdapter> {
  private final ConnectModule module;

  private final Provider<TutorialHelper> tutorialHelperProvider;

  public ConnectModule_ProvidesLikesAndMatchesAdapterFactory(ConnectModule module,
      Provider<TutorialHelper> tutorialHelperProvider) {
    this.module = module;
    this.tutorialHelperProvider = tutorialHelperProvider;
  }

  @Override
  public LikesAndMatchesAdapter get() {
    // The tutorial helper is fetched on every call before the module is invoked.
    return providesLikesAndMatchesAdapter(module, tutorialHelperProvider.get());
  }

  public static ConnectModule_ProvidesLikesAndMatchesAdapterFactory create(ConnectModule module,
      Provider<TutorialHelper> tutorialHelperProvider) {
    return new ConnectModule_ProvidesLikesAndMatchesAdapterFactory(module, tutorialHelperProvider);
  }

  public static LikesAndMatchesAdapter providesLikesAndMatchesAdapter(ConnectModule instance,
      TutorialHelper tutorialHelper) {
    // If the module returns null, a NullPointerException is thrown here instead of handing out a
    // null adapter.
    return Preconditions.checkNotNullFromProvides(instance.providesLikesAndMatchesAdapter(tutorialHelper));
  }
}
