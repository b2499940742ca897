/*
 * Creates GetRecentMessagesUseCase objects for Dagger from a ContactHelper and a
 * GetContactsUseCase, the same contacts use case that the matches factory depends on. Both
 * providers are stored at construction and read on each get call. Their values go to newInstance,
 * which invokes the constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.helper.ContactHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRecentMessagesUseCase_Factory implements Factory<GetRecentMessagesUseCase> {
  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<GetContactsUseCase> getContactsUseCaseProvider;

  public GetRecentMessagesUseCase_Factory(Provider<ContactHelper> contactHelperProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    this.contactHelperProvider = contactHelperProvider;
    this.getContactsUseCaseProvider = getContactsUseCaseProvider;
  }

  /**
   * Each call yields a new use case with a freshly resolved helper and contacts use case.
   */
  @Override
  public GetRecentMessagesUseCase get() {
    return newInstance(contactHelperProvider.get(), getContactsUseCaseProvider.get());
  }

  public static GetRecentMessagesUseCase_Factory create(
      Provider<ContactHelper> contactHelperProvider,
      Provider<GetContactsUseCase> getContactsUseCaseProvider) {
    return new GetRecentMessagesUseCase_Factory(contactHelperProvider, getContactsUseCaseProvider);
  }

  /**
   * Builds the use case from ready instances, bypassing the providers.
   */
  public static GetRecentMessagesUseCase newInstance(ContactHelper contactHelper,
      GetContactsUseCase getContactsUseCase) {
    return new GetRecentMessagesUseCase(contactHelper, getContactsUseCase);
  }
}
