/*
 * Builds ChangeCityUseCase objects from a ChangeCityMapper, an UpdatePreferencesUseCase and a
 * SchedulerProvider. get() resolves all three providers on every call and hands the results to
 * newInstance, which calls the constructor in that same order; create only stores the providers.
 */
package com.solrolor.filters.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.filters.mapper.ChangeCityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCityUseCase_Factory implements Factory<ChangeCityUseCase> {
  private final Provider<ChangeCityMapper> changeCityMapperProvider;

  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChangeCityUseCase_Factory(Provider<ChangeCityMapper> changeCityMapperProvider,
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.changeCityMapperProvider = changeCityMapperProvider;
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChangeCityUseCase get() {
    // The providers are queried on every request, so whether dependencies are shared is decided by
    // the providers, not here.
    return newInstance(changeCityMapperProvider.get(), updatePreferencesUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ChangeCityUseCase_Factory create(Provider<ChangeCityMapper> changeCityMapperProvider,
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChangeCityUseCase_Factory(changeCityMapperProvider, updatePreferencesUseCaseProvider, schedulerProvider);
  }

  /**
   * Takes objects that are already built, so callers can bypass providers; the argument order is
   * the same as in get().
   */
  public static ChangeCityUseCase newInstance(ChangeCityMapper changeCityMapper,
      UpdatePreferencesUseCase upuc, SchedulerProvider schedulerProvider) {
    return new ChangeCityUseCase(changeCityMapper, upuc, schedulerProvider);
  }
}
