/*
 * Builds a ShowLikeAndMatchAnimationsEventHandler from the ChatFragment, a ChatViewBinder, the
 * VideoChatManager, a SchedulerProvider and a CompositeDisposable. Each get resolves those five
 * providers in that order and passes them to the handler's constructor, giving a new handler per
 * call. No module method or null check sits between the providers and the constructor.
 */
package com.solrolor.videochat.chat.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.common.ChatViewBinder;
import com.solrolor.videochat.chat.ui.ChatFragment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShowLikeAndMatchAnimationsEventHandler_Factory implements Factory {
  private final Provider chatFragmentProvider;

  private final Provider chatViewBinderProvider;

  private final Provider videoChatManagerProvider;

  private final Provider schedulerProvider;

  private final Provider disposableProvider;

  /**
   * The raw providers accept any bound type, so a misordered argument list compiles and fails only
   * at the cast in get.
   */
  public ShowLikeAndMatchAnimationsEventHandler_Factory(Provider chatFragmentProvider,
      Provider chatViewBinderProvider, Provider videoChatManagerProvider,
      Provider schedulerProvider, Provider disposableProvider) {
    this.chatFragmentProvider = chatFragmentProvider;
    this.chatViewBinderProvider = chatViewBinderProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ShowLikeAndMatchAnimationsEventHandler get() {
    // Arguments are evaluated left to right, and the first failing cast stops the call before
    // later providers are resolved.
    return newInstance((ChatFragment) chatFragmentProvider.get(), (ChatViewBinder) chatViewBinderProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) disposableProvider.get());
  }

  public static ShowLikeAndMatchAnimationsEventHandler_Factory create(
      Provider chatFragmentProvider, Provider chatViewBinderProvider,
      Provider videoChatManagerProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    return new ShowLikeAndMatchAnimationsEventHandler_Factory(chatFragmentProvider, chatViewBinderProvider, videoChatManagerProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Serves callers that already hold all five values and need no providers.
   */
  public static ShowLikeAndMatchAnimationsEventHandler newInstance(ChatFragment chatFragment,
      ChatViewBinder chatViewBinder, VideoChatManager videoChatManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new ShowLikeAndMatchAnimationsEventHandler(chatFragment, chatViewBinder, videoChatManager, schedulerProvider, disposable);
  }
}
