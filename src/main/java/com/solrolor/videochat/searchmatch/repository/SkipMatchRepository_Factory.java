/*
 * Assembles a SkipMatchRepository from three providers: the video chat manager, the scheduler
 * provider and a CompositeDisposable. get pulls one value from each provider in constructor order
 * and hands them to newInstance. newInstance is the only place the repository's constructor is
 * called, so a change to that constructor needs matching changes in the fields, create, get and
 * newInstance.
 */
package com.solrolor.videochat.searchmatch.repository;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SkipMatchRepository_Factory implements Factory<SkipMatchRepository> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public SkipMatchRepository_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SkipMatchRepository get() {
    // The three argument types all differ, so a reordering mistake here fails to compile rather
    // than wiring the wrong value.
    return newInstance(videoChatManagerProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static SkipMatchRepository_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SkipMatchRepository_Factory(videoChatManagerProvider, schedulerProvider,
        disposableProvider);
  }

  public static SkipMatchRepository newInstance(VideoChatManager videoChatManager,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SkipMatchRepository(videoChatManager, schedulerProvider, disposable);
  }
}
