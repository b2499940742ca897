/*
 * Builds FiltersViewModelFactory objects for a dependency-injection graph built on Dagger's
 * Factory and javax.inject Provider. The constructor or create stores eleven providers: a state
 * reducer, a view-state mapper, a navigator and eight use cases for gender, age, height, country
 * and city. Each get() call asks every provider for a value and passes them, in the same fixed
 * order, to newInstance, which calls the FiltersViewModelFactory constructor. Callers that already
 * hold the eleven objects can call newInstance directly and skip the providers.
 */
package com.solrolor.filters.viewmodel;

import com.solrolor.filters.FiltersNavigator;
import com.solrolor.filters.mapper.FiltersViewStateMapper;
import com.solrolor.filters.reducer.FiltersStateReducer;
import com.solrolor.filters.usecase.ChangeAgeUseCase;
import com.solrolor.filters.usecase.ChangeCityUseCase;
import com.solrolor.filters.usecase.ChangeCountryUseCase;
import com.solrolor.filters.usecase.ChangeGenderUseCase;
import com.solrolor.filters.usecase.ChangeHeightUseCase;
import com.solrolor.filters.usecase.ShowSelectCityUseCase;
import com.solrolor.filters.usecase.ShowSelectCountryUseCase;
import com.solrolor.filters.usecase.ShowSelectGenderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so the graph can hand this object to anything that expects a Provider of
 * FiltersViewModelFactory and call get() whenever it needs one.
 */
public final class FiltersViewModelFactory_Factory implements Factory<FiltersViewModelFactory> {
  /**
   * Each provider field is final and is assigned once in the constructor, so the set of dependency
   * sources cannot change after construction.
   */
  private final Provider<FiltersStateReducer> filtersStateReducerProvider;

  private final Provider<FiltersViewStateMapper> filtersViewStateMapperProvider;

  private final Provider<FiltersNavigator> filtersNavigatorProvider;

  private final Provider<ShowSelectGenderUseCase> showSelectGenderUseCaseProvider;

  private final Provider<ChangeGenderUseCase> changeGenderUseCaseProvider;

  private final Provider<ChangeAgeUseCase> changeAgeUseCaseProvider;

  private final Provider<ChangeHeightUseCase> changeHeightUseCaseProvider;

  private final Provider<ShowSelectCountryUseCase> showSelectCountryUseCaseProvider;

  private final Provider<ChangeCountryUseCase> changeCountryUseCaseProvider;

  private final Provider<ShowSelectCityUseCase> showSelectCityUseCaseProvider;

  private final Provider<ChangeCityUseCase> changeCityUseCaseProvider;

  /**
   * Stores the providers without calling them, so building this factory does not create any
   * dependency; that happens only when get() runs.
   */
  public FiltersViewModelFactory_Factory(
      Provider<FiltersStateReducer> filtersStateReducerProvider,
      Provider<FiltersViewStateMapper> filtersViewStateMapperProvider,
      Provider<FiltersNavigator> filtersNavigatorProvider,
      Provider<ShowSelectGenderUseCase> showSelectGenderUseCaseProvider,
      Provider<ChangeGenderUseCase> changeGenderUseCaseProvider,
      Provider<ChangeAgeUseCase> changeAgeUseCaseProvider,
      Provider<ChangeHeightUseCase> changeHeightUseCaseProvider,
      Provider<ShowSelectCountryUseCase> showSelectCountryUseCaseProvider,
      Provider<ChangeCountryUseCase> changeCountryUseCaseProvider,
      Provider<ShowSelectCityUseCase> showSelectCityUseCaseProvider,
      Provider<ChangeCityUseCase> changeCityUseCaseProvider) {
    this.filtersStateReducerProvider = filtersStateReducerProvider;
    this.filtersViewStateMapperProvider = filtersViewStateMapperProvider;
    this.filtersNavigatorProvider = filtersNavigatorProvider;
    this.showSelectGenderUseCaseProvider = showSelectGenderUseCaseProvider;
    this.changeGenderUseCaseProvider = changeGenderUseCaseProvider;
    this.changeAgeUseCaseProvider = changeAgeUseCaseProvider;
    this.changeHeightUseCaseProvider = changeHeightUseCaseProvider;
    this.showSelectCountryUseCaseProvider = showSelectCountryUseCaseProvider;
    this.changeCountryUseCaseProvider = changeCountryUseCaseProvider;
    this.showSelectCityUseCaseProvider = showSelectCityUseCaseProvider;
    this.changeCityUseCaseProvider = changeCityUseCaseProvider;
  }

  /**
   * Returns a new FiltersViewModelFactory on every call, since nothing here caches the result;
   * whether the eleven dependencies are shared between calls depends only on the providers passed
   * in.
   */
  @Override
  public FiltersViewModelFactory get() {
    // Java evaluates the arguments left to right, so the reducer provider is queried first and the
    // city-change provider last; if one provider throws, the later ones are not called and no
    // view-model factory is built.
    return newInstance(filtersStateReducerProvider.get(), filtersViewStateMapperProvider.get(), filtersNavigatorProvider.get(), showSelectGenderUseCaseProvider.get(), changeGenderUseCaseProvider.get(), changeAgeUseCaseProvider.get(), changeHeightUseCaseProvider.get(), showSelectCountryUseCaseProvider.get(), changeCountryUseCaseProvider.get(), showSelectCityUseCaseProvider.get(), changeCityUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that the injection graph can call; it takes the
   * providers in the same order and returns an unstarted factory.
   */
  public static FiltersViewModelFactory_Factory create(
      Provider<FiltersStateReducer> filtersStateReducerProvider,
      Provider<FiltersViewStateMapper> filtersViewStateMapperProvider,
      Provider<FiltersNavigator> filtersNavigatorProvider,
      Provider<ShowSelectGenderUseCase> showSelectGenderUseCaseProvider,
      Provider<ChangeGenderUseCase> changeGenderUseCaseProvider,
      Provider<ChangeAgeUseCase> changeAgeUseCaseProvider,
      Provider<ChangeHeightUseCase> changeHeightUseCaseProvider,
      Provider<ShowSelectCountryUseCase> showSelectCountryUseCaseProvider,
      Provider<ChangeCountryUseCase> changeCountryUseCaseProvider,
      Provider<ShowSelectCityUseCase> showSelectCityUseCaseProvider,
      Provider<ChangeCityUseCase> changeCityUseCaseProvider) {
    return new FiltersViewModelFactory_Factory(filtersStateReducerProvider, filtersViewStateMapperProvider, filtersNavigatorProvider, showSelectGenderUseCaseProvider, changeGenderUseCaseProvider, changeAgeUseCaseProvider, changeHeightUseCaseProvider, showSelectCountryUseCaseProvider, changeCountryUseCaseProvider, showSelectCityUseCaseProvider, changeCityUseCaseProvider);
  }

  /**
   * The eleven parameters all have different types, so if the argument order in get() or in this
   * call were swapped, the code would fail to compile rather than silently pass the wrong object.
   */
  public static FiltersViewModelFactory newInstance(FiltersStateReducer filtersStateReducer,
      FiltersViewStateMapper filtersViewStateMapper, FiltersNavigator filtersNavigator,
      ShowSelectGenderUseCase showSelectGenderUseCase, ChangeGenderUseCase changeGenderUseCase,
      ChangeAgeUseCase changeAgeUseCase, ChangeHeightUseCase changeHeightUseCase,
      ShowSelectCountryUseCase showSelectCountryUseCase, ChangeCountryUseCase changeCountryUseCase,
      ShowSelectCityUseCase showSelectCityUseCase, ChangeCityUseCase changeCityUseCase) {
    return new FiltersViewModelFactory(filtersStateReducer, filtersViewStateMapper, filtersNavigator, showSelectGenderUseCase, changeGenderUseCase, changeAgeUseCase, changeHeightUseCase, showSelectCountryUseCase, changeCountryUseCase, showSelectCityUseCase, changeCityUseCase);
  }
}
