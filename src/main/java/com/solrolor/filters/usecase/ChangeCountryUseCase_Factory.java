/*
 * Builds ChangeCountryUseCase objects from four dependencies: a PreferencesManager, a
 * ChangeCountryMapper, an UpdatePreferencesUseCase and a SchedulerProvider. Each get() call asks
 * all four stored providers for a value and passes them, in that order, to newInstance, which
 * invokes the constructor. create is the static entry point that stores the providers, and
 * newInstance can also be called on its own when the objects are already in hand.
 */
package com.solrolor.filters.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.filters.mapper.ChangeCountryMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryUseCase_Factory implements Factory<ChangeCountryUseCase> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<ChangeCountryMapper> changeCountryMapperProvider;

  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeCountryUseCase_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ChangeCountryMapper> changeCountryMapperProvider,
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.changeCountryMapperProvider = changeCountryMapperProvider;
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeCountryUseCase get() {
    // Values are fetched fresh on each call and passed by position, so this argument list must
    // stay aligned with newInstance's parameters.
    return newInstance(preferencesManagerProvider.get(), changeCountryMapperProvider.get(), updatePreferencesUseCaseProvider.get(), schedulerProvider.get());
  }

  /**
   * Does no work beyond storing the providers; nothing is resolved until get() runs.
   */
  public static ChangeCountryUseCase_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<ChangeCountryMapper> changeCountryMapperProvider,
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeCountryUseCase_Factory(preferencesManagerProvider, changeCountryMapperProvider, updatePreferencesUseCaseProvider, schedulerProvider);
  }

  public static ChangeCountryUseCase newInstance(PreferencesManager preferencesManager,
      ChangeCountryMapper changeCountryMapper, UpdatePreferencesUseCase upuc, SchedulerProvider schedulerProvider) {
    return new ChangeCountryUseCase(preferencesManager, changeCountryMapper, upuc, schedulerProvider);
  }
}
