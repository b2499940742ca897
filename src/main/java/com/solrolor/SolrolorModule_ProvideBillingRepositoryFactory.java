/*
 * Dagger factory for BillingRepository that keeps the module plus one Provider per dependency. On
 * each get() it resolves all four dependencies and passes them to the module's
 * provideBillingRepository. The factory stores no instance, so calling get() twice runs the module
 * method twice and creates two repositories. The static provideBillingRepository takes arguments
 * that are already resolved. Both paths turn a null result into NullPointerException through
 * checkNotNullFromProvides.
 */
package com.solrolor;

import android.content.Context;

import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SolrolorModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private final SolrolorModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<BusProvider> busProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public SolrolorModule_ProvideBillingRepositoryFactory(SolrolorModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<BusProvider> busProvider, Provider<MetricsReporter> metricsReporterProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.busProvider = busProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public BillingRepository get() {
    // Resolves the dependencies in the order of the module method's parameters (Context,
    // AppDatabase, BusProvider, MetricsReporter), each through its own Provider, just before the
    // call.
    return provideBillingRepository(module, contextProvider.get(), appDatabaseProvider.get(), busProvider.get(), metricsReporterProvider.get());
  }

  public static SolrolorModule_ProvideBillingRepositoryFactory create(SolrolorModule module,
      Provider<Context> contextProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<BusProvider> busProvider, Provider<MetricsReporter> metricsReporterProvider) {
    return new SolrolorModule_ProvideBillingRepositoryFactory(module, contextProvider, appDatabaseProvider, busProvider, metricsReporterProvider);
  }

  public static BillingRepository provideBillingRepository(SolrolorModule instance, Context context,
      AppDatabase appDatabase, BusProvider busProvider, MetricsReporter metricsReporter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBillingRepository(context, appDatabase, busProvider, metricsReporter));
  }
}
