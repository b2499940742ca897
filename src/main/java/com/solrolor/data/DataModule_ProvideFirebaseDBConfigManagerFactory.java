/*
 * Dagger factory for FirebaseDBConfigManager. get() pulls the application, the bus, ProfileManager
 * and AppflyerReporter from their providers and passes them to
 * DataModule.provideFirebaseDBConfigManager. Resolving the ProfileManager provider is part of
 * every get(), so each call reaches that provider as well. The result passes through Dagger's
 * non-null check before it is returned.
 */
package com.solrolor.data;

import com.solrolor.Application;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.AppflyerReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFirebaseDBConfigManagerFactory implements Factory<FirebaseDBConfigManager> {
  private final DataModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<AppflyerReporter> appflyerReporterProvider;

  public DataModule_ProvideFirebaseDBConfigManagerFactory(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<BusProvider> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppflyerReporter> appflyerReporterProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.busProvider = busProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.appflyerReporterProvider = appflyerReporterProvider;
  }

  /**
   * Argument order matches the module method: application, bus, profile manager, then reporter.
   */
  @Override
  public FirebaseDBConfigManager get() {
    return provideFirebaseDBConfigManager(module, applicationProvider.get(), busProvider.get(), profileManagerProvider.get(), appflyerReporterProvider.get());
  }

  /**
   * Static entry point that component code uses to wire this factory.
   */
  public static DataModule_ProvideFirebaseDBConfigManagerFactory create(
      DataModule module,
      Provider<Application> applicationProvider,
      Provider<BusProvider> busProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<AppflyerReporter> appflyerReporterProvider) {
    return new DataModule_ProvideFirebaseDBConfigManagerFactory(module, applicationProvider, busProvider, profileManagerProvider, appflyerReporterProvider);
  }

  /**
   * The non-null check turns a null from the module into an exception.
   */
  public static FirebaseDBConfigManager provideFirebaseDBConfigManager(DataModule instance,
      Application application, BusProvider busProvider, ProfileManager profileManager,
      AppflyerReporter appflyerReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseDBConfigManager(application, busProvider, profileManager, appflyerReporter));
  }
}
