/*
 * Builds ChatTimeRepository objects for Dagger from three Providers: a VideoChatManager, a
 * SchedulerProvider and a CompositeDisposable. get() pulls one value from each provider in that
 * order and hands them to newInstance(), which calls the constructor directly.
 */
package com.solrolor.videochat.chat.repository;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ChatTimeRepository_Factory implements Factory<ChatTimeRepository> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public ChatTimeRepository_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * A new repository is made on every call; if disposableProvider returns a fresh
   * CompositeDisposable each time, each repository gets its own, otherwise they share one.
   */
  @Override
  public ChatTimeRepository get() {
    return newInstance(videoChatManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static ChatTimeRepository_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new ChatTimeRepository_Factory(videoChatManagerProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Arguments go to the constructor by position, so a change to the constructor's parameter order
   * must be made here too.
   */
  public static ChatTimeRepository newInstance(VideoChatManager videoChatManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new ChatTimeRepository(videoChatManager, schedulerProvider, disposable);
  }
}
