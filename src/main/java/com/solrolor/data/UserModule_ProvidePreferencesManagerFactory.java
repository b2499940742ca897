/*
 * Supplies a PreferencesManager by resolving six providers and passing the results to
 * UserModule.providePreferencesManager: the bus, ORM service, Thrift and REST connectors, location
 * tracking manager and metrics reporter. Construction only records the providers. get() does the
 * resolution and the module call each time it is invoked, and the static method guards against a
 * null result.
 */
package com.solrolor.data;

import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePreferencesManagerFactory implements Factory<PreferencesManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<CommonOrmService> ormServiceProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<RestConnector> restConnectorProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Keeps the provider references without calling them, so none of the six dependencies is built
   * until get().
   */
  public UserModule_ProvidePreferencesManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<CommonOrmService> ormServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<RestConnector> restConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.ormServiceProvider = ormServiceProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.restConnectorProvider = restConnectorProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public PreferencesManager get() {
    // Each call asks every provider again in declaration order, bus first and metrics reporter
    // last. Whether those providers return shared instances depends on them, not on this class.
    return providePreferencesManager(module, busProvider.get(), ormServiceProvider.get(), thriftConnectorProvider.get(), locationTrackingManagerProvider.get(), restConnectorProvider.get(), metricsReporterProvider.get());
  }

  /**
   * Static alternative to the constructor, with identical parameters in identical order.
   */
  public static UserModule_ProvidePreferencesManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<CommonOrmService> ormServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<RestConnector> restConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    return new UserModule_ProvidePreferencesManagerFactory(module, busProvider, ormServiceProvider, thriftConnectorProvider, locationTrackingManagerProvider, restConnectorProvider, metricsReporterProvider);
  }

  public static PreferencesManager providePreferencesManager(UserModule instance,
      BusProvider busProvider, CommonOrmService ormService, ThriftConnector thriftConnector,
      LocationTrackingManager locationTrackingManager, RestConnector restConnector,
      MetricsReporter metricsReporter) {
    // Usable without a factory instance when the dependencies are already at hand. The module's
    // result is checked, and a null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesManager(busProvider, ormService, thriftConnector, locationTrackingManager, restConnector, metricsReporter));
  }
}
