/*
 * Produces MatchStreamTypeEventHandler instances from five providers: the fragment,
 * MatchStreamTypeRepository, VideoChatManager, SchedulerProvider and CompositeDisposable. The
 * constructor and create only store those providers. get() resolves each of them once, in the
 * order listed, and forwards the values to newInstance, which calls the handler constructor.
 * Because no result is cached, two get() calls give two distinct handlers, though they may receive
 * the same dependency objects if the providers return shared instances.
 */
package com.solrolor.videochat.background.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.background.ui.BackgroundFragment;
import com.solrolor.videochat.main.repository.MatchStreamTypeRepository;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MatchStreamTypeEventHandler_Factory implements Factory<MatchStreamTypeEventHandler> {
  private final Provider<BackgroundFragment> backgroundFragmentProvider;

  private final Provider<MatchStreamTypeRepository> matchStreamTypeRepositoryProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The disposable container handed to the handler; this factory never disposes it, so its
   * lifetime belongs to whoever provides it.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public MatchStreamTypeEventHandler_Factory(
      Provider<BackgroundFragment> backgroundFragmentProvider,
      Provider<MatchStreamTypeRepository> matchStreamTypeRepositoryProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.backgroundFragmentProvider = backgroundFragmentProvider;
    this.matchStreamTypeRepositoryProvider = matchStreamTypeRepositoryProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public MatchStreamTypeEventHandler get() {
    // Arguments are evaluated left to right, so if any provider throws, the handler is not built
    // and the providers after it are not queried.
    return newInstance(backgroundFragmentProvider.get(), matchStreamTypeRepositoryProvider.get(), videoChatManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static MatchStreamTypeEventHandler_Factory create(
      Provider<BackgroundFragment> backgroundFragmentProvider,
      Provider<MatchStreamTypeRepository> matchStreamTypeRepositoryProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new MatchStreamTypeEventHandler_Factory(backgroundFragmentProvider, matchStreamTypeRepositoryProvider, videoChatManagerProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Here the repository comes before the manager, unlike the parameter order in
   * CameraCaptureEventHandler_Factory, so keep this order matched with the call in get() when
   * editing.
   */
  public static MatchStreamTypeEventHandler newInstance(BackgroundFragment backgroundFragment,
      MatchStreamTypeRepository matchStreamTypeRepository, VideoChatManager videoChatManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new MatchStreamTypeEventHandler(backgroundFragment, matchStreamTypeRepository, videoChatManager, schedulerProvider, disposable);
  }
}
