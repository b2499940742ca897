/*
 * Supplies a LikeHelper to Dagger by passing a MatchListManager, a MetricsReporter and a
 * TodaysSpecialManager to the module's providesLikeHelper method. The instance keeps only the
 * module and the three providers; nothing is resolved until get() is called. The static
 * providesLikeHelper gives callers that already hold the three objects the same module call with
 * the same null check.
 */
package com.solrolor.todaysspecials.di;

import com.solrolor.data.managers.MatchListManager;
import com.solrolor.helper.LikeHelper;
import com.solrolor.report.MetricsReporter;
import com.solrolor.todaysspecial.TodaysSpecialManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodaysSpecialsModule_ProvidesLikeHelperFactory implements Factory<LikeHelper> {
  private final TodaysSpecialsModule module;

  private final Provider<MatchListManager> matchListManagerProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  private final Provider<TodaysSpecialManager> todaysSpecialManagerProvider;

  public TodaysSpecialsModule_ProvidesLikeHelperFactory(TodaysSpecialsModule module,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<TodaysSpecialManager> todaysSpecialManagerProvider) {
    this.module = module;
    this.matchListManagerProvider = matchListManagerProvider;
    this.metricsReporterProvider = metricsReporterProvider;
    this.todaysSpecialManagerProvider = todaysSpecialManagerProvider;
  }

  @Override
  public LikeHelper get() {
    // Provider lookups happen in parameter order on every call; caching, if any, belongs to the
    // providers.
    return providesLikeHelper(module, matchListManagerProvider.get(), metricsReporterProvider.get(), todaysSpecialManagerProvider.get());
  }

  public static TodaysSpecialsModule_ProvidesLikeHelperFactory create(TodaysSpecialsModule module,
      Provider<MatchListManager> matchListManagerProvider,
      Provider<MetricsReporter> metricsReporterProvider,
      Provider<TodaysSpecialManager> todaysSpecialManagerProvider) {
    return new TodaysSpecialsModule_ProvidesLikeHelperFactory(module, matchListManagerProvider, metricsReporterProvider, todaysSpecialManagerProvider);
  }

  public static LikeHelper providesLikeHelper(TodaysSpecialsModule instance,
      MatchListManager matchListManager, MetricsReporter metricsReporter,
      TodaysSpecialManager todaysSpecialManager) {
    // A null LikeHelper from the module causes an exception here, so injected fields never end up
    // null through this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesLikeHelper(matchListManager, metricsReporter, todaysSpecialManager));
  }
}
