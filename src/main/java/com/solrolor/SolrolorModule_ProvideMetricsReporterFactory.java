/*
 * Supplies a MetricsReporter by taking an application, a GAManager, a ProfileManager, a
 * BusProvider, a ConfigManager and an AppflyerReporter from their providers and passing them to
 * SolrolorModule.provideMetricsReporter. get() is the usual path, and create() builds the factory.
 * The static provideMetricsReporter lets a caller that already holds all six objects skip the
 * providers. A null result from the module raises an exception and is never returned.
 */
package com.solrolor;


import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideMetricsReporterFactory implements Factory<MetricsReporter> {
  /**
   * The module whose provideMetricsReporter builds the reporter; the factory keeps this reference
   * for its whole lifetime.
   */
  private final SolrolorModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<AppflyerReporter> appflyerReporterProvider;

  public SolrolorModule_ProvideMetricsReporterFactory(SolrolorModule module,
      Provider<Application> applicationProvider, Provider<GAManager> gaManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppflyerReporter> appflyerReporterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.busProvider = busProvider;
    this.configManagerProvider = configManagerProvider;
    this.appflyerReporterProvider = appflyerReporterProvider;
  }

  @Override
  public MetricsReporter get() {
    // Each call asks all six providers again, in argument order, and has the module build a
    // reporter, because nothing is kept here. Reuse therefore depends on how the bindings are
    // scoped. If one provider throws, the later ones are not called and the module method is
    // skipped.
    return provideMetricsReporter(module, applicationProvider.get(), gaManagerProvider.get(), profileManagerProvider.get(), busProvider.get(), configManagerProvider.get(), appflyerReporterProvider.get());
  }

  public static SolrolorModule_ProvideMetricsReporterFactory create(SolrolorModule module,
      Provider<Application> applicationProvider, Provider<GAManager> gaManagerProvider,
      Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<AppflyerReporter> appflyerReporterProvider) {
    return new SolrolorModule_ProvideMetricsReporterFactory(module, applicationProvider, gaManagerProvider, profileManagerProvider, busProvider, configManagerProvider, appflyerReporterProvider);
  }

  public static MetricsReporter provideMetricsReporter(SolrolorModule instance,
      Application application, GAManager gaManager, ProfileManager profileManager,
      BusProvider busProvider, ConfigManager configManager,
      AppflyerReporter appflyerReporter) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricsReporter(application, gaManager, profileManager, busProvider, configManager, appflyerReporter));
  }
}
