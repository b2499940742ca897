/*
 * Creates StartClickInteractor instances for Dagger from a VideoChatManager provider and a
 * SkipMatchRepository provider. The constructor and create keep the providers, and get() resolves
 * both and calls newInstance, which constructs the interactor. Each request therefore yields a new
 * interactor built from whatever the providers currently return.
 */
package com.solrolor.videochat.searchmatch.interactor;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.searchmatch.repository.SkipMatchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartClickInteractor_Factory implements Factory<StartClickInteractor> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<SkipMatchRepository> skipMatchRepositoryProvider;

  public StartClickInteractor_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.skipMatchRepositoryProvider = skipMatchRepositoryProvider;
  }

  @Override
  public StartClickInteractor get() {
    // The manager provider is queried first; if it throws, the repository provider is never
    // called.
    return newInstance(videoChatManagerProvider.get(), skipMatchRepositoryProvider.get());
  }

  public static StartClickInteractor_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<SkipMatchRepository> skipMatchRepositoryProvider) {
    return new StartClickInteractor_Factory(videoChatManagerProvider, skipMatchRepositoryProvider);
  }

  public static StartClickInteractor newInstance(VideoChatManager videoChatManager,
      SkipMatchRepository skipMatchRepository) {
    return new StartClickInteractor(videoChatManager, skipMatchRepository);
  }
}
