/*
 * Dagger factory that builds a ReportUserUseCase from a ProfileManager and a ThriftConnector.
 * create and the constructor only store the two providers. newInstance builds a use case from
 * objects the caller already holds and skips the providers.
 */
package com.solrolor.reportuser.usecase;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportUserUseCase_Factory implements Factory<ReportUserUseCase> {
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public ReportUserUseCase_Factory(Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public ReportUserUseCase get() {
    // Both providers are asked again on every get, so this factory caches nothing. Whether the
    // dependencies are shared depends on their own bindings.
    return newInstance(profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  public static ReportUserUseCase_Factory create(Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new ReportUserUseCase_Factory(profileManagerProvider, thriftConnectorProvider);
  }

  public static ReportUserUseCase newInstance(ProfileManager profileManager,
      ThriftConnector thriftConnector) {
    return new ReportUserUseCase(profileManager, thriftConnector);
  }
}
