/*
 * Creates GetContactsUseCase instances for Dagger from a contacts manager, a ContactMapper and a
 * subscription manager. The providers are held as they were passed to the constructor or to
 * create. Each get call reads all three providers and hands the values to newInstance, which
 * invokes the use case constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.mapper.ContactMapper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetContactsUseCase_Factory implements Factory<GetContactsUseCase> {
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<ContactMapper> contactMapperProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  public GetContactsUseCase_Factory(Provider<ContactsManager> contactsManagerProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.contactMapperProvider = contactMapperProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
  }

  /**
   * Every call constructs a new use case, fetching the three dependencies from their providers in
   * constructor order.
   */
  @Override
  public GetContactsUseCase get() {
    return newInstance(contactsManagerProvider.get(), contactMapperProvider.get(), subscriptionManagerProvider.get());
  }

  public static GetContactsUseCase_Factory create(Provider<ContactsManager> contactsManagerProvider,
      Provider<ContactMapper> contactMapperProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider) {
    return new GetContactsUseCase_Factory(contactsManagerProvider, contactMapperProvider, subscriptionManagerProvider);
  }

  /**
   * Static path for building the use case from ready instances, without Dagger providers.
   */
  public static GetContactsUseCase newInstance(ContactsManager contactsManager,
      ContactMapper contactMapper, SubscriptionManager subscriptionManager) {
    return new GetContactsUseCase(contactsManager, contactMapper, subscriptionManager);
  }
}
