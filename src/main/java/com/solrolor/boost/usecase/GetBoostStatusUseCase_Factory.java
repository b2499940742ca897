/*
 * Builds GetBoostStatusUseCase objects for Dagger from two other use cases, a summary one and a
 * schedule one, each drawn from its own provider. get resolves both providers and passes them to
 * newInstance, summary first, and newInstance calls the constructor in that same order.
 */
package com.solrolor.boost.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoostStatusUseCase_Factory implements Factory<GetBoostStatusUseCase> {
  private final Provider<GetBoostSummaryUseCase> getBoostSummaryUseCaseProvider;

  private final Provider<GetBoostScheduleUseCase> getBoostScheduleUseCaseProvider;

  public GetBoostStatusUseCase_Factory(
      Provider<GetBoostSummaryUseCase> getBoostSummaryUseCaseProvider,
      Provider<GetBoostScheduleUseCase> getBoostScheduleUseCaseProvider) {
    this.getBoostSummaryUseCaseProvider = getBoostSummaryUseCaseProvider;
    this.getBoostScheduleUseCaseProvider = getBoostScheduleUseCaseProvider;
  }

  @Override
  public GetBoostStatusUseCase get() {
    // Both providers are resolved again on every get, so each status use case may receive new
    // summary and schedule instances unless those bindings are scoped.
    return newInstance(getBoostSummaryUseCaseProvider.get(), getBoostScheduleUseCaseProvider.get());
  }

  public static GetBoostStatusUseCase_Factory create(
      Provider<GetBoostSummaryUseCase> getBoostSummaryUseCaseProvider,
      Provider<GetBoostScheduleUseCase> getBoostScheduleUseCaseProvider) {
    return new GetBoostStatusUseCase_Factory(getBoostSummaryUseCaseProvider, getBoostScheduleUseCaseProvider);
  }

  public static GetBoostStatusUseCase newInstance(GetBoostSummaryUseCase getBoostSummaryUseCase,
      GetBoostScheduleUseCase getBoostScheduleUseCase) {
    return new GetBoostStatusUseCase(getBoostSummaryUseCase, getBoostScheduleUseCase);
  }
}
