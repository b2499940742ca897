/*
 * Supplies an AccountManager from a Context, a ProfileManager and a ThriftConnector passed to the
 * module's providesAccountManager. The connector comes from its own provider. Unless that binding
 * reuses an instance, each get() here can rebuild a connector along with the many service clients
 * it is made from.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvidesAccountManagerFactory implements Factory<AccountManager> {
  private final SolrolorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Provider of the connector whose module method takes a long list of service clients. Fetching
   * it can be the costliest of the three dependencies.
   */
  private final Provider<ThriftConnector> thriftConnectorProvider;

  public SolrolorModule_ProvidesAccountManagerFactory(SolrolorModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public AccountManager get() {
    // Resolution order is Context, then ProfileManager, then connector. If an earlier provider
    // throws, the later ones are not called and no manager is built.
    return providesAccountManager(module, contextProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  public static SolrolorModule_ProvidesAccountManagerFactory create(SolrolorModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new SolrolorModule_ProvidesAccountManagerFactory(module, contextProvider, profileManagerProvider, thriftConnectorProvider);
  }

  public static AccountManager providesAccountManager(SolrolorModule instance, Context context,
      ProfileManager profileManager, ThriftConnector thriftConnector) {
    // A null AccountManager from the module raises a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesAccountManager(context, profileManager, thriftConnector));
  }
}
