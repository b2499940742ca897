/*
 * Builds LikeRepository objects for Dagger from a VideoChatManager provider and a MatchListManager
 * provider. get() reads both providers at call time and forwards the values to newInstance(),
 * which calls the constructor; create() only wraps the providers and builds nothing.
 */
package com.solrolor.videochat.chat.repository;

import com.solrolor.data.managers.MatchListManager;
import com.solrolor.videochat.VideoChatManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeRepository_Factory implements Factory<LikeRepository> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<MatchListManager> matchListManagerProvider;

  public LikeRepository_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<MatchListManager> matchListManagerProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.matchListManagerProvider = matchListManagerProvider;
  }

  /**
   * Each call returns a new LikeRepository; nothing is cached here, so any sharing of the managers
   * depends on what the providers return.
   */
  @Override
  public LikeRepository get() {
    return newInstance(videoChatManagerProvider.get(), matchListManagerProvider.get());
  }

  public static LikeRepository_Factory create(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<MatchListManager> matchListManagerProvider) {
    return new LikeRepository_Factory(videoChatManagerProvider, matchListManagerProvider);
  }

  public static LikeRepository newInstance(VideoChatManager videoChatManager,
      MatchListManager matchListManager) {
    return new LikeRepository(videoChatManager, matchListManager);
  }
}
