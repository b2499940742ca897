/*
 * Creates GrabScreenshotEventHandler objects from providers of the fragment,
 * MatchScreenshotRepository, SchedulerProvider and CompositeDisposable. Providers are kept from
 * construction. Each get() asks all four for a value, in declaration order, and passes them to
 * newInstance, which builds a fresh handler. The CompositeDisposable comes from its own provider,
 * so whether the handler shares it with other consumers depends on that provider's binding.
 */
package com.solrolor.videochat.background.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.background.ui.BackgroundFragment;
import com.solrolor.videochat.main.repository.MatchScreenshotRepository;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class GrabScreenshotEventHandler_Factory implements Factory<GrabScreenshotEventHandler> {
  private final Provider<BackgroundFragment> backgroundFragmentProvider;

  private final Provider<MatchScreenshotRepository> matchScreenshotRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the container passed to the handler's constructor; this factory neither disposes nor
   * clears it.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public GrabScreenshotEventHandler_Factory(
      Provider<BackgroundFragment> backgroundFragmentProvider,
      Provider<MatchScreenshotRepository> matchScreenshotRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.backgroundFragmentProvider = backgroundFragmentProvider;
    this.matchScreenshotRepositoryProvider = matchScreenshotRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public GrabScreenshotEventHandler get() {
    // A new handler is constructed on every call; no instance is remembered between calls.
    return newInstance(backgroundFragmentProvider.get(), matchScreenshotRepositoryProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static GrabScreenshotEventHandler_Factory create(
      Provider<BackgroundFragment> backgroundFragmentProvider,
      Provider<MatchScreenshotRepository> matchScreenshotRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new GrabScreenshotEventHandler_Factory(backgroundFragmentProvider, matchScreenshotRepositoryProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Static entry for callers that already hold the four dependencies and need no providers.
   */
  public static GrabScreenshotEventHandler newInstance(BackgroundFragment backgroundFragment,
      MatchScreenshotRepository matchScreenshotRepository, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new GrabScreenshotEventHandler(backgroundFragment, matchScreenshotRepository, schedulerProvider, disposable);
  }
}
