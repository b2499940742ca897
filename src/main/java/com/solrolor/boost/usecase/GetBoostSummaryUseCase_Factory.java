/*
 * Builds GetBoostSummaryUseCase objects for Dagger by taking a BoostManager from the stored
 * provider on each get call and passing it to the use case constructor.
 */
package com.solrolor.boost.usecase;

import com.solrolor.data.managers.BoostManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBoostSummaryUseCase_Factory implements Factory<GetBoostSummaryUseCase> {
  private final Provider<BoostManager> boostManagerProvider;

  public GetBoostSummaryUseCase_Factory(Provider<BoostManager> boostManagerProvider) {
    this.boostManagerProvider = boostManagerProvider;
  }

  @Override
  public GetBoostSummaryUseCase get() {
    return newInstance(boostManagerProvider.get());
  }

  /**
   * Returns a new factory on each call, because this factory wraps a provider and keeps no shared
   * instance.
   */
  public static GetBoostSummaryUseCase_Factory create(Provider<BoostManager> boostManagerProvider) {
    return new GetBoostSummaryUseCase_Factory(boostManagerProvider);
  }

  public static GetBoostSummaryUseCase newInstance(BoostManager boostManager) {
    return new GetBoostSummaryUseCase(boostManager);
  }
}
