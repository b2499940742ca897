/*
 * Builds NavigateToChatWhenSessionIsActiveEventHandler objects for Dagger's Factory contract from
 * four providers. The constructor and create only store the providers, and nothing is resolved
 * until get(). get() pulls one value from each provider and hands them to newInstance, the single
 * place here that calls the handler's constructor. Callers that already hold the four
 * collaborators can call newInstance directly and skip the providers.
 */
package com.solrolor.videochat.searchmatch.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.main.common.MainNavigator;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NavigateToChatWhenSessionIsActiveEventHandler_Factory implements Factory<NavigateToChatWhenSessionIsActiveEventHandler> {
  /**
   * Providers are kept rather than their values, so each get() asks them afresh. Whether that
   * yields a shared or a new VideoChatManager depends on how the binding behind the provider is
   * scoped.
   */
  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public NavigateToChatWhenSessionIsActiveEventHandler_Factory(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public NavigateToChatWhenSessionIsActiveEventHandler get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order. If
    // one throws, the later ones are not queried and no handler is created. Each successful call
    // constructs a new handler.
    return newInstance(videoChatManagerProvider.get(), mainNavigatorProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static NavigateToChatWhenSessionIsActiveEventHandler_Factory create(
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<MainNavigator> mainNavigatorProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new NavigateToChatWhenSessionIsActiveEventHandler_Factory(videoChatManagerProvider, mainNavigatorProvider, schedulerProvider, disposableProvider);
  }

  public static NavigateToChatWhenSessionIsActiveEventHandler newInstance(
      VideoChatManager videoChatManager, MainNavigator mainNavigator,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new NavigateToChatWhenSessionIsActiveEventHandler(videoChatManager, mainNavigator, schedulerProvider, disposable);
  }
}
