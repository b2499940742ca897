/*
 * Creates ChangeAgeUseCase objects from an UpdatePreferencesUseCase taken from the stored provider
 * on each get() call; create wraps a provider, and newInstance takes the ready dependency.
 */
package com.solrolor.filters.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeAgeUseCase_Factory implements Factory<ChangeAgeUseCase> {
  private final Provider<UpdatePreferencesUseCase> upucProvider;

  public ChangeAgeUseCase_Factory(Provider<UpdatePreferencesUseCase> upucProvider) {
    this.upucProvider = upucProvider;
  }

  @Override
  public ChangeAgeUseCase get() {
    // Builds a new use case per call, around whatever object the provider returns.
    return newInstance(upucProvider.get());
  }

  public static ChangeAgeUseCase_Factory create(Provider<UpdatePreferencesUseCase> upucProvider) {
    return new ChangeAgeUseCase_Factory(upucProvider);
  }

  public static ChangeAgeUseCase newInstance(UpdatePreferencesUseCase upuc) {
    return new ChangeAgeUseCase(upuc);
  }
}
