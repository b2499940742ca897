/*
 * Supplies CloseAction instances from providers for a Context, MainNavigator, VideoChatManager and
 * ChatTimeRepository. The four providers are held until get, which resolves them in that order and
 * hands them to newInstance, so every get call builds a separate CloseAction.
 */
package com.solrolor.videochat.chat.action;

import android.content.Context;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.repository.ChatTimeRepository;
import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloseAction_Factory implements Factory<CloseAction> {
  private final Provider<Context> contextProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<ChatTimeRepository> chatTimeRepositoryProvider;

  /**
   * Only stores the providers and calls none of them, so a missing or failing dependency surfaces
   * only on the first get.
   */
  public CloseAction_Factory(Provider<Context> contextProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<ChatTimeRepository> chatTimeRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.chatTimeRepositoryProvider = chatTimeRepositoryProvider;
  }

  @Override
  public CloseAction get() {
    // The Context is fetched first and the repository last; an exception from one provider stops
    // the later ones from running.
    return newInstance(contextProvider.get(), mainNavigatorProvider.get(), videoChatManagerProvider.get(), chatTimeRepositoryProvider.get());
  }

  public static CloseAction_Factory create(Provider<Context> contextProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<ChatTimeRepository> chatTimeRepositoryProvider) {
    return new CloseAction_Factory(contextProvider, mainNavigatorProvider, videoChatManagerProvider, chatTimeRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the four values; the arguments go to
   * the CloseAction constructor in the same order, unchecked.
   */
  public static CloseAction newInstance(Context context, MainNavigator mainNavigator,
      VideoChatManager videoChatManager, ChatTimeRepository chatTimeRepository) {
    return new CloseAction(context, mainNavigator, videoChatManager, chatTimeRepository);
  }
}
