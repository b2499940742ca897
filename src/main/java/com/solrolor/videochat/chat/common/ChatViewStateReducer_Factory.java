/*
 * Builds ChatViewStateReducer objects from nine dependencies: a profile manager, the video chat
 * manager, the permission, audio, like, match-stream-type and countdown-animation repositories,
 * the ChatViewStateMapper and a SchedulerProvider. The constructor and create only record the nine
 * providers. get resolves each of them once per call and passes them to newInstance, which
 * forwards them by position to the reducer's constructor. Nothing is cached here, so two get calls
 * create two reducers, each built on whatever the providers return at that moment.
 */
package com.solrolor.videochat.chat.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.repository.AudioRepository;
import com.solrolor.videochat.chat.repository.CountdownAnimationRepository;
import com.solrolor.videochat.chat.repository.LikeRepository;
import com.solrolor.videochat.main.repository.MatchStreamTypeRepository;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatViewStateReducer_Factory implements Factory<ChatViewStateReducer> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<LikeRepository> likeRepositoryProvider;

  private final Provider<MatchStreamTypeRepository> matchStreamTypeRepositoryProvider;

  private final Provider<CountdownAnimationRepository> countdownAnimationRepositoryProvider;

  private final Provider<ChatViewStateMapper> chatViewStateMapperProvider;

  /**
   * Unlike its sibling fields, this name drops the Provider suffix, so it reads like the scheduler
   * itself, yet it is a provider whose get yields a SchedulerProvider.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Keeps all nine providers uncalled. The parameter order is the same in create, get and
   * newInstance, and every parameter has a distinct type, so a mismatched order fails to compile
   * rather than silently swapping values.
   */
  public ChatViewStateReducer_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MatchStreamTypeRepository> matchStreamTypeRepositoryProvider,
      Provider<CountdownAnimationRepository> countdownAnimationRepositoryProvider,
      Provider<ChatViewStateMapper> chatViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.likeRepositoryProvider = likeRepositoryProvider;
    this.matchStreamTypeRepositoryProvider = matchStreamTypeRepositoryProvider;
    this.countdownAnimationRepositoryProvider = countdownAnimationRepositoryProvider;
    this.chatViewStateMapperProvider = chatViewStateMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChatViewStateReducer get() {
    // Providers are called left to right, profile manager first and scheduler provider last; an
    // exception from any one leaves the later ones uncalled and no reducer is created.
    return newInstance(profileManagerProvider.get(), videoChatManagerProvider.get(), permissionRepositoryProvider.get(), audioRepositoryProvider.get(), likeRepositoryProvider.get(), matchStreamTypeRepositoryProvider.get(), countdownAnimationRepositoryProvider.get(), chatViewStateMapperProvider.get(), schedulerProvider.get());
  }

  public static ChatViewStateReducer_Factory create(
      Provider<ProfileManager> profileManagerProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<LikeRepository> likeRepositoryProvider,
      Provider<MatchStreamTypeRepository> matchStreamTypeRepositoryProvider,
      Provider<CountdownAnimationRepository> countdownAnimationRepositoryProvider,
      Provider<ChatViewStateMapper> chatViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatViewStateReducer_Factory(profileManagerProvider, videoChatManagerProvider, permissionRepositoryProvider, audioRepositoryProvider, likeRepositoryProvider, matchStreamTypeRepositoryProvider, countdownAnimationRepositoryProvider, chatViewStateMapperProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold all nine values build a reducer without providers; nothing is
   * validated here, so a null argument reaches the ChatViewStateReducer constructor as is.
   */
  public static ChatViewStateReducer newInstance(ProfileManager profileManager,
      VideoChatManager videoChatManager, PermissionRepository permissionRepository,
      AudioRepository audioRepository, LikeRepository likeRepository,
      MatchStreamTypeRepository matchStreamTypeRepository,
      CountdownAnimationRepository countdownAnimationRepository,
      ChatViewStateMapper chatViewStateMapper, SchedulerProvider schedulerProvider) {
    return new ChatViewStateReducer(profileManager, videoChatManager, permissionRepository, audioRepository, likeRepository, matchStreamTypeRepository, countdownAnimationRepository, chatViewStateMapper, schedulerProvider);
  }
}
