/*
 * Builds LoadUrlEvent objects for Dagger from four providers: params, URL creator, fragment and
 * URL loader. The constructor only stores the providers. Each get() call asks all four for a value
 * and hands them to newInstance, which calls the LoadUrlEvent constructor in the same argument
 * order. create() is a static shortcut to the constructor, and newInstance can be called directly
 * when the four values are already at hand.
 */
package com.solrolor.randomchat.event;

import com.solrolor.randomchat.RandomChat;
import com.solrolor.randomchat.ui.RandomChatFragment;
import com.solrolor.randomchat.url.RandomChatUrlCreator;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadUrlEvent_Factory implements Factory<LoadUrlEvent> {
  private final Provider<RandomChat.Params> paramsProvider;

  private final Provider<RandomChatUrlCreator> randomChatUrlCreatorProvider;

  private final Provider<RandomChatFragment> randomChatFragmentProvider;

  private final Provider<SolrolorUrlLoader> solrolorUrlLoaderProvider;

  public LoadUrlEvent_Factory(Provider<RandomChat.Params> paramsProvider,
      Provider<RandomChatUrlCreator> randomChatUrlCreatorProvider,
      Provider<RandomChatFragment> randomChatFragmentProvider,
      Provider<SolrolorUrlLoader> solrolorUrlLoaderProvider) {
    this.paramsProvider = paramsProvider;
    this.randomChatUrlCreatorProvider = randomChatUrlCreatorProvider;
    this.randomChatFragmentProvider = randomChatFragmentProvider;
    this.solrolorUrlLoaderProvider = solrolorUrlLoaderProvider;
  }

  @Override
  public LoadUrlEvent get() {
    // Providers are queried left to right on each call, so a provider that builds a fresh object
    // yields a new one for every LoadUrlEvent.
    return newInstance(paramsProvider.get(), randomChatUrlCreatorProvider.get(), randomChatFragmentProvider.get(), solrolorUrlLoaderProvider.get());
  }

  public static LoadUrlEvent_Factory create(Provider<RandomChat.Params> paramsProvider,
      Provider<RandomChatUrlCreator> randomChatUrlCreatorProvider,
      Provider<RandomChatFragment> randomChatFragmentProvider,
      Provider<SolrolorUrlLoader> solrolorUrlLoaderProvider) {
    return new LoadUrlEvent_Factory(paramsProvider, randomChatUrlCreatorProvider, randomChatFragmentProvider, solrolorUrlLoaderProvider);
  }

  public static LoadUrlEvent newInstance(RandomChat.Params params,
      RandomChatUrlCreator randomChatUrlCreator, RandomChatFragment randomChatFragment,
      SolrolorUrlLoader solrolorUrlLoader) {
    return new LoadUrlEvent(params, randomChatUrlCreator, randomChatFragment, solrolorUrlLoader);
  }
}
