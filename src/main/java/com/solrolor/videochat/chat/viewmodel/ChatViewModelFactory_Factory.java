/*
 * Builds ChatViewModelFactory objects for Dagger. The factory holds eight Providers: one for the
 * chat parameters, one for a view-state reducer and six for interactors (back click, report click,
 * audio disable, audio enable, like click, profile swipe). get() asks each provider for a value
 * and hands all eight, in one fixed order, to newInstance(), which calls the ChatViewModelFactory
 * constructor. create() only stores the providers, and nothing is resolved until get() is called.
 */
package com.solrolor.videochat.chat.viewmodel;

import com.solrolor.videochat.chat.Chat;
import com.solrolor.videochat.chat.common.ChatViewStateReducer;
import com.solrolor.videochat.chat.interactor.BackClickInteractor;
import com.solrolor.videochat.chat.interactor.DisableAudioClickInteractor;
import com.solrolor.videochat.chat.interactor.EnableAudioClickInteractor;
import com.solrolor.videochat.chat.interactor.LikeClickInteractor;
import com.solrolor.videochat.chat.interactor.ProfileSwipeInteractor;
import com.solrolor.videochat.chat.interactor.ReportClickInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The fields hold providers rather than values, so each get() reads fresh values from them instead
 * of reusing earlier ones.
 */
public final class ChatViewModelFactory_Factory implements Factory<ChatViewModelFactory> {
  private final Provider<Chat.Params> paramsProvider;

  private final Provider<ChatViewStateReducer> reducerProvider;

  private final Provider<BackClickInteractor> backClickInteractorProvider;

  private final Provider<ReportClickInteractor> reportClickInteractorProvider;

  private final Provider<DisableAudioClickInteractor> disableAudioClickInteractorProvider;

  private final Provider<EnableAudioClickInteractor> enableAudioClickInteractorProvider;

  private final Provider<LikeClickInteractor> likeClickInteractorProvider;

  private final Provider<ProfileSwipeInteractor> profileSwipeInteractorProvider;

  /**
   * No argument is checked here, so a null provider only fails later, with a NullPointerException
   * when get() calls it.
   */
  public ChatViewModelFactory_Factory(Provider<Chat.Params> paramsProvider,
      Provider<ChatViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<ReportClickInteractor> reportClickInteractorProvider,
      Provider<DisableAudioClickInteractor> disableAudioClickInteractorProvider,
      Provider<EnableAudioClickInteractor> enableAudioClickInteractorProvider,
      Provider<LikeClickInteractor> likeClickInteractorProvider,
      Provider<ProfileSwipeInteractor> profileSwipeInteractorProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.backClickInteractorProvider = backClickInteractorProvider;
    this.reportClickInteractorProvider = reportClickInteractorProvider;
    this.disableAudioClickInteractorProvider = disableAudioClickInteractorProvider;
    this.enableAudioClickInteractorProvider = enableAudioClickInteractorProvider;
    this.likeClickInteractorProvider = likeClickInteractorProvider;
    this.profileSwipeInteractorProvider = profileSwipeInteractorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in field order,
   * paramsProvider first and profileSwipeInteractorProvider last; if one throws, the later ones
   * are not called and no factory is built. Each successful call returns a new
   * ChatViewModelFactory.
   */
  @Override
  public ChatViewModelFactory get() {
    return newInstance(paramsProvider.get(), reducerProvider.get(), backClickInteractorProvider.get(), reportClickInteractorProvider.get(), disableAudioClickInteractorProvider.get(), enableAudioClickInteractorProvider.get(), likeClickInteractorProvider.get(), profileSwipeInteractorProvider.get());
  }

  /**
   * The parameter order matches the constructor's, so both must change together if a dependency is
   * added or removed.
   */
  public static ChatViewModelFactory_Factory create(Provider<Chat.Params> paramsProvider,
      Provider<ChatViewStateReducer> reducerProvider,
      Provider<BackClickInteractor> backClickInteractorProvider,
      Provider<ReportClickInteractor> reportClickInteractorProvider,
      Provider<DisableAudioClickInteractor> disableAudioClickInteractorProvider,
      Provider<EnableAudioClickInteractor> enableAudioClickInteractorProvider,
      Provider<LikeClickInteractor> likeClickInteractorProvider,
      Provider<ProfileSwipeInteractor> profileSwipeInteractorProvider) {
    return new ChatViewModelFactory_Factory(paramsProvider, reducerProvider, backClickInteractorProvider, reportClickInteractorProvider, disableAudioClickInteractorProvider, enableAudioClickInteractorProvider, likeClickInteractorProvider, profileSwipeInteractorProvider);
  }

  /**
   * Called by get() but usable directly with ready values. All eight parameter types are distinct,
   * so passing two arguments in the wrong order fails to compile rather than silently mixing up
   * dependencies.
   */
  public static ChatViewModelFactory newInstance(Chat.Params params, ChatViewStateReducer reducer,
      BackClickInteractor backClickInteractor, ReportClickInteractor reportClickInteractor,
      DisableAudioClickInteractor disableAudioClickInteractor,
      EnableAudioClickInteractor enableAudioClickInteractor,
      LikeClickInteractor likeClickInteractor, ProfileSwipeInteractor profileSwipeInteractor) {
    return new ChatViewModelFactory(params, reducer, backClickInteractor, reportClickInteractor, disableAudioClickInteractor, enableAudioClickInteractor, likeClickInteractor, profileSwipeInteractor);
  }
}
