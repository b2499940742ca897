/*
 * Builds an IGAuthenticator by passing the IGSettings its Provider yields to the module's
 * provideIGAuthenticator. A null result becomes NullPointerException through
 * checkNotNullFromProvides.
 */
package com.solrolor;

import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideIGAuthenticatorFactory implements Factory<IGAuthenticator> {
  private final SolrolorModule module;

  private final Provider<IGSettings> igSettingsProvider;

  public SolrolorModule_ProvideIGAuthenticatorFactory(SolrolorModule module,
      Provider<IGSettings> igSettingsProvider) {
    this.module = module;
    this.igSettingsProvider = igSettingsProvider;
  }

  @Override
  public IGAuthenticator get() {
    // IGSettings is resolved on each get(), just before the module call, so whatever instance the
    // Provider returns at that moment is the one used.
    return provideIGAuthenticator(module, igSettingsProvider.get());
  }

  public static SolrolorModule_ProvideIGAuthenticatorFactory create(SolrolorModule module,
      Provider<IGSettings> igSettingsProvider) {
    return new SolrolorModule_ProvideIGAuthenticatorFactory(module, igSettingsProvider);
  }

  public static IGAuthenticator provideIGAuthenticator(SolrolorModule instance,
      IGSettings igSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideIGAuthenticator(igSettings));
  }
}
