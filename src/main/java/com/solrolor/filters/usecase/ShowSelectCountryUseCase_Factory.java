/*
 * Creates ShowSelectCountryUseCase objects from a FiltersTextProvider, a
 * CountriesPopupSelectionMapper and a SchedulerProvider. get() resolves the three stored providers
 * on every call and forwards the results to newInstance, which calls the constructor. create only
 * stores the providers, so no dependency is resolved until get() runs.
 */
package com.solrolor.filters.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.filters.FiltersTextProvider;
import com.solrolor.filters.mapper.CountriesPopupSelectionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSelectCountryUseCase_Factory implements Factory<ShowSelectCountryUseCase> {
  /**
   * Wraps the text provider in a Provider; calling get() on it yields the FiltersTextProvider
   * handed to the use case.
   */
  private final Provider<FiltersTextProvider> filtersTextProvider;

  private final Provider<CountriesPopupSelectionMapper> countriesPopupSelectionMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ShowSelectCountryUseCase_Factory(Provider<FiltersTextProvider> filtersTextProvider,
      Provider<CountriesPopupSelectionMapper> countriesPopupSelectionMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.filtersTextProvider = filtersTextProvider;
    this.countriesPopupSelectionMapperProvider = countriesPopupSelectionMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ShowSelectCountryUseCase get() {
    // The argument order here is text provider, mapper, scheduler, and it must match newInstance;
    // this differs from the city factory, where the mapper comes first.
    return newInstance(filtersTextProvider.get(), countriesPopupSelectionMapperProvider.get(), schedulerProvider.get());
  }

  public static ShowSelectCountryUseCase_Factory create(
      Provider<FiltersTextProvider> filtersTextProvider,
      Provider<CountriesPopupSelectionMapper> countriesPopupSelectionMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ShowSelectCountryUseCase_Factory(filtersTextProvider, countriesPopupSelectionMapperProvider, schedulerProvider);
  }

  public static ShowSelectCountryUseCase newInstance(FiltersTextProvider filtersTextProvider,
      CountriesPopupSelectionMapper countriesPopupSelectionMapper,
      SchedulerProvider schedulerProvider) {
    return new ShowSelectCountryUseCase(filtersTextProvider, countriesPopupSelectionMapper, schedulerProvider);
  }
}
