/*
 * Builds RandomChatViewModelFactory objects for Dagger from five providers: params, view state
 * reducer, back-click interactor, load-URL event and handle-URL event. The constructor and
 * create() only store the providers. Each get() asks all five for a value and hands them to
 * newInstance, which calls the RandomChatViewModelFactory constructor in the same order. The same
 * RandomChat.Params type is also taken by LoadUrlEvent_Factory.
 */
package com.solrolor.randomchat.viewmodel;

import com.solrolor.randomchat.RandomChat;
import com.solrolor.randomchat.common.RandomChatViewStateReducer;
import com.solrolor.randomchat.event.HandleUrlEvent;
import com.solrolor.randomchat.event.LoadUrlEvent;
import com.solrolor.randomchat.interaction.BackClickInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RandomChatViewModelFactory_Factory implements Factory<RandomChatViewModelFactory> {
  private final Provider<RandomChat.Params> paramsProvider;

  private final Provider<RandomChatViewStateReducer> reducerProvider;

  private final Provider<BackClickInteractor> backClickInteractorProvider;

  private final Provider<LoadUrlEvent> loadUrlEventProvider;

  private final Provider<HandleUrlEvent> handleUrlEventProvider;

  public RandomChatViewModelFactory_Factory(Provider<RandomChat.Params> paramsProvider,
      Provider<RandomChatViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<LoadUrlEvent> loadUrlEventProvider,
      Provider<HandleUrlEvent> handleUrlEventProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.backClickInteractorProvider = backClickInteractorProvider;
    this.loadUrlEventProvider = loadUrlEventProvider;
    this.handleUrlEventProvider = handleUrlEventProvider;
  }

  @Override
  public RandomChatViewModelFactory get() {
    // All five providers are queried on each call, in the order params, reducer, interactor, load
    // event, handle event; whatever each provider does to build its value happens here, not when
    // the factory is built.
    return newInstance(paramsProvider.get(), reducerProvider.get(), backClickInteractorProvider.get(), loadUrlEventProvider.get(), handleUrlEventProvider.get());
  }

  public static RandomChatViewModelFactory_Factory create(
      Provider<RandomChat.Params> paramsProvider,
      Provider<RandomChatViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<LoadUrlEvent> loadUrlEventProvider,
      Provider<HandleUrlEvent> handleUrlEventProvider) {
    return new RandomChatViewModelFactory_Factory(paramsProvider, reducerProvider, backClickInteractorProvider, loadUrlEventProvider, handleUrlEventProvider);
  }

  /**
   * Callable directly when all five values already exist, skipping the providers.
   */
  public static RandomChatViewModelFactory newInstance(RandomChat.Params params,
      RandomChatViewStateReducer reducer, BackClickInteractor backClickInteractor,
      LoadUrlEvent loadUrlEvent, HandleUrlEvent handleUrlEvent) {
    return new RandomChatViewModelFactory(params, reducer, backClickInteractor, loadUrlEvent, handleUrlEvent);
  }
}
