/*
 * Builds AcceptIncomingChatRequestUseCase objects for Dagger from five dependencies: a chat
 * request helper and the contacts, direct request, gifts and flirts managers. The constructor, or
 * create, stores one Provider for each dependency. Each get call then asks every provider for an
 * instance and passes the results to newInstance, which calls the use case constructor. Because
 * the providers are read on every get call, whether two use cases share a manager depends on how
 * those providers are scoped.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.helper.ChatRequestHelper;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptIncomingChatRequestUseCase_Factory implements Factory<AcceptIncomingChatRequestUseCase> {
  private final Provider<ChatRequestHelper> chatRequestHelperProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<DirectRequestManager> directRequestManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<FlirtsManager> flirtsManagerProvider;

  public AcceptIncomingChatRequestUseCase_Factory(
      Provider<ChatRequestHelper> chatRequestHelperProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<FlirtsManager> flirtsManagerProvider) {
    this.chatRequestHelperProvider = chatRequestHelperProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.directRequestManagerProvider = directRequestManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.flirtsManagerProvider = flirtsManagerProvider;
  }

  /**
   * Every call constructs a new use case, and the providers are read in the same order as the
   * constructor parameters.
   */
  @Override
  public AcceptIncomingChatRequestUseCase get() {
    return newInstance(chatRequestHelperProvider.get(), contactsManagerProvider.get(), directRequestManagerProvider.get(), giftsManagerProvider.get(), flirtsManagerProvider.get());
  }

  /**
   * Static entry point that matches the constructor; it holds the providers without reading them
   * yet.
   */
  public static AcceptIncomingChatRequestUseCase_Factory create(
      Provider<ChatRequestHelper> chatRequestHelperProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<DirectRequestManager> directRequestManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<FlirtsManager> flirtsManagerProvider) {
    return new AcceptIncomingChatRequestUseCase_Factory(chatRequestHelperProvider, contactsManagerProvider, directRequestManagerProvider, giftsManagerProvider, flirtsManagerProvider);
  }

  /**
   * Skips the providers, so the caller must supply all five dependencies already built.
   */
  public static AcceptIncomingChatRequestUseCase newInstance(
      ChatRequestHelper chatRequestHelper, ContactsManager contactsManager,
      DirectRequestManager directRequestManager, GiftsManager giftsManager,
      FlirtsManager flirtsManager) {
    return new AcceptIncomingChatRequestUseCase(chatRequestHelper, contactsManager, directRequestManager, giftsManager, flirtsManager);
  }
}
