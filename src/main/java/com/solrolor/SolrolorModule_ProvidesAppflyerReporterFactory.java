/*
 * Supplies an AppflyerReporter from a ProfileManager and a ConfigManager through the module's
 * providesAppflyerReporter, with a null check on the result. The MetricsReporter factory takes an
 * AppflyerReporter provider as one of its six inputs, so this binding can be one step in building
 * that reporter.
 */
package com.solrolor;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.AppflyerReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvidesAppflyerReporterFactory implements Factory<AppflyerReporter> {
  private final SolrolorModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public SolrolorModule_ProvidesAppflyerReporterFactory(SolrolorModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public AppflyerReporter get() {
    // The ProfileManager is resolved before the ConfigManager, matching the module method's
    // parameter order. Both are fetched again on every call.
    return providesAppflyerReporter(module, profileManagerProvider.get(), configManagerProvider.get());
  }

  public static SolrolorModule_ProvidesAppflyerReporterFactory create(SolrolorModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new SolrolorModule_ProvidesAppflyerReporterFactory(module, profileManagerProvider, configManagerProvider);
  }

  public static AppflyerReporter providesAppflyerReporter(SolrolorModule instance,
      ProfileManager profileManager, ConfigManager configManager) {
    // A null reporter from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesAppflyerReporter(profileManager, configManager));
  }
}
