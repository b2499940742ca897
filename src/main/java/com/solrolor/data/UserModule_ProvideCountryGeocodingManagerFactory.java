/*
 * Supplies a CountryGeocodingManager by handing the event bus, a LocationTrackingManager,
 * analytics and metrics reporters and the Thrift connector to UserModule's
 * provideCountryGeocodingManager. The constructor or create stores the providers, and they are
 * called only inside get(). get() then routes through the static helper, which rejects a null
 * result.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideCountryGeocodingManagerFactory implements Factory<CountryGeocodingManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  /**
   * Location tracking is a separate manager that must be resolvable first, since get() asks for it
   * before calling the module.
   */
  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public UserModule_ProvideCountryGeocodingManagerFactory(UserModule module,
      Provider<BusProvider> busProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<GAManager> gaManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public CountryGeocodingManager get() {
    // Resolution order is bus, location tracking, analytics, Thrift connector, then metrics; an
    // exception from an earlier provider skips the rest and the module call.
    return provideCountryGeocodingManager(module, busProvider.get(), locationTrackingManagerProvider.get(), gaManagerProvider.get(), thriftConnectorProvider.get(), metricsReporterProvider.get());
  }

  public static UserModule_ProvideCountryGeocodingManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<GAManager> gaManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    // Static form of the constructor, with the same six arguments in the same order.
    return new UserModule_ProvideCountryGeocodingManagerFactory(module, busProvider, locationTrackingManagerProvider, gaManagerProvider, thriftConnectorProvider, metricsReporterProvider);
  }

  public static CountryGeocodingManager provideCountryGeocodingManager(UserModule instance,
      BusProvider busProvider, LocationTrackingManager locationTrackingManager,
      GAManager gaManager, ThriftConnector thriftConnector, MetricsReporter metricsReporter) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryGeocodingManager(busProvider, locationTrackingManager, gaManager, thriftConnector, metricsReporter));
  }
}
