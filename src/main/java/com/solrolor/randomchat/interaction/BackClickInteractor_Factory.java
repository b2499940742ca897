/*
 * Builds BackClickInteractor objects for Dagger from a fragment provider and a navigator provider.
 * The constructor and create() only keep the providers; get() asks each for a value, fragment
 * first, and passes both to newInstance, which calls the BackClickInteractor constructor.
 */
package com.solrolor.randomchat.interaction;

import com.solrolor.randomchat.common.RandomChatNavigator;
import com.solrolor.randomchat.ui.RandomChatFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackClickInteractor_Factory implements Factory<BackClickInteractor> {
  private final Provider<RandomChatFragment> randomChatFragmentProvider;

  private final Provider<RandomChatNavigator> randomChatNavigatorProvider;

  public BackClickInteractor_Factory(Provider<RandomChatFragment> randomChatFragmentProvider,
      Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    this.randomChatFragmentProvider = randomChatFragmentProvider;
    this.randomChatNavigatorProvider = randomChatNavigatorProvider;
  }

  @Override
  public BackClickInteractor get() {
    // Each call queries both providers again, so the interactor gets whatever the providers return
    // at that moment rather than values fixed when the factory was built.
    return newInstance(randomChatFragmentProvider.get(), randomChatNavigatorProvider.get());
  }

  public static BackClickInteractor_Factory create(
      Provider<RandomChatFragment> randomChatFragmentProvider,
      Provider<RandomChatNavigator> randomChatNavigatorProvider) {
    return new BackClickInteractor_Factory(randomChatFragmentProvider, randomChatNavigatorProvider);
  }

  public static BackClickInteractor newInstance(RandomChatFragment randomChatFragment,
      RandomChatNavigator randomChatNavigator) {
    return new BackClickInteractor(randomChatFragment, randomChatNavigator);
  }
}
