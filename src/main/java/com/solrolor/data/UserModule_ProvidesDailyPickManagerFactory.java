/*
 * Supplies a DailyPickManager by resolving four Providers and passing the values to
 * UserModule.providesDailyPickManager in this order: profile manager, ThriftConnector, config
 * manager, DynamicAnimationsManager. Nothing is fetched at construction. Each get() fetches all
 * four anew and calls the module again, so this class keeps no DailyPickManager. A null result
 * becomes a NullPointerException. The static providesDailyPickManager makes the same checked call
 * with objects the caller already has.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.DailyPickManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesDailyPickManagerFactory implements Factory<DailyPickManager> {
  private final UserModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<DynamicAnimationsManager> dynamicAnimationsManagerProvider;

  public UserModule_ProvidesDailyPickManagerFactory(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<DynamicAnimationsManager> dynamicAnimationsManagerProvider) {
    // Assignment only, with no null checks; a missing Provider shows up at the first get().
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.configManagerProvider = configManagerProvider;
    this.dynamicAnimationsManagerProvider = dynamicAnimationsManagerProvider;
  }

  /**
   * Arguments are evaluated left to right, so profileManagerProvider is asked first and
   * dynamicAnimationsManagerProvider last. An exception from any Provider stops the rest and
   * prevents the module call.
   */
  @Override
  public DailyPickManager get() {
    return Preconditions.checkNotNullFromProvides(module.providesDailyPickManager(profileManagerProvider.get(), thriftConnectorProvider.get(), configManagerProvider.get(), dynamicAnimationsManagerProvider.get()));
  }

  /**
   * Static twin of the constructor, same parameter order.
   */
  public static UserModule_ProvidesDailyPickManagerFactory create(UserModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<DynamicAnimationsManager> dynamicAnimationsManagerProvider) {
    return new UserModule_ProvidesDailyPickManagerFactory(module, profileManagerProvider, thriftConnectorProvider, configManagerProvider, dynamicAnimationsManagerProvider);
  }

  /**
   * Bypasses the Providers; keep the argument order in step with the module method.
   */
  public static DailyPickManager providesDailyPickManager(UserModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector, ConfigManager configManager,
      DynamicAnimationsManager dynamicAnimationsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesDailyPickManager(profileManager, thriftConnector, configManager, dynamicAnimationsManager));
  }
}
