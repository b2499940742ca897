/*
 * Supplies a GiftsManager by passing the event bus, a ContactsManager, the ORM service, the Thrift
 * connector, a String user id, a MatchListManager and a ConfigManager to UserModule's
 * provideGiftsManager. The constructor or create captures the providers, which are called only in
 * get(); get() then routes through the static helper. GiftsManager is in turn an input to the
 * DirectRequestManager and FlirtsManager factories in this package.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideGiftsManagerFactory implements Factory<GiftsManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * The user id arrives as a bare Provider<String> in fifth place, after the Thrift connector. Its
   * type says nothing about which string it is, so its position must match the module's userId
   * parameter.
   */
  private final Provider<String> userIdProvider;

  private final Provider<MatchListManager> matchListManagerProvider;

  /**
   * ConfigManager comes last here, whereas the FlirtsManager factory places it fifth; each factory
   * follows its own module method's order.
   */
  private final Provider<ConfigManager> configManagerProvider;

  public UserModule_ProvideGiftsManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<String> userIdProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.userIdProvider = userIdProvider;
    this.matchListManagerProvider = matchListManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public GiftsManager get() {
    // Each get() resolves all seven providers anew, left to right from the bus to the config
    // manager, before the module method is called.
    return provideGiftsManager(module, busProvider.get(), contactsManagerProvider.get(), commonOrmServiceProvider.get(), thriftConnectorProvider.get(), userIdProvider.get(), matchListManagerProvider.get(), configManagerProvider.get());
  }

  public static UserModule_ProvideGiftsManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<ContactsManager> contactsManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ThriftConnector> thriftConnectorProvider, Provider<String> userIdProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new UserModule_ProvideGiftsManagerFactory(module, busProvider, contactsManagerProvider, commonOrmServiceProvider, thriftConnectorProvider, userIdProvider, matchListManagerProvider, configManagerProvider);
  }

  public static GiftsManager provideGiftsManager(UserModule instance, BusProvider busProvider,
      ContactsManager contactsManager, CommonOrmService commonOrmService,
      ThriftConnector thriftConnector, String userId, MatchListManager matchListManager,
      ConfigManager configManager) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead.
    return Preconditions.checkNotNullFromProvides(instance.provideGiftsManager(busProvider, contactsManager, commonOrmService, thriftConnector, userId, matchListManager, configManager));
  }
}
