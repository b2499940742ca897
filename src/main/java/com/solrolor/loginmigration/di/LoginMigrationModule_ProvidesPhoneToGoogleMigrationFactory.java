/*
 * Builds a PhoneToGoogleMigration from a ProfileManager and a ThriftConnector through the module's
 * provides method. get() resolves both providers on every call and delegates to the static helper.
 * The helper turns a null module result into an immediate NullPointerException via Dagger's
 * Preconditions. No instance is kept between calls.
 */
package com.solrolor.loginmigration.di;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.loginmigration.PhoneToGoogleMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginMigrationModule_ProvidesPhoneToGoogleMigrationFactory implements Factory<PhoneToGoogleMigration> {
  private final LoginMigrationModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Held unresolved so the connector is created only when get() needs it.
   */
  private final Provider<ThriftConnector> thriftConnectorProvider;

  public LoginMigrationModule_ProvidesPhoneToGoogleMigrationFactory(LoginMigrationModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
  }

  @Override
  public PhoneToGoogleMigration get() {
    // Arguments are evaluated left to right, so the profile manager is obtained before the thrift
    // connector.
    return providesPhoneToGoogleMigration(module, profileManagerProvider.get(), thriftConnectorProvider.get());
  }

  public static LoginMigrationModule_ProvidesPhoneToGoogleMigrationFactory create(
      LoginMigrationModule module, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider) {
    return new LoginMigrationModule_ProvidesPhoneToGoogleMigrationFactory(module, profileManagerProvider, thriftConnectorProvider);
  }

  /**
   * The null check sits here so both get() and direct callers get the same guarantee.
   */
  public static PhoneToGoogleMigration providesPhoneToGoogleMigration(LoginMigrationModule instance,
      ProfileManager profileManager, ThriftConnector thriftConnector) {
    return Preconditions.checkNotNullFromProvides(instance.providesPhoneToGoogleMigration(profileManager, thriftConnector));
  }
}
