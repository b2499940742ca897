/*
 * Dagger factory for LoadSchoolUseCase, built like the suggestion use case factory. The module and
 * a SchedulerProvider Provider are stored at construction, and get() resolves the scheduler and
 * delegates to the static provides method.
 */
package com.solrolor.pickschool.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.pickschool.usecase.LoadSchoolUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickSchoolModule_ProvidesLoadSchoolUseCaseFactory implements Factory<LoadSchoolUseCase> {
  private final PickSchoolModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public PickSchoolModule_ProvidesLoadSchoolUseCaseFactory(PickSchoolModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadSchoolUseCase get() {
    // A fresh scheduler lookup happens on every get(), and this factory caches nothing itself.
    return providesLoadSchoolUseCase(module, schedulerProvider.get());
  }

  public static PickSchoolModule_ProvidesLoadSchoolUseCaseFactory create(PickSchoolModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    return new PickSchoolModule_ProvidesLoadSchoolUseCaseFactory(module, schedulerProvider);
  }

  public static LoadSchoolUseCase providesLoadSchoolUseCase(PickSchoolModule instance,
      SchedulerProvider schedulerProvider) {
    // The module's result passes through checkNotNullFromProvides, which throws instead of
    // returning null.
    return Preconditions.checkNotNullFromProvides(instance.providesLoadSchoolUseCase(schedulerProvider));
  }
}
