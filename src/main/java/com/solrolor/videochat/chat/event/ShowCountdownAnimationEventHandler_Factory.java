/*
 * Assembles a ShowCountdownAnimationEventHandler from the ChatFragment, a ChatViewBinder, the
 * VideoChatManager, a CountdownAnimationRepository, a SchedulerProvider and a CompositeDisposable.
 * Each get resolves these six providers in that order and hands the results to the handler's
 * constructor, returning a new handler on every call. create wraps a set of providers into a
 * reusable factory, and newInstance builds a handler from values already in hand without touching
 * any provider.
 */
package com.solrolor.videochat.chat.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.common.ChatViewBinder;
import com.solrolor.videochat.chat.repository.CountdownAnimationRepository;
import com.solrolor.videochat.chat.ui.ChatFragment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShowCountdownAnimationEventHandler_Factory implements Factory {
  private final Provider chatFragmentProvider;

  private final Provider chatViewBinderProvider;

  private final Provider videoChatManagerProvider;

  private final Provider countdownAnimationRepositoryProvider;

  private final Provider schedulerProvider;

  private final Provider disposableProvider;

  /**
   * Every provider is raw, so passing them in a different order still compiles; the mistake only
   * shows as a ClassCastException when get casts a value.
   */
  public ShowCountdownAnimationEventHandler_Factory(Provider chatFragmentProvider,
      Provider chatViewBinderProvider, Provider videoChatManagerProvider,
      Provider countdownAnimationRepositoryProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    this.chatFragmentProvider = chatFragmentProvider;
    this.chatViewBinderProvider = chatViewBinderProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.countdownAnimationRepositoryProvider = countdownAnimationRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ShowCountdownAnimationEventHandler get() {
    // Nothing is cached: the repository, fragment and disposable are fetched anew on each call, so
    // any sharing depends on how each binding is set up.
    return newInstance((ChatFragment) chatFragmentProvider.get(), (ChatViewBinder) chatViewBinderProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (CountdownAnimationRepository) countdownAnimationRepositoryProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) disposableProvider.get());
  }

  public static ShowCountdownAnimationEventHandler_Factory create(Provider chatFragmentProvider,
      Provider chatViewBinderProvider, Provider videoChatManagerProvider,
      Provider countdownAnimationRepositoryProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    return new ShowCountdownAnimationEventHandler_Factory(chatFragmentProvider, chatViewBinderProvider, videoChatManagerProvider, countdownAnimationRepositoryProvider, schedulerProvider, disposableProvider);
  }

  /**
   * The parameter order mirrors the constructor, with the repository placed between the manager
   * and the scheduler.
   */
  public static ShowCountdownAnimationEventHandler newInstance(ChatFragment chatFragment,
      ChatViewBinder chatViewBinder, VideoChatManager videoChatManager,
      CountdownAnimationRepository countdownAnimationRepository,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new ShowCountdownAnimationEventHandler(chatFragment, chatViewBinder, videoChatManager, countdownAnimationRepository, schedulerProvider, disposable);
  }
}
