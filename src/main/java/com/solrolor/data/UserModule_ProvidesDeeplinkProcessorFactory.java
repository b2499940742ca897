/*
 * Produces a DeeplinkProcessor by handing five resolved dependencies to
 * UserModule.providesDeeplinkProcessor. In order, they are a ProfileManager, a ThriftConnector, a
 * MatchListManager, a MetricsReporter and a SchedulerProvider. The constructor stores the
 * Providers untouched. Each get() resolves all five again and calls the module again. A null
 * result is turned into a NullPointerException by Preconditions.checkNotNullFromProvides. create
 * and the static providesDeeplinkProcessor are the constructor-style and Provider-free entry
 * points.
 */
package com.solrolor.data;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.deeplink.DeeplinkProcessor;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesDeeplinkProcessorFactory implements Factory<DeeplinkProcessor> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<MatchListManager> matchListManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Holds a Provider<SchedulerProvider>; its get() returns the SchedulerProvider passed as the
   * last module argument.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvidesDeeplinkProcessorFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Stores references only; no dependency is resolved until get().
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.matchListManagerProvider = matchListManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Evaluation runs from profileManagerProvider to schedulerProvider. A throwing Provider skips
   * the remaining ones and the module call, and no result is cached between calls.
   */
  @Override
  public DeeplinkProcessor get() {
    return Preconditions.checkNotNullFromProvides(module.providesDeeplinkProcessor(profileManagerProvider.get(), thriftConnectorProvider.get(), matchListManagerProvider.get(), metricsReporterProvider.get(), schedulerProvider.get()));
  }

  /**
   * Same as the constructor, reachable as a static method.
   */
  public static UserModule_ProvidesDeeplinkProcessorFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidesDeeplinkProcessorFactory(module, profileManagerProvider, thriftConnectorProvider, matchListManagerProvider, metricsReporterProvider, schedulerProvider);
  }

  /**
   * For callers that already hold all five objects; the module result is null-checked exactly as
   * in get().
   */
  public static DeeplinkProcessor providesDeeplinkProcessor(UserModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      MatchListManager matchListManager, MetricsReporter metricsReporter,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeeplinkProcessor(profileManager, thriftConnector, matchListManager, metricsReporter, schedulerProvider));
  }
}
