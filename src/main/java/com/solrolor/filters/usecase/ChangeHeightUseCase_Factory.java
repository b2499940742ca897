/*
 * Creates ChangeHeightUseCase objects from an UpdatePreferencesUseCase taken from the stored
 * provider on each get() call; create wraps a provider, and newInstance accepts the ready
 * dependency.
 */
package com.solrolor.filters.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeHeightUseCase_Factory implements Factory<ChangeHeightUseCase> {
  private final Provider<UpdatePreferencesUseCase> upucProvider;

  public ChangeHeightUseCase_Factory(Provider<UpdatePreferencesUseCase> upucProvider) {
    this.upucProvider = upucProvider;
  }

  @Override
  public ChangeHeightUseCase get() {
    // No caching: every call yields a separate use case around the provider's current result.
    return newInstance(upucProvider.get());
  }

  public static ChangeHeightUseCase_Factory create(Provider<UpdatePreferencesUseCase> upucProvider) {
    return new ChangeHeightUseCase_Factory(upucProvider);
  }

  public static ChangeHeightUseCase newInstance(UpdatePreferencesUseCase upuc) {
    return new ChangeHeightUseCase(upuc);
  }
}
