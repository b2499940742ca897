/*
 * Builds SendLikeViewModelFactory instances under dagger's Factory contract from five providers:
 * the params, the view-state reducer, and the skip, send-a-like and do-not-remind-me click
 * interactors. create stores the providers. Each get call reads one value from each provider and
 * hands them to newInstance, which calls the constructor.
 */
package com.solrolor.videochat.sendlike.viewmodel;

import com.solrolor.videochat.sendlike.SendLike;
import com.solrolor.videochat.sendlike.common.SendLikeViewStateReducer;
import com.solrolor.videochat.sendlike.interactor.DoNotRemindMeClickInteractor;
import com.solrolor.videochat.sendlike.interactor.SendALikeClickInteractor;
import com.solrolor.videochat.sendlike.interactor.SkipClickInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLikeViewModelFactory_Factory implements Factory {
  /**
   * These are raw Provider types, so the expected element type is checked only by the casts in
   * get.
   */
  private final Provider paramsProvider;

  private final Provider reducerProvider;

  private final Provider skipClickInteractorProvider;

  private final Provider sendALikeClickInteractorProvider;

  private final Provider doNotRemindMeClickInteractorProvider;

  public SendLikeViewModelFactory_Factory(Provider paramsProvider, Provider reducerProvider,
      Provider skipClickInteractorProvider, Provider sendALikeClickInteractorProvider,
      Provider doNotRemindMeClickInteractorProvider) {
    this.paramsProvider = paramsProvider;
    this.reducerProvider = reducerProvider;
    this.skipClickInteractorProvider = skipClickInteractorProvider;
    this.sendALikeClickInteractorProvider = sendALikeClickInteractorProvider;
    this.doNotRemindMeClickInteractorProvider = doNotRemindMeClickInteractorProvider;
  }

  @Override
  public SendLikeViewModelFactory get() {
    // Each call queries every provider once, in constructor-argument order, and returns a fresh
    // factory. A provider that yields the wrong type fails here with a ClassCastException.
    return newInstance((SendLike.Params) paramsProvider.get(), (SendLikeViewStateReducer) reducerProvider.get(), (SkipClickInteractor) skipClickInteractorProvider.get(), (SendALikeClickInteractor) sendALikeClickInteractorProvider.get(), (DoNotRemindMeClickInteractor) doNotRemindMeClickInteractorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the providers, so no
   * dependency is resolved until get runs.
   */
  public static SendLikeViewModelFactory_Factory create(Provider paramsProvider,
      Provider reducerProvider, Provider skipClickInteractorProvider,
      Provider sendALikeClickInteractorProvider, Provider doNotRemindMeClickInteractorProvider) {
    return new SendLikeViewModelFactory_Factory(paramsProvider, reducerProvider, skipClickInteractorProvider, sendALikeClickInteractorProvider, doNotRemindMeClickInteractorProvider);
  }

  /**
   * Can be used without providers by passing the five dependencies directly, in the constructor's
   * parameter order.
   */
  public static SendLikeViewModelFactory newInstance(SendLike.Params params,
      SendLikeViewStateReducer reducer, SkipClickInteractor skipClickInteractor,
      SendALikeClickInteractor sendALikeClickInteractor,
      DoNotRemindMeClickInteractor doNotRemindMeClickInteractor) {
    return new SendLikeViewModelFactory(params, reducer, skipClickInteractor, sendALikeClickInteractor, doNotRemindMeClickInteractor);
  }
}
