/*
 * Produces GenderPreferenceSelectedInteractor objects for Dagger from three providers: a
 * VideoChatReporter, a VideoChatPreferenceManager and a SchedulerProvider. The providers are held
 * from construction and resolved only inside get. get passes them by position to newInstance, the
 * only caller of the interactor's constructor in this file.
 */
package com.solrolor.videochat.main.interactor;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.main.common.VideoChatReporter;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GenderPreferenceSelectedInteractor_Factory implements Factory<GenderPreferenceSelectedInteractor> {
  private final Provider<VideoChatReporter> videoChatReporterProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  /**
   * Despite its name, this holds a Provider of SchedulerProvider, so get calls its get to obtain
   * the SchedulerProvider itself.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public GenderPreferenceSelectedInteractor_Factory(
      Provider<VideoChatReporter> videoChatReporterProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.videoChatReporterProvider = videoChatReporterProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GenderPreferenceSelectedInteractor get() {
    // Each call resolves all three providers and returns a new interactor.
    return newInstance(videoChatReporterProvider.get(), videoChatPreferenceManagerProvider.get(), schedulerProvider.get());
  }

  public static GenderPreferenceSelectedInteractor_Factory create(
      Provider<VideoChatReporter> videoChatReporterProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GenderPreferenceSelectedInteractor_Factory(videoChatReporterProvider, videoChatPreferenceManagerProvider, schedulerProvider);
  }

  /**
   * The parameter order (reporter, preference manager, scheduler) must match the interactor's
   * constructor.
   */
  public static GenderPreferenceSelectedInteractor newInstance(
      VideoChatReporter videoChatReporter, VideoChatPreferenceManager videoChatPreferenceManager,
      SchedulerProvider schedulerProvider) {
    return new GenderPreferenceSelectedInteractor(videoChatReporter, videoChatPreferenceManager, schedulerProvider);
  }
}
