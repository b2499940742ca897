/*
 * Builds GetBoostScheduleUseCase objects for Dagger: get asks the stored BoostManager provider for
 * an instance and hands it to newInstance, which calls the use case constructor.
 */
package com.solrolor.boost.usecase;

import com.solrolor.data.managers.BoostManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoostScheduleUseCase_Factory implements Factory<GetBoostScheduleUseCase> {
  private final Provider<BoostManager> boostManagerProvider;

  public GetBoostScheduleUseCase_Factory(Provider<BoostManager> boostManagerProvider) {
    this.boostManagerProvider = boostManagerProvider;
  }

  @Override
  public GetBoostScheduleUseCase get() {
    return newInstance(boostManagerProvider.get());
  }

  public static GetBoostScheduleUseCase_Factory create(
      Provider<BoostManager> boostManagerProvider) {
    return new GetBoostScheduleUseCase_Factory(boostManagerProvider);
  }

  /**
   * Static path for callers that already hold a BoostManager, so no provider is involved.
   */
  public static GetBoostScheduleUseCase newInstance(BoostManager boostManager) {
    return new GetBoostScheduleUseCase(boostManager);
  }
}
