/*
 * Produces BackClickInteractor instances for Dagger from a MainNavigator provider and a
 * VideoChatManager provider. get() resolves both, navigator first, and passes them to newInstance,
 * which calls the constructor. create is a static alternative to the constructor that stores the
 * same two providers.
 */
package com.solrolor.videochat.searchmatch.interactor;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackClickInteractor_Factory implements Factory<BackClickInteractor> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  public BackClickInteractor_Factory(Provider<MainNavigator> mainNavigatorProvider,
      Provider<VideoChatManager> videoChatManagerProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
  }

  @Override
  public BackClickInteractor get() {
    // Resolving happens per call, so two get() calls give two distinct interactors even if the
    // providers return the same navigator and manager.
    return newInstance(mainNavigatorProvider.get(), videoChatManagerProvider.get());
  }

  public static BackClickInteractor_Factory create(Provider<MainNavigator> mainNavigatorProvider,
      Provider<VideoChatManager> videoChatManagerProvider) {
    return new BackClickInteractor_Factory(mainNavigatorProvider, videoChatManagerProvider);
  }

  public static BackClickInteractor newInstance(MainNavigator mainNavigator,
      VideoChatManager videoChatManager) {
    return new BackClickInteractor(mainNavigator, videoChatManager);
  }
}
