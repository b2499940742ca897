/*
 * Produces TryAgainClickInteractor instances for Dagger from providers of the video chat manager,
 * the skip-match repository and the loading repository. These are the same first two dependencies
 * StartClickInteractor_Factory takes, plus the loading repository. Providers are held unresolved
 * until get(), which fetches one value from each and forwards them to newInstance, the method that
 * actually constructs the interactor.
 */
package com.solrolor.videochat.searchmatch.interactor;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.searchmatch.repository.LoadingRepository;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TryAgainClickInteractor_Factory implements Factory<TryAgainClickInteractor> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SkipMatchRepository> skipMatchRepositoryProvider;

  private final Provider<LoadingRepository> loadingRepositoryProvider;

  public TryAgainClickInteractor_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider,
      Provider<LoadingRepository> loadingRepositoryProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.skipMatchRepositoryProvider = skipMatchRepositoryProvider;
    this.loadingRepositoryProvider = loadingRepositoryProvider;
  }

  @Override
  public TryAgainClickInteractor get() {
    // Resolution order follows the argument list: manager, then skip-match repository, then
    // loading repository. Any exception from a provider propagates out of get() with no interactor
    // created.
    return newInstance(videoChatManagerProvider.get(), skipMatchRepositoryProvider.get(), loadingRepositoryProvider.get());
  }

  public static TryAgainClickInteractor_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider,
      Provider<LoadingRepository> loadingRepositoryProvider) {
    return new TryAgainClickInteractor_Factory(videoChatManagerProvider, skipMatchRepositoryProvider, loadingRepositoryProvider);
  }

  public static TryAgainClickInteractor newInstance(VideoChatManager videoChatManager,
      SkipMatchRepository skipMatchRepository, LoadingRepository loadingRepository) {
    return new TryAgainClickInteractor(videoChatManager, skipMatchRepository, loadingRepository);
  }
}
