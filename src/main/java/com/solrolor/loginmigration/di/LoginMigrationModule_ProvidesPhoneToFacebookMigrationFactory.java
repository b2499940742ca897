/*
 * Builds a PhoneToFacebookMigration from a ProfileManager and a ThriftConnector. get() takes one
 * value from each provider at call time and passes both, with the module, to the static helper.
 * The helper calls the module's provides method and rejects a null result through Dagger's
 * Preconditions. Nothing is cached, so each get() asks the providers and the module afresh.
 */
package com.solrolor.loginmigration.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.loginmigration.PhoneToFacebookMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginMigrationModule_ProvidesPhoneToFacebookMigrationFactory implements Factory<PhoneToFacebookMigration> {
  private final LoginMigrationModule module;

  /**
   * Not resolved in the constructor, so building this factory never creates a ProfileManager
   * early.
   */
  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  public LoginMigrationModule_ProvidesPhoneToFacebookMigrationFactory(LoginMigrationModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public PhoneToFacebookMigration get() {
    // Java evaluates arguments left to right, so the profile manager provider is called before the
    // thrift connector provider.
    return providesPhoneToFacebookMigration(module, profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  /**
   * Only wraps the providers; no dependency is resolved until get() runs.
   */
  public static LoginMigrationModule_ProvidesPhoneToFacebookMigrationFactory create(
      LoginMigrationModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new LoginMigrationModule_ProvidesPhoneToFacebookMigrationFactory(module, profileManagerProvider, thriftConnectorProvider);
  }

  /**
   * Callers that already hold both dependencies can call this directly and bypass the providers.
   */
  public static PhoneToFacebookMigration providesPhoneToFacebookMigration(
      LoginMigrationModule instance, ProfileManager profileManager,
      ThriftConnector thriftConnector) {
    return Preconditions.checkNotNullFromProvides(instance.providesPhoneToFacebookMigration(profileManager, thriftConnector));
  }
}
