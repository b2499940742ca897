/*
 * Assembles a SendLikeViewStateReducer from the video chat manager, the like repository, the view
 * state mapper and the scheduler provider, each held behind a Provider. get resolves the four
 * providers in constructor order and passes the results through newInstance, the single call site
 * of the reducer's constructor. With the other factories in this package it forms a chain: the
 * text provider feeds the mapper, and the mapper is one of the inputs here.
 */
package com.solrolor.videochat.sendlike.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.sendlike.repository.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLikeViewStateReducer_Factory implements Factory<SendLikeViewStateReducer> {
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  /**
   * Supplies the SendLikeViewStateMapper; since that mapper is built from a SendLikeTextProvider,
   * resolving this provider may also resolve that one.
   */
  private final Provider<SendLikeViewStateMapper> sendLikeViewStateMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public SendLikeViewStateReducer_Factory(Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SendLikeViewStateMapper> sendLikeViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.sendLikeViewStateMapperProvider = sendLikeViewStateMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SendLikeViewStateReducer get() {
    return newInstance(videoChatManagerProvider.get(), likeRepositoryProvider.get(), sendLikeViewStateMapperProvider.get(), schedulerProvider.get());
  }

  public static SendLikeViewStateReducer_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<SendLikeViewStateMapper> sendLikeViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SendLikeViewStateReducer_Factory(videoChatManagerProvider, likeRepositoryProvider, sendLikeViewStateMapperProvider, schedulerProvider);
  }

  public static SendLikeViewStateReducer newInstance(VideoChatManager videoChatManager,
      LikeRepository likeRepository, SendLikeViewStateMapper sendLikeViewStateMapper,
      SchedulerProvider schedulerProvider) {
    return new SendLikeViewStateReducer(videoChatManager, likeRepository, sendLikeViewStateMapper, schedulerProvider);
  }
}
