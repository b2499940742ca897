/*
 * Supplies SkipMatchAfterInactivityEventHandler instances through Dagger's Factory interface. It
 * wires in the search-match fragment, its view binder, the video chat manager, the loading
 * repository, a scheduler provider and a CompositeDisposable. Providers are captured at
 * construction and resolved only inside get(), which forwards the six values in fixed order to
 * newInstance. newInstance is the only place here that invokes the handler's constructor, and it
 * can be called directly when the values are already at hand.
 */
package com.solrolor.videochat.searchmatch.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.searchmatch.common.SearchMatchViewBinder;
import com.solrolor.videochat.searchmatch.repository.LoadingRepository;
import com.solrolor.videochat.searchmatch.ui.SearchMatchFragment;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SkipMatchAfterInactivityEventHandler_Factory implements Factory<SkipMatchAfterInactivityEventHandler> {
  /**
   * The fragment comes through a Provider like every other dependency. The handler therefore gets
   * whatever fragment the provider returns at the moment get() runs, not one captured when this
   * factory was built.
   */
  private final Provider<SearchMatchFragment> searchMatchFragmentProvider;

  private final Provider<SearchMatchViewBinder> searchMatchViewBinderProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<LoadingRepository> loadingRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * The CompositeDisposable is handed straight to the handler; this factory never disposes or
   * clears it.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public SkipMatchAfterInactivityEventHandler_Factory(
      Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SearchMatchViewBinder> searchMatchViewBinderProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LoadingRepository> loadingRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.searchMatchFragmentProvider = searchMatchFragmentProvider;
    this.searchMatchViewBinderProvider = searchMatchViewBinderProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.loadingRepositoryProvider = loadingRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public SkipMatchAfterInactivityEventHandler get() {
    // Arguments are evaluated left to right, so the fragment provider is queried first and the
    // disposable provider last. An exception from any provider stops the chain before the handler
    // is built, and each successful call yields a fresh handler.
    return newInstance(searchMatchFragmentProvider.get(), searchMatchViewBinderProvider.get(), videoChatManagerProvider.get(), loadingRepositoryProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static SkipMatchAfterInactivityEventHandler_Factory create(
      Provider<SearchMatchFragment> searchMatchFragmentProvider,
      Provider<SearchMatchViewBinder> searchMatchViewBinderProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<LoadingRepository> loadingRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new SkipMatchAfterInactivityEventHandler_Factory(searchMatchFragmentProvider, searchMatchViewBinderProvider, videoChatManagerProvider, loadingRepositoryProvider, schedulerProvider, disposableProvider);
  }

  public static SkipMatchAfterInactivityEventHandler newInstance(
      SearchMatchFragment searchMatchFragment, SearchMatchViewBinder searchMatchViewBinder,
      VideoChatManager videoChatManager, LoadingRepository loadingRepository,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new SkipMatchAfterInactivityEventHandler(searchMatchFragment, searchMatchViewBinder, videoChatManager, loadingRepository, schedulerProvider, disposable);
  }
}
