/*
 * Assembles a ChatSwipeShowTutorialEventHandler from six dependencies: a Context, the
 * ChatFragment, a ChatViewBinder, the VideoChatManager, a SchedulerProvider and a
 * CompositeDisposable. Each get resolves all six providers in that order and passes the results to
 * the handler's constructor, so every call yields a new handler. The static newInstance lets
 * callers that already hold the values skip the providers, and create builds a reusable factory
 * from them.
 */
package com.solrolor.videochat.chat.event;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.common.ChatViewBinder;
import com.solrolor.videochat.chat.ui.ChatFragment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatSwipeShowTutorialEventHandler_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider chatFragmentProvider;

  private final Provider chatViewBinderProvider;

  private final Provider videoChatManagerProvider;

  private final Provider schedulerProvider;

  private final Provider disposableProvider;

  /**
   * Every provider is raw, so passing them in the wrong order still compiles and only fails with
   * ClassCastException when get casts the values.
   */
  public ChatSwipeShowTutorialEventHandler_Factory(Provider contextProvider,
      Provider chatFragmentProvider, Provider chatViewBinderProvider,
      Provider videoChatManagerProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    this.contextProvider = contextProvider;
    this.chatFragmentProvider = chatFragmentProvider;
    this.chatViewBinderProvider = chatViewBinderProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ChatSwipeShowTutorialEventHandler get() {
    // The fragment and the disposable also come from providers, so the handler shares whatever
    // instances those bindings hand out.
    return newInstance((Context) contextProvider.get(), (ChatFragment) chatFragmentProvider.get(), (ChatViewBinder) chatViewBinderProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) disposableProvider.get());
  }

  public static ChatSwipeShowTutorialEventHandler_Factory create(Provider contextProvider,
      Provider chatFragmentProvider, Provider chatViewBinderProvider,
      Provider videoChatManagerProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    return new ChatSwipeShowTutorialEventHandler_Factory(contextProvider, chatFragmentProvider, chatViewBinderProvider, videoChatManagerProvider, schedulerProvider, disposableProvider);
  }

  public static ChatSwipeShowTutorialEventHandler newInstance(Context context,
      ChatFragment chatFragment, ChatViewBinder chatViewBinder,
      VideoChatManager videoChatManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new ChatSwipeShowTutorialEventHandler(context, chatFragment, chatViewBinder, videoChatManager, schedulerProvider, disposable);
  }
}
