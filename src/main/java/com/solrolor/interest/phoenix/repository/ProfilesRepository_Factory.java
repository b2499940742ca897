/*
 * Supplies ProfilesRepository instances to Dagger: it keeps one provider per constructor argument,
 * and get() resolves both and hands them to newInstance, which calls the repository constructor.
 */
package com.solrolor.interest.phoenix.repository;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesRepository_Factory implements Factory<ProfilesRepository> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public ProfilesRepository_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  /**
   * Each call resolves both providers again and builds a new repository, so whether two
   * repositories share a ProfileManager or ThriftConnector depends on how those providers are
   * scoped.
   */
  @Override
  public ProfilesRepository get() {
    return newInstance(profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  public static ProfilesRepository_Factory create(Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new ProfilesRepository_Factory(profileManagerProvider, thriftConnectorProvider);
  }

  /**
   * Static, so code that already holds both dependencies can build a repository without any
   * factory or provider.
   */
  public static ProfilesRepository newInstance(ProfileManager profileManager,
      ThriftConnector thriftConnector) {
    return new ProfilesRepository(profileManager, thriftConnector);
  }
}
