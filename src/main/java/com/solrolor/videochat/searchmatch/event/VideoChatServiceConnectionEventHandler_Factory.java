/*
 * Creates VideoChatServiceConnectionEventHandler objects for Dagger from two providers: the video
 * chat manager and the loading repository. The constructor and create just keep the providers.
 * get() resolves both and passes them to newInstance, which builds the handler. A new handler
 * therefore appears on every get(), while its collaborators are whatever the providers return.
 */
package com.solrolor.videochat.searchmatch.event;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.searchmatch.repository.LoadingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoChatServiceConnectionEventHandler_Factory implements Factory<VideoChatServiceConnectionEventHandler> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<LoadingRepository> loadingRepositoryProvider;

  public VideoChatServiceConnectionEventHandler_Factory(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LoadingRepository> loadingRepositoryProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.loadingRepositoryProvider = loadingRepositoryProvider;
  }

  @Override
  public VideoChatServiceConnectionEventHandler get() {
    // The manager provider is queried before the loading repository provider, matching the handler
    // constructor's parameter order; if the first throws, the second is never asked.
    return newInstance(videoChatManagerProvider.get(), loadingRepositoryProvider.get());
  }

  public static VideoChatServiceConnectionEventHandler_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LoadingRepository> loadingRepositoryProvider) {
    return new VideoChatServiceConnectionEventHandler_Factory(videoChatManagerProvider, loadingRepositoryProvider);
  }

  public static VideoChatServiceConnectionEventHandler newInstance(
      VideoChatManager videoChatManager, LoadingRepository loadingRepository) {
    return new VideoChatServiceConnectionEventHandler(videoChatManager, loadingRepository);
  }
}
