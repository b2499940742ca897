/*
 * Builds ShowSelectGenderUseCase objects from a FiltersTextProvider, a
 * GenderPopupSelectionModelMapper and a SchedulerProvider. Every get() call asks each of the three
 * stored providers for a value and passes them to newInstance, which invokes the constructor in
 * the same order. create stores the providers without resolving them, and newInstance also serves
 * callers that already hold built dependencies.
 */
package com.solrolor.filters.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.filters.FiltersTextProvider;
import com.solrolor.filters.mapper.GenderPopupSelectionModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSelectGenderUseCase_Factory implements Factory<ShowSelectGenderUseCase> {
  /**
   * Holds a Provider around FiltersTextProvider, not the text provider itself, despite its name.
   */
  private final Provider<FiltersTextProvider> filtersTextProvider;

  private final Provider<GenderPopupSelectionModelMapper> genderPopupSelectionModelMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ShowSelectGenderUseCase_Factory(Provider<FiltersTextProvider> filtersTextProvider,
      Provider<GenderPopupSelectionModelMapper> genderPopupSelectionModelMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.filtersTextProvider = filtersTextProvider;
    this.genderPopupSelectionModelMapperProvider = genderPopupSelectionModelMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ShowSelectGenderUseCase get() {
    // Nothing is cached here: each call yields a new use case, while sharing of its dependencies
    // is decided by the providers given to create.
    return newInstance(filtersTextProvider.get(), genderPopupSelectionModelMapperProvider.get(), schedulerProvider.get());
  }

  public static ShowSelectGenderUseCase_Factory create(
      Provider<FiltersTextProvider> filtersTextProvider,
      Provider<GenderPopupSelectionModelMapper> genderPopupSelectionModelMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ShowSelectGenderUseCase_Factory(filtersTextProvider, genderPopupSelectionModelMapperProvider, schedulerProvider);
  }

  public static ShowSelectGenderUseCase newInstance(FiltersTextProvider filtersTextProvider,
      GenderPopupSelectionModelMapper genderPopupSelectionModelMapper,
      SchedulerProvider schedulerProvider) {
    return new ShowSelectGenderUseCase(filtersTextProvider, genderPopupSelectionModelMapper, schedulerProvider);
  }
}
