/*
 * Builds GetTodaysSpecialsUseCase from three providers. create wraps the providers, and get asks
 * each one for its value and passes the values to newInstance, which calls the constructor
 * directly.
 */
package com.solrolor.todaysspecials.usecase;

import com.solrolor.SchedulerProvider;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.todaysspecials.mapper.TodaysSpecialModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTodaysSpecialsUseCase_Factory implements Factory<GetTodaysSpecialsUseCase> {
  /**
   * Providers are held rather than values, so each get call resolves the dependencies again.
   * Whether that yields new objects depends on how each provider is bound.
   */
  private final Provider<TodaysSpecialManager> todaysSpecialManagerProvider;

  private final Provider<TodaysSpecialModelMapper> todaysSpecialModelMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public GetTodaysSpecialsUseCase_Factory(Provider<TodaysSpecialManager> todaysSpecialManagerProvider,
      Provider<TodaysSpecialModelMapper> todaysSpecialModelMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.todaysSpecialManagerProvider = todaysSpecialManagerProvider;
    this.todaysSpecialModelMapperProvider = todaysSpecialModelMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetTodaysSpecialsUseCase get() {
    // The arguments follow the constructor's order: manager, mapper, then scheduler provider. A
    // change to the constructor's parameters means changing this call and newInstance together.
    return newInstance(todaysSpecialManagerProvider.get(), todaysSpecialModelMapperProvider.get(),
        schedulerProvider.get());
  }

  public static GetTodaysSpecialsUseCase_Factory create(Provider<TodaysSpecialManager> todaysSpecialManagerProvider,
      Provider<TodaysSpecialModelMapper> todaysSpecialModelMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new GetTodaysSpecialsUseCase_Factory(todaysSpecialManagerProvider,
        todaysSpecialModelMapperProvider, schedulerProvider);
  }

  /**
   * Works without providers, so a caller that already holds the three dependencies can use it
   * directly.
   */
  public static GetTodaysSpecialsUseCase newInstance(TodaysSpecialManager todaysSpecialManager,
      TodaysSpecialModelMapper todaysSpecialModelMapper, SchedulerProvider schedulerProvider) {
    return new GetTodaysSpecialsUseCase(todaysSpecialManager, todaysSpecialModelMapper,
        schedulerProvider);
  }
}
