/*
 * Builds a StoreManager from the Android Context plus ten other dependencies: profile, account,
 * billing repository, Thrift connector, event bus, three reporters and a scheduler provider. The
 * constructor and the static create() only record the providers. get() resolves each one and
 * forwards them to UserModule.provideStoreManager, and the static provideStoreManager checks that
 * the module returned non-null. The class keeps no state beyond its final fields, so repeated
 * get() calls repeat the full resolution.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.store.StoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideStoreManagerFactory implements Factory<StoreManager> {
  /**
   * Module that supplies the construction logic. It is stored without a null check, so a null here
   * surfaces as NullPointerException on the first get().
   */
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ThriftConnector> thriftConnectorProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<GAManager> gaManagerProvider;

  private final Provider<AppflyerReporter> appflyerReporterProvider;

  /**
   * Holds a Provider of SchedulerProvider. Calling get() on it returns the SchedulerProvider
   * instance that is handed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Assigning fields is all the constructor does, so building the factory has no effect on any
   * dependency.
   */
  public UserModule_ProvideStoreManagerFactory(UserModule module, Provider<Context> contextProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<BusProvider> busProvider,
      Provider<MetricsReporter> metricsReporterProvider, Provider<GAManager> gaManagerProvider,
      Provider<AppflyerReporter> appflyerReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.busProvider = busProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.gaManagerProvider = gaManagerProvider;
    this.appflyerReporterProvider = appflyerReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public StoreManager get() {
    // Arguments are evaluated left to right: context, profile manager, Thrift connector, account
    // manager, billing repository, bus, metrics reporter, GA manager, Appflyer reporter, then
    // scheduler provider. A failure in one leaves the later ones unrequested.
    return provideStoreManager(module, contextProvider.get(), profileManagerProvider.get(), thriftConnectorProvider.get(), accountManagerProvider.get(), billingRepositoryProvider.get(), busProvider.get(), metricsReporterProvider.get(), gaManagerProvider.get(), appflyerReporterProvider.get(), schedulerProvider.get());
  }

  /**
   * Static alias for the constructor, with the same eleven arguments in the same order.
   */
  public static UserModule_ProvideStoreManagerFactory create(UserModule module,
      Provider<Context> contextProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ThriftConnector> thriftConnectorProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<BillingRepository> billingRepositoryProvider, Provider<BusProvider> busProvider,
      Provider<MetricsReporter> metricsReporterProvider, Provider<GAManager> gaManagerProvider,
      Provider<AppflyerReporter> appflyerReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvideStoreManagerFactory(module, contextProvider, profileManagerProvider, thriftConnectorProvider, accountManagerProvider, billingRepositoryProvider, busProvider, metricsReporterProvider, gaManagerProvider, appflyerReporterProvider, schedulerProvider);
  }

  public static StoreManager provideStoreManager(UserModule instance, Context context,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      AccountManager accountManager, BillingRepository billingRepository, BusProvider busProvider,
      MetricsReporter metricsReporter, GAManager gaManager, AppflyerReporter appflyerReporter,
      SchedulerProvider schedulerProvider) {
    // NullPointerException is thrown here if the module returns null, so neither get() nor direct
    // callers can receive a null StoreManager.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreManager(context, profileManager, thriftConnector, accountManager, billingRepository, busProvider, metricsReporter, gaManager, appflyerReporter, schedulerProvider));
  }
}
