/*
 * Supplies a DirectRequestManager by resolving the event bus, a String user id, the ORM service,
 * the contacts, gifts and match list managers, the Thrift connector and a StoreManager. These are
 * passed to UserModule's provideDirectRequestManager. Nothing is resolved at construction; each
 * get() call pulls every provider again and routes through the static helper. The resulting
 * manager is itself an input to the AskAQuestionManager factory in this package.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideDirectRequestManagerFactory implements Factory<DirectRequestManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  /**
   * Holds the user id as a bare Provider<String>. Nothing in this class constrains which string
   * arrives, so the field must stay second in every argument list to line up with the module's
   * userId parameter.
   */
  private final Provider<String> userIdProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  /**
   * GiftsManager is also an input here, and the GiftsManager factory in this package itself takes
   * contacts and match list providers.
   */
  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<MatchListManager> matchListManagerProvider;

  private final Provider<StoreManager> storeManagerProvider;

  public UserModule_ProvideDirectRequestManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<String> userIdProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.userIdProvider = userIdProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.matchListManagerProvider = matchListManagerProvider;
    this.storeManagerProvider = storeManagerProvider;
  }

  @Override
  public DirectRequestManager get() {
    // Providers are called left to right, from the bus to the store manager; the user id String is
    // resolved second and passed as the module's second argument.
    return provideDirectRequestManager(module, busProvider.get(), userIdProvider.get(), commonOrmServiceProvider.get(), contactsManagerProvider.get(), giftsManagerProvider.get(), thriftConnectorProvider.get(), matchListManagerProvider.get(), storeManagerProvider.get());
  }

  public static UserModule_ProvideDirectRequestManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<String> userIdProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<StoreManager> storeManagerProvider) {
    return new UserModule_ProvideDirectRequestManagerFactory(module, busProvider, userIdProvider, commonOrmServiceProvider, contactsManagerProvider, giftsManagerProvider, thriftConnectorProvider, matchListManagerProvider, storeManagerProvider);
  }

  public static DirectRequestManager provideDirectRequestManager(UserModule instance,
      BusProvider busProvider, String userId, CommonOrmService commonOrmService,
      ContactsManager contactsManager, GiftsManager giftsManager,
      ThriftConnector thriftConnector, MatchListManager matchListManager,
      StoreManager storeManager) {
    // A null result from the module method triggers a NullPointerException in
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectRequestManager(busProvider, userId, commonOrmService, contactsManager, giftsManager, thriftConnector, matchListManager, storeManager));
  }
}
