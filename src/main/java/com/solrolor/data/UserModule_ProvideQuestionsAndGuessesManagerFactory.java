/*
 * Wraps UserModule.provideQuestionsAndGuessesManager as a Factory. get() resolves the bus, Thrift
 * connector and config manager providers in that order and passes them on, and the static method
 * rejects a null result with NullPointerException. The factory stores no result, so each get()
 * yields whatever the module returns for that call.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideQuestionsAndGuessesManagerFactory implements Factory<QuestionsAndGuessesManager> {
  private final UserModule module;

  private final Provider<BusProvider> busProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Only stores references. The providers are first used in get().
   */
  public UserModule_ProvideQuestionsAndGuessesManagerFactory(UserModule module,
      Provider<BusProvider> busProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public QuestionsAndGuessesManager get() {
    // The three providers are queried afresh on every call. If one throws, the module method is
    // never invoked.
    return provideQuestionsAndGuessesManager(module, busProvider.get(), thriftConnectorProvider.get(), configManagerProvider.get());
  }

  public static UserModule_ProvideQuestionsAndGuessesManagerFactory create(UserModule module,
      Provider<BusProvider> busProvider, Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Same as calling the constructor directly with these four arguments.
    return new UserModule_ProvideQuestionsAndGuessesManagerFactory(module, busProvider, thriftConnectorProvider, configManagerProvider);
  }

  public static QuestionsAndGuessesManager provideQuestionsAndGuessesManager(UserModule instance,
      BusProvider busProvider, ThriftConnector thriftConnector, ConfigManager configManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideQuestionsAndGuessesManager(busProvider, thriftConnector, configManager));
  }
}
