/*
 * Creates a CloseChatEventHandler from a CloseAction, the VideoChatManager, a SchedulerProvider
 * and a CompositeDisposable. Each get pulls every value from its provider and passes them in that
 * order to the handler's constructor. No module method or null check is involved, so each call
 * returns a new handler built from whatever the providers yield.
 */
package com.solrolor.videochat.chat.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.action.CloseAction;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class CloseChatEventHandler_Factory implements Factory {
  private final Provider closeActionProvider;

  private final Provider videoChatManagerProvider;

  private final Provider schedulerProvider;

  private final Provider disposableProvider;

  public CloseChatEventHandler_Factory(Provider closeActionProvider,
      Provider videoChatManagerProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    this.closeActionProvider = closeActionProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public CloseChatEventHandler get() {
    // The casts run per argument in order, so the first provider of the wrong type throws
    // ClassCastException before any later provider is queried.
    return newInstance((CloseAction) closeActionProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) disposableProvider.get());
  }

  public static CloseChatEventHandler_Factory create(Provider closeActionProvider,
      Provider videoChatManagerProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    return new CloseChatEventHandler_Factory(closeActionProvider, videoChatManagerProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Lets code that already holds the four values build the handler without going through
   * providers.
   */
  public static CloseChatEventHandler newInstance(CloseAction closeAction,
      VideoChatManager videoChatManager, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new CloseChatEventHandler(closeAction, videoChatManager, schedulerProvider, disposable);
  }
}
