/*
 * Dagger factory for IGManager that holds the module and Providers for its four dependencies.
 * get() resolves ProfileManager, IGSettings, IGAuthenticator and IGApi in that order and passes
 * them to the module, which adds its own two mappers. The static provideIGManager does the same
 * with values already resolved. Both paths throw NullPointerException through
 * checkNotNullFromProvides on a null result.
 */
package com.solrolor;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.ig.IGApi;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideIGManagerFactory implements Factory<IGManager> {
  private final SolrolorModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<IGSettings> igSettingsProvider;

  private final Provider<IGAuthenticator> igAuthenticatorProvider;

  private final Provider<IGApi> igApiProvider;

  public SolrolorModule_ProvideIGManagerFactory(SolrolorModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<IGSettings> igSettingsProvider,
      Provider<IGAuthenticator> igAuthenticatorProvider, Provider<IGApi> igApiProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.igSettingsProvider = igSettingsProvider;
    this.igAuthenticatorProvider = igAuthenticatorProvider;
    this.igApiProvider = igApiProvider;
  }

  @Override
  public IGManager get() {
    // Arguments must stay in the module method's parameter order. The four have distinct types, so
    // a mismatch would not compile.
    return provideIGManager(module, profileManagerProvider.get(), igSettingsProvider.get(), igAuthenticatorProvider.get(), igApiProvider.get());
  }

  public static SolrolorModule_ProvideIGManagerFactory create(SolrolorModule module,
      Provider<ProfileManager> profileManagerProvider, Provider<IGSettings> igSettingsProvider,
      Provider<IGAuthenticator> igAuthenticatorProvider, Provider<IGApi> igApiProvider) {
    return new SolrolorModule_ProvideIGManagerFactory(module, profileManagerProvider, igSettingsProvider, igAuthenticatorProvider, igApiProvider);
  }

  public static IGManager provideIGManager(SolrolorModule instance,
      ProfileManager profileManager, IGSettings igSettings, IGAuthenticator igAuthenticator,
      IGApi igApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideIGManager(profileManager, igSettings, igAuthenticator, igApi));
  }
}
