/*
 * Dagger factory that assembles a PickSchoolViewModelFactory from the two pick-school use cases.
 * Each get() resolves a GetSchoolSuggestionUseCase and a LoadSchoolUseCase from their Providers
 * and passes both to the module. It sits between the use case factories, which need only a
 * SchedulerProvider, and the view model binding that consumes its result.
 */
package com.solrolor.pickschool.di;

import com.solrolor.pickschool.usecase.GetSchoolSuggestionUseCase;
import com.solrolor.pickschool.usecase.LoadSchoolUseCase;
import com.solrolor.pickschool.viewmodel.PickSchoolViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickSchoolModule_ProvidesPickSchoolViewModelFactoryFactory implements Factory<PickSchoolViewModelFactory> {
  private final PickSchoolModule module;

  private final Provider<GetSchoolSuggestionUseCase> getSchoolSuggestionUseCaseProvider;

  private final Provider<LoadSchoolUseCase> loadSchoolUseCaseProvider;

  public PickSchoolModule_ProvidesPickSchoolViewModelFactoryFactory(PickSchoolModule module,
      Provider<GetSchoolSuggestionUseCase> getSchoolSuggestionUseCaseProvider,
      Provider<LoadSchoolUseCase> loadSchoolUseCaseProvider) {
    this.module = module;
    this.getSchoolSuggestionUseCaseProvider = getSchoolSuggestionUseCaseProvider;
    this.loadSchoolUseCaseProvider = loadSchoolUseCaseProvider;
  }

  @Override
  public PickSchoolViewModelFactory get() {
    // Arguments are evaluated left to right, so the suggestion use case is built before the load
    // use case. If the first Provider throws, the second is never asked.
    return providesPickSchoolViewModelFactory(module, getSchoolSuggestionUseCaseProvider.get(), loadSchoolUseCaseProvider.get());
  }

  public static PickSchoolModule_ProvidesPickSchoolViewModelFactoryFactory create(
      PickSchoolModule module,
      Provider<GetSchoolSuggestionUseCase> getSchoolSuggestionUseCaseProvider,
      Provider<LoadSchoolUseCase> loadSchoolUseCaseProvider) {
    return new PickSchoolModule_ProvidesPickSchoolViewModelFactoryFactory(module, getSchoolSuggestionUseCaseProvider, loadSchoolUseCaseProvider);
  }

  public static PickSchoolViewModelFactory providesPickSchoolViewModelFactory(
      PickSchoolModule instance, GetSchoolSuggestionUseCase getSchoolSuggestionUseCase,
      LoadSchoolUseCase loadSchoolUseCase) {
    // A null from the module fails here through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesPickSchoolViewModelFactory(getSchoolSuggestionUseCase, loadSchoolUseCase));
  }
}
