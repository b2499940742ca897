/*
 * Creates ChangeGenderUseCase objects from a ChangeGenderMapper and an UpdatePreferencesUseCase.
 * Both are fetched from the two stored providers each time get() is called and forwarded to
 * newInstance, which calls the constructor. create only records the providers.
 */
package com.solrolor.filters.usecase;

import com.solrolor.filters.mapper.ChangeGenderMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeGenderUseCase_Factory implements Factory<ChangeGenderUseCase> {
  private final Provider<ChangeGenderMapper> changeGenderMapperProvider;

  private final Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider;

  public ChangeGenderUseCase_Factory(Provider<ChangeGenderMapper> changeGenderMapperProvider,
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider) {
    this.changeGenderMapperProvider = changeGenderMapperProvider;
    this.updatePreferencesUseCaseProvider = updatePreferencesUseCaseProvider;
  }

  @Override
  public ChangeGenderUseCase get() {
    // The mapper provider is queried before the update provider, which matches the constructor's
    // parameter order.
    return newInstance(changeGenderMapperProvider.get(), updatePreferencesUseCaseProvider.get());
  }

  public static ChangeGenderUseCase_Factory create(
      Provider<ChangeGenderMapper> changeGenderMapperProvider,
      Provider<UpdatePreferencesUseCase> updatePreferencesUseCaseProvider) {
    return new ChangeGenderUseCase_Factory(changeGenderMapperProvider, updatePreferencesUseCaseProvider);
  }

  /**
   * Builds a use case directly from existing objects, with no provider lookups.
   */
  public static ChangeGenderUseCase newInstance(ChangeGenderMapper changeGenderMapper,
      UpdatePreferencesUseCase upuc) {
    return new ChangeGenderUseCase(changeGenderMapper, upuc);
  }
}
