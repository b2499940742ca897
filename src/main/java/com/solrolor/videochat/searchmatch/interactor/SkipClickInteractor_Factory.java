/*
 * Supplies SkipClickInteractor objects for Dagger from providers of the video chat manager, the
 * skip-match repository, the loading repository and the scheduler provider. The four providers are
 * stored by the constructor or create and resolved only in get(), which passes the values in that
 * order to newInstance, where the interactor is constructed. No CompositeDisposable is passed in
 * here, only the scheduler provider.
 */
package com.solrolor.videochat.searchmatch.interactor;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.searchmatch.repository.LoadingRepository;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipClickInteractor_Factory implements Factory<SkipClickInteractor> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SkipMatchRepository> skipMatchRepositoryProvider;

  private final Provider<LoadingRepository> loadingRepositoryProvider;

  /**
   * The field holds a Provider of SchedulerProvider, so get() resolves one level and hands the
   * SchedulerProvider itself to the interactor.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SkipClickInteractor_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider,
      Provider<LoadingRepository> loadingRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.skipMatchRepositoryProvider = skipMatchRepositoryProvider;
    this.loadingRepositoryProvider = loadingRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SkipClickInteractor get() {
    // Each call resolves all four providers, manager first and scheduler last, then builds a new
    // interactor; a throwing provider stops the call before construction.
    return newInstance(videoChatManagerProvider.get(), skipMatchRepositoryProvider.get(), loadingRepositoryProvider.get(), schedulerProvider.get());
  }

  public static SkipClickInteractor_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider,
      Provider<LoadingRepository> loadingRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SkipClickInteractor_Factory(videoChatManagerProvider, skipMatchRepositoryProvider, loadingRepositoryProvider, schedulerProvider);
  }

  public static SkipClickInteractor newInstance(VideoChatManager videoChatManager,
      SkipMatchRepository skipMatchRepository, LoadingRepository loadingRepository,
      SchedulerProvider schedulerProvider) {
    return new SkipClickInteractor(videoChatManager, skipMatchRepository, loadingRepository, schedulerProvider);
  }
}
