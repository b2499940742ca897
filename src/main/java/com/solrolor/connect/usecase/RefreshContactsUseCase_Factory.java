/*
 * Builds RefreshContactsUseCase objects for Dagger from the contacts, direct request, gifts and
 * flirts managers. These are the same four managers the accept and decline chat request factories
 * take, without the ChatRequestHelper those factories also need. Each provider is stored as given
 * and read only when get runs. newInstance then passes the four managers to the use case
 * constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshContactsUseCase_Factory implements Factory<RefreshContactsUseCase> {
  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<DirectRequestManager> directRequestManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<FlirtsManager> flirtsManagerProvider;

  /**
   * Stores the providers without reading them, so no manager is obtained here.
   */
  public RefreshContactsUseCase_Factory(Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<GiftsManager> giftsManagerProvider, Provider<FlirtsManager> flirtsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.directRequestManagerProvider = directRequestManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.flirtsManagerProvider = flirtsManagerProvider;
  }

  /**
   * Reads all four providers on every call and returns a new use case each time.
   */
  @Override
  public RefreshContactsUseCase get() {
    return newInstance(contactsManagerProvider.get(), directRequestManagerProvider.get(), giftsManagerProvider.get(), flirtsManagerProvider.get());
  }

  public static RefreshContactsUseCase_Factory create(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<GiftsManager> giftsManagerProvider, Provider<FlirtsManager> flirtsManagerProvider) {
    return new RefreshContactsUseCase_Factory(contactsManagerProvider, directRequestManagerProvider, giftsManagerProvider, flirtsManagerProvider);
  }

  /**
   * Lets callers construct the use case from ready managers, outside Dagger.
   */
  public static RefreshContactsUseCase newInstance(ContactsManager contactsManager,
      DirectRequestManager directRequestManager, GiftsManager giftsManager,
      FlirtsManager flirtsManager) {
    return new RefreshContactsUseCase(contactsManager, directRequestManager, giftsManager, flirtsManager);
  }
}
