/*
 * Builds LoadBoostDataUseCase objects for Dagger by resolving a BoostManager from the stored
 * provider on each get call and passing it to the use case constructor.
 */
package com.solrolor.boost.usecase;

import com.solrolor.data.managers.BoostManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBoostDataUseCase_Factory implements Factory<LoadBoostDataUseCase> {
  private final Provider<BoostManager> boostManagerProvider;

  public LoadBoostDataUseCase_Factory(Provider<BoostManager> boostManagerProvider) {
    this.boostManagerProvider = boostManagerProvider;
  }

  @Override
  public LoadBoostDataUseCase get() {
    // Each call yields a new use case, while whether the BoostManager is shared depends on how its
    // provider is bound.
    return newInstance(boostManagerProvider.get());
  }

  public static LoadBoostDataUseCase_Factory create(Provider<BoostManager> boostManagerProvider) {
    return new LoadBoostDataUseCase_Factory(boostManagerProvider);
  }

  public static LoadBoostDataUseCase newInstance(BoostManager boostManager) {
    return new LoadBoostDataUseCase(boostManager);
  }
}
