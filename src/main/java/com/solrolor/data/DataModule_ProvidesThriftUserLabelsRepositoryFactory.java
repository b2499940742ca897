/*
 * Supplies a ThriftUserLabelsRepository to Dagger from a ProfileManager and a ThriftConnector. Its
 * product type is one input that DataModule_ProvidesProfileInfoLabelManagerFactory requires. Every
 * get re-resolves both providers and calls the module again.
 */
package com.solrolor.data;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesThriftUserLabelsRepositoryFactory implements Factory<ThriftUserLabelsRepository> {
  private final DataModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public DataModule_ProvidesThriftUserLabelsRepositoryFactory(DataModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public ThriftUserLabelsRepository get() {
    // The ProfileManager is fetched before the ThriftConnector, in argument order.
    return providesThriftUserLabelsRepository(module, profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  public static DataModule_ProvidesThriftUserLabelsRepositoryFactory create(DataModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new DataModule_ProvidesThriftUserLabelsRepositoryFactory(module, profileManagerProvider, thriftConnectorProvider);
  }

  public static ThriftUserLabelsRepository providesThriftUserLabelsRepository(DataModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector) {
    // A null result from the module is reported here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesThriftUserLabelsRepository(profileManager, thriftConnector));
  }
}
