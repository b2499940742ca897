/*
 * Builds a MatchListManager by passing nine dependencies, each fetched from its own Provider, to
 * UserModule.provideMatchListManager. The constructor and create() only store the module and
 * providers, and no dependency is resolved until get() runs. Each get() resolves every provider
 * again and calls the module again, and this class keeps no copy of the result. The static
 * provideMatchListManager is where the module's return value is checked for null.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.ig.IGManager;
import com.solrolor.report.GAManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideMatchListManagerFactory implements Factory<MatchListManager> {
  /**
   * Module whose provideMatchListManager does the construction. It is not null-checked here, so a
   * null module fails only on the first get().
   */
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<LocationTrackingManager> locationTrackingManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<WorkAndEducationManager> workAndEducationManagerProvider;

  private final Provider<IGManager> igManagerProvider;

  /**
   * Stores references only. None of the providers is invoked here, so building the factory creates
   * none of the nine dependencies.
   */
  public UserModule_ProvideMatchListManagerFactory(UserModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<WorkAndEducationManager> workAndEducationManagerProvider,
      Provider<IGManager> igManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.locationTrackingManagerProvider = locationTrackingManagerProvider;
    this.configManagerProvider = configManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.workAndEducationManagerProvider = workAndEducationManagerProvider;
    this.igManagerProvider = igManagerProvider;
  }

  @Override
  public MatchListManager get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // context first and igManager last. An exception from any provider ends the call before the
    // module runs.
    return provideMatchListManager(module, contextProvider.get(), busProvider.get(), gaManagerProvider.get(), thriftConnectorProvider.get(), locationTrackingManagerProvider.get(), configManagerProvider.get(), commonOrmServiceProvider.get(), workAndEducationManagerProvider.get(), igManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same ten arguments in the same order and
   * returning a new factory on each call.
   */
  public static UserModule_ProvideMatchListManagerFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<BusProvider> busProvider,
      Provider<GAManager> gaManagerProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<LocationTrackingManager> locationTrackingManagerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<WorkAndEducationManager> workAndEducationManagerProvider,
      Provider<IGManager> igManagerProvider) {
    return new UserModule_ProvideMatchListManagerFactory(module, contextProvider, busProvider, gaManagerProvider, thriftConnectorProvider, locationTrackingManagerProvider, configManagerProvider, commonOrmServiceProvider, workAndEducationManagerProvider, igManagerProvider);
  }

  public static MatchListManager provideMatchListManager(UserModule instance, Context context,
      BusProvider busProvider, GAManager gaManager, ThriftConnector thriftConnector,
      LocationTrackingManager locationTrackingManager, ConfigManager configManager,
      CommonOrmService commonOrmService, WorkAndEducationManager workAndEducationManager,
      IGManager igManager) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise, so callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideMatchListManager(context, busProvider, gaManager, thriftConnector, locationTrackingManager, configManager, commonOrmService, workAndEducationManager, igManager));
  }
}
