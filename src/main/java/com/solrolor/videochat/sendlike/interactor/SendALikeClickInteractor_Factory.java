/*
 * Produces SendALikeClickInteractor objects wired to a MatchListManager, a VideoChatManager, a
 * LikeRepository and a SendLikeReporter. get() pulls one value from each of the four providers, in
 * that order, and forwards them to newInstance, which calls the constructor. create() only stores
 * the providers.
 */
package com.solrolor.videochat.sendlike.interactor;

import com.solrolor.data.managers.MatchListManager;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.sendlike.common.SendLikeReporter;
import com.solrolor.videochat.sendlike.repository.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendALikeClickInteractor_Factory implements Factory<SendALikeClickInteractor> {
  private final Provider<MatchListManager> matchListManagerProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  /**
   * The LikeRepository comes from its own provider. If that provider is unscoped, this interactor
   * and the sent-screen event handler may receive different repository instances.
   */
  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<SendLikeReporter> sendLikeReporterProvider;

  public SendALikeClickInteractor_Factory(Provider<MatchListManager> matchListManagerProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SendLikeReporter> sendLikeReporterProvider) {
    this.matchListManagerProvider = matchListManagerProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.sendLikeReporterProvider = sendLikeReporterProvider;
  }

  @Override
  public SendALikeClickInteractor get() {
    // Every call resolves all four providers, so nothing is cached between interactors made by
    // this factory.
    return newInstance(matchListManagerProvider.get(), videoChatManagerProvider.get(), likeRepositoryProvider.get(), sendLikeReporterProvider.get());
  }

  public static SendALikeClickInteractor_Factory create(
      Provider<MatchListManager> matchListManagerProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SendLikeReporter> sendLikeReporterProvider) {
    return new SendALikeClickInteractor_Factory(matchListManagerProvider, videoChatManagerProvider, likeRepositoryProvider, sendLikeReporterProvider);
  }

  /**
   * Accepts already-built dependencies for direct construction and does no null checking.
   */
  public static SendALikeClickInteractor newInstance(MatchListManager matchListManager,
      VideoChatManager videoChatManager, LikeRepository likeRepository,
      SendLikeReporter sendLikeReporter) {
    return new SendALikeClickInteractor(matchListManager, videoChatManager, likeRepository, sendLikeReporter);
  }
}
