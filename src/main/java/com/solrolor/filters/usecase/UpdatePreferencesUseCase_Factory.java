/*
 * Builds UpdatePreferencesUseCase objects from a PreferencesManager, a FiltersReporter and a
 * SchedulerProvider. get() fetches one value from each stored provider per call and hands them to
 * newInstance, which calls the constructor; create only stores the providers. The ChangeAge,
 * ChangeCity, ChangeCountry, ChangeGender and ChangeHeight factories in this package each take a
 * Provider of this use case as a dependency.
 */
package com.solrolor.filters.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.filters.FiltersReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePreferencesUseCase_Factory implements Factory<UpdatePreferencesUseCase> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<FiltersReporter> filtersReporterProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public UpdatePreferencesUseCase_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FiltersReporter> filtersReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.filtersReporterProvider = filtersReporterProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public UpdatePreferencesUseCase get() {
    // Values are passed by position, so the order must stay manager, reporter, scheduler to match
    // newInstance.
    return newInstance(preferencesManagerProvider.get(), filtersReporterProvider.get(), schedulerProvider.get());
  }

  public static UpdatePreferencesUseCase_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<FiltersReporter> filtersReporterProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new UpdatePreferencesUseCase_Factory(preferencesManagerProvider, filtersReporterProvider, schedulerProvider);
  }

  /**
   * Lets callers that already hold the three objects build the use case without providers.
   */
  public static UpdatePreferencesUseCase newInstance(PreferencesManager preferencesManager,
      FiltersReporter filtersReporter, SchedulerProvider schedulerProvider) {
    return new UpdatePreferencesUseCase(preferencesManager, filtersReporter, schedulerProvider);
  }
}
