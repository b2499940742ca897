/*
 * Supplies RegionPreferenceSelectedInteractor instances through Dagger's Factory interface. It
 * uses the same three providers as the gender variant: reporter, preference manager and scheduler
 * source. create and the constructor just keep the providers. get resolves them in order and
 * delegates to newInstance, which wraps the interactor constructor.
 */
package com.solrolor.videochat.main.interactor;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.main.common.VideoChatReporter;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionPreferenceSelectedInteractor_Factory implements Factory<RegionPreferenceSelectedInteractor> {
  private final Provider<VideoChatReporter> videoChatReporterProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  /**
   * Wraps the SchedulerProvider in a Provider, so obtaining it is deferred until get runs.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public RegionPreferenceSelectedInteractor_Factory(
      Provider<VideoChatReporter> videoChatReporterProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoChatReporterProvider = videoChatReporterProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RegionPreferenceSelectedInteractor get() {
    // All three providers are resolved afresh on each call, and a new interactor is returned every
    // time.
    return newInstance(videoChatReporterProvider.get(), videoChatPreferenceManagerProvider.get(), schedulerProvider.get());
  }

  public static RegionPreferenceSelectedInteractor_Factory create(
      Provider<VideoChatReporter> videoChatReporterProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new RegionPreferenceSelectedInteractor_Factory(videoChatReporterProvider, videoChatPreferenceManagerProvider, schedulerProvider);
  }

  /**
   * Lets callers build the interactor directly from resolved objects. The argument order must
   * follow the constructor's.
   */
  public static RegionPreferenceSelectedInteractor newInstance(
      VideoChatReporter videoChatReporter, VideoChatPreferenceManager videoChatPreferenceManager,
      SchedulerProvider schedulerProvider) {
    return new RegionPreferenceSelectedInteractor(videoChatReporter, videoChatPreferenceManager, schedulerProvider);
  }
}
