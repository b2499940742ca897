/*
 * Produces an InstagramAuthenticatorResultHandler from an Android Context, an IGManager, a
 * MetricsReporter and a SchedulerProvider, all passed straight to
 * UserModule.providesInstagramAuthenticatorResultHandler. The dependencies are held as providers
 * rather than instances, so none is resolved until get() runs. Each get() then resolves all four
 * again and calls the module anew. The static create method and the public constructor build the
 * same object.
 */
package com.solrolor.data;

import android.content.Context;

import com.solrolor.SchedulerProvider;
import com.solrolor.ig.IGManager;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.report.MetricsReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidesInstagramAuthenticatorResultHandlerFactory implements Factory<InstagramAuthenticatorResultHandler> {
  private final UserModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IGManager> igManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  /**
   * Holds a Provider of SchedulerProvider; calling get() on it returns the SchedulerProvider
   * instance that is handed to the module.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public UserModule_ProvidesInstagramAuthenticatorResultHandlerFactory(UserModule module,
      Provider<Context> contextProvider, Provider<IGManager> igManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.igManagerProvider = igManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InstagramAuthenticatorResultHandler get() {
    // Arguments resolve left to right: context, IG manager, metrics reporter, then scheduler. An
    // exception from any one of them stops the rest and the module call.
    return providesInstagramAuthenticatorResultHandler(module, contextProvider.get(), igManagerProvider.get(), metricsReporterProvider.get(), schedulerProvider.get());
  }

  public static UserModule_ProvidesInstagramAuthenticatorResultHandlerFactory create(
      UserModule module, Provider<Context> contextProvider, Provider<IGManager> igManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UserModule_ProvidesInstagramAuthenticatorResultHandlerFactory(module, contextProvider, igManagerProvider, metricsReporterProvider, schedulerProvider);
  }

  /**
   * Lets a caller with already-resolved instances reach the same module method and null check
   * without providers.
   */
  public static InstagramAuthenticatorResultHandler providesInstagramAuthenticatorResultHandler(
      UserModule instance, Context context, IGManager igManager, MetricsReporter metricsReporter,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesInstagramAuthenticatorResultHandler(context, igManager, metricsReporter, schedulerProvider));
  }
}
