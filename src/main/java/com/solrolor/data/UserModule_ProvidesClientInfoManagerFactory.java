/*
 * Builds a ClientInfoManager by passing four values to UserModule.providesClientInfoManager: a
 * Context, a ProfileManager, a ThriftConnector and a SchedulerProvider. The constructor only
 * stores the four Providers. Each get() resolves them left to right and throws
 * NullPointerException if the module returns null. create wraps the constructor. The static
 * providesClientInfoManager skips the Providers for callers holding ready objects.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.clientinfo.ClientInfoManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesClientInfoManagerFactory implements Factory<ClientInfoManager> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  /**
   * A Provider<SchedulerProvider>, not the scheduler source itself; schedulerProvider.get() yields
   * the SchedulerProvider handed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvidesClientInfoManagerFactory(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Plain assignments; a null Provider here surfaces only when get() first calls it.
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Context is resolved first and the scheduler last. If one Provider throws, the rest are skipped
   * and the module is not called.
   */
  @Override
  public ClientInfoManager get() {
    return Preconditions.checkNotNullFromProvides(module.providesClientInfoManager(contextProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get(), schedulerProvider.get()));
  }

  public static UserModule_ProvidesClientInfoManagerFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidesClientInfoManagerFactory(module, contextProvider, profileManagerProvider, thriftConnectorProvider, schedulerProvider);
  }

  /**
   * Direct, Provider-free path with the same argument order and null check.
   */
  public static ClientInfoManager providesClientInfoManager(UserModule instance, Context context,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesClientInfoManager(context, profileManager, thriftConnector, schedulerProvider));
  }
}
