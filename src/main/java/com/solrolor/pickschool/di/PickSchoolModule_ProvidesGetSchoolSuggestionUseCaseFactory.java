/*
 * Dagger factory for GetSchoolSuggestionUseCase. Each get() pulls a SchedulerProvider from its
 * Provider and hands it to the module's provides method. Both get() and outside callers go through
 * the static provides method, so the null check lives in one place.
 */
package com.solrolor.pickschool.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.pickschool.usecase.GetSchoolSuggestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickSchoolModule_ProvidesGetSchoolSuggestionUseCaseFactory implements Factory<GetSchoolSuggestionUseCase> {
  private final PickSchoolModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PickSchoolModule_ProvidesGetSchoolSuggestionUseCaseFactory(PickSchoolModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetSchoolSuggestionUseCase get() {
    // The scheduler is fetched on each call, not at construction, so the Provider's own scoping
    // decides whether instances are shared.
    return providesGetSchoolSuggestionUseCase(module, schedulerProvider.get());
  }

  public static PickSchoolModule_ProvidesGetSchoolSuggestionUseCaseFactory create(
      PickSchoolModule module, Provider<SchedulerProvider> schedulerProvider) {
    return new PickSchoolModule_ProvidesGetSchoolSuggestionUseCaseFactory(module, schedulerProvider);
  }

  public static GetSchoolSuggestionUseCase providesGetSchoolSuggestionUseCase(
      PickSchoolModule instance, SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides throws on a null result, so a module that returns null fails at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesGetSchoolSuggestionUseCase(schedulerProvider));
  }
}
