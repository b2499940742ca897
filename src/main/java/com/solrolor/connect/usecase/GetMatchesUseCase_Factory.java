/*
 * Supplies GetMatchesUseCase objects for Dagger. Its single dependency is another use case,
 * GetContactsUseCase, which is read from its provider on each get call and passed to a new
 * GetMatchesUseCase.
 */
package com.solrolor.connect.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMatchesUseCase_Factory implements Factory<GetMatchesUseCase> {
  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  public GetMatchesUseCase_Factory(Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
  }

  @Override
  public GetMatchesUseCase get() {
    return newInstance(getContactsUseCaseProvider.get());
  }

  public static GetMatchesUseCase_Factory create(
      Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    return new GetMatchesUseCase_Factory(getContactsUseCaseProvider);
  }

  /**
   * Builds from an existing contacts use case without any provider.
   */
  public static GetMatchesUseCase newInstance(GetContactsUseCase getContactsUseCase) {
    return new GetMatchesUseCase(getContactsUseCase);
  }
}
