/*
 * Builds ShowSelectCityUseCase objects from a CityPopupSelectionModelMapper, a FiltersTextProvider
 * and a SchedulerProvider. Each get() call draws one value from every stored provider and passes
 * them to newInstance, which hands them to the constructor in the same order; create only wraps
 * the providers. The field named filtersTextProvider holds a Provider of FiltersTextProvider, not
 * the text provider itself.
 */
package com.solrolor.filters.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.filters.FiltersTextProvider;
import com.solrolor.filters.mapper.CityPopupSelectionModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSelectCityUseCase_Factory implements Factory<ShowSelectCityUseCase> {
  private final Provider<CityPopupSelectionModelMapper> cityPopupSelectionModelMapperProvider;

  private final Provider<FiltersTextProvider> filtersTextProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ShowSelectCityUseCase_Factory(
      Provider<CityPopupSelectionModelMapper> cityPopupSelectionModelMapperProvider,
      Provider<FiltersTextProvider> filtersTextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.cityPopupSelectionModelMapperProvider = cityPopupSelectionModelMapperProvider;
    this.filtersTextProvider = filtersTextProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ShowSelectCityUseCase get() {
    // filtersTextProvider.get() yields the FiltersTextProvider instance; nothing is cached, so a
    // new use case is made on each call.
    return newInstance(cityPopupSelectionModelMapperProvider.get(), filtersTextProvider.get(), schedulerProvider.get());
  }

  public static ShowSelectCityUseCase_Factory create(
      Provider<CityPopupSelectionModelMapper> cityPopupSelectionModelMapperProvider,
      Provider<FiltersTextProvider> filtersTextProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ShowSelectCityUseCase_Factory(cityPopupSelectionModelMapperProvider, filtersTextProvider, schedulerProvider);
  }

  /**
   * Direct construction path for callers that already hold the three objects.
   */
  public static ShowSelectCityUseCase newInstance(
      CityPopupSelectionModelMapper cityPopupSelectionModelMapper,
      FiltersTextProvider filtersTextProvider, SchedulerProvider schedulerProvider) {
    return new ShowSelectCityUseCase(cityPopupSelectionModelMapper, filtersTextProvider, schedulerProvider);
  }
}
