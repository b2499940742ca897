/*
 * Builds a KeepScreenAwakeDuringChatEventHandler from the ChatFragment, the VideoChatManager, a
 * SchedulerProvider and a CompositeDisposable. Each get resolves the four providers in that order
 * and calls the handler's constructor, so every call yields a new handler. create wraps providers
 * into a reusable factory, while newInstance serves callers that already hold the values.
 */
package com.solrolor.videochat.chat.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.ui.ChatFragment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class KeepScreenAwakeDuringChatEventHandler_Factory implements Factory {
  private final Provider chatFragmentProvider;

  private final Provider videoChatManagerProvider;

  private final Provider schedulerProvider;

  private final Provider disposableProvider;

  /**
   * All providers are raw, so a wrong argument order still compiles and only fails when get casts
   * the resolved values.
   */
  public KeepScreenAwakeDuringChatEventHandler_Factory(Provider chatFragmentProvider,
      Provider videoChatManagerProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    this.chatFragmentProvider = chatFragmentProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public KeepScreenAwakeDuringChatEventHandler get() {
    // The handler receives whatever fragment and disposable those bindings return at this moment;
    // nothing is cached here.
    return newInstance((ChatFragment) chatFragmentProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) disposableProvider.get());
  }

  public static KeepScreenAwakeDuringChatEventHandler_Factory create(
      Provider chatFragmentProvider, Provider videoChatManagerProvider,
      Provider schedulerProvider, Provider disposableProvider) {
    return new KeepScreenAwakeDuringChatEventHandler_Factory(chatFragmentProvider, videoChatManagerProvider, schedulerProvider, disposableProvider);
  }

  public static KeepScreenAwakeDuringChatEventHandler newInstance(ChatFragment chatFragment,
      VideoChatManager videoChatManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new KeepScreenAwakeDuringChatEventHandler(chatFragment, videoChatManager, schedulerProvider, disposable);
  }
}
