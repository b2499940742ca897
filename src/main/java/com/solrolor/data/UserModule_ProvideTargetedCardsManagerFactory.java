/*
 * Supplies a TargetedCardsManager by resolving six providers and handing the results to
 * UserModule.provideTargetedCardsManager: the bus, ORM service, Thrift connector, metrics
 * reporter, targeted cards filter and claim manager. Nothing is resolved at construction. get()
 * performs the resolution and the module call on each invocation, and the static method turns a
 * null result into NullPointerException.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.targetedcards.TargetedCardsFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideTargetedCardsManagerFactory implements Factory<TargetedCardsManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Provider of the TargetedCardsFilter passed to the module. It is resolved only inside get().
   */
  private final Provider<TargetedCardsFilter> targetedCardsFilterProvider;

  private final Provider<ClaimManager> claimManagerProvider;

  /**
   * Stores the module and providers as given. No dependency is created and no argument is
   * null-checked.
   */
  public UserModule_ProvideTargetedCardsManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<TargetedCardsFilter> targetedCardsFilterProvider,
      Provider<ClaimManager> claimManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.targetedCardsFilterProvider = targetedCardsFilterProvider;
    this.claimManagerProvider = claimManagerProvider;
  }

  @Override
  public TargetedCardsManager get() {
    // Providers are asked in field order, bus first and claim manager last, each time get() runs.
    // An exception from one stops the rest and skips the module call.
    return provideTargetedCardsManager(module, busProvider.get(), commonOrmServiceProvider.get(), thriftConnectorProvider.get(), metricsReporterProvider.get(), targetedCardsFilterProvider.get(), claimManagerProvider.get());
  }

  /**
   * Equivalent to the constructor with the same seven arguments.
   */
  public static UserModule_ProvideTargetedCardsManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<TargetedCardsFilter> targetedCardsFilterProvider,
      Provider<ClaimManager> claimManagerProvider) {
    return new UserModule_ProvideTargetedCardsManagerFactory(module, busProvider, commonOrmServiceProvider, thriftConnectorProvider, metricsReporterProvider, targetedCardsFilterProvider, claimManagerProvider);
  }

  /**
   * Callable without a factory when the six dependencies are already in hand, and it keeps the
   * same non-null guarantee as get().
   */
  public static TargetedCardsManager provideTargetedCardsManager(UserModule instance,
      BusProvider busProvider, CommonOrmService commonOrmService, ThriftConnector thriftConnector,
      MetricsReporter metricsReporter, TargetedCardsFilter targetedCardsFilter,
      ClaimManager claimManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideTargetedCardsManager(busProvider, commonOrmService, thriftConnector, metricsReporter, targetedCardsFilter, claimManager));
  }
}
