/*
 * Provides a VideoChatManager built by UserModule from seven inputs: a Context, PubnubService,
 * ProfileManager, ThriftConnector, VideoChatPreferenceManager, MetricsReporter and
 * SchedulerProvider. The factory stores the module with one provider per input and resolves
 * nothing until get(). Each get() reads all seven providers in order and passes the values to the
 * static providesVideoChatManager. That method calls the module and rejects a null result with a
 * NullPointerException.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.pubnub.PubnubService;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.setttings.VideoChatPreferenceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesVideoChatManagerFactory implements Factory<VideoChatManager> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PubnubService> pubnubServiceProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * This is a Provider of SchedulerProvider, so calling get() on it yields the SchedulerProvider
   * that is passed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvidesVideoChatManagerFactory(UserModule module,
      Provider<Context> contextProvider, Provider<PubnubService> pubnubServiceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pubnubServiceProvider = pubnubServiceProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.videoChatPreferenceManagerProvider = videoChatPreferenceManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VideoChatManager get() {
    // Arguments are evaluated left to right, so the Context provider runs first and the scheduler
    // provider last. If one provider throws, the later ones are not queried and the module is not
    // called.
    return providesVideoChatManager(module, contextProvider.get(), pubnubServiceProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get(), videoChatPreferenceManagerProvider.get(), metricsReporterProvider.get(), schedulerProvider.get());
  }

  public static UserModule_ProvidesVideoChatManagerFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<PubnubService> pubnubServiceProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<VideoChatPreferenceManager> videoChatPreferenceManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidesVideoChatManagerFactory(module, contextProvider, pubnubServiceProvider, profileManagerProvider, thriftConnectorProvider, videoChatPreferenceManagerProvider, metricsReporterProvider, schedulerProvider);
  }

  /**
   * Can be used directly with values already resolved, and any null from the module surfaces here
   * as a NullPointerException rather than reaching the caller.
   */
  public static VideoChatManager providesVideoChatManager(UserModule instance, Context context,
      PubnubService pubnubService, ProfileManager profileManager,
      ThriftConnector thriftConnector, VideoChatPreferenceManager videoChatPreferenceManager,
      MetricsReporter metricsReporter, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoChatManager(context, pubnubService, profileManager, thriftConnector, videoChatPreferenceManager, metricsReporter, schedulerProvider));
  }
}
