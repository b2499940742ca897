/*
 * Wires a GetChatStateUseCase from nine inputs: a ContactsManager, SubscriptionManager,
 * AccountManager, GiftsManager, RemoteBackgroundManager, three other use cases (chat status, chat
 * messages for a contact, similarities) and a SchedulerProvider. The constructor stores the module
 * plus one Provider per input. get() resolves all nine in declaration order and passes them by
 * position to ChatModule.providesChatStateUseCase. Because create, the constructor, get() and the
 * static helper all list the inputs in the same order, any change to the module method's signature
 * must be made in every one of them. The factory keeps no result between calls.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.chat.usecase.GetChatMessagesForContactUseCase;
import com.solrolor.chat.usecase.GetChatStateUseCase;
import com.solrolor.chat.usecase.GetChatStatusUseCase;
import com.solrolor.chat.usecase.GetSimilaritiesUseCase;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.remotebackground.RemoteBackgroundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChatModule_ProvidesChatStateUseCaseFactory implements Factory<GetChatStateUseCase> {
  private final ChatModule module;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<GiftsManager> giftsManagerProvider;

  private final Provider<RemoteBackgroundManager> remoteBackgroundManagerProvider;

  // Three of these Providers yield other use cases, so each get() here also obtains those use
  // cases from whatever their Providers supply.
  private final Provider<GetChatStatusUseCase> getChatStatusUseCaseProvider;

  private final Provider<GetChatMessagesForContactUseCase> getChatMessagesForContactUseCaseProvider;

  private final Provider<GetSimilaritiesUseCase> getSimilaritiesUseCaseProvider;

  // A Provider<SchedulerProvider>; its get() yields the SchedulerProvider instance that the module
  // method receives as its last argument.
  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesChatStateUseCaseFactory(ChatModule module,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<RemoteBackgroundManager> remoteBackgroundManagerProvider,
      Provider<GetChatStatusUseCase> getChatStatusUseCaseProvider,
      Provider<GetChatMessagesForContactUseCase> getChatMessagesForContactUseCaseProvider,
      Provider<GetSimilaritiesUseCase> getSimilaritiesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.contactsManagerProvider = contactsManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.giftsManagerProvider = giftsManagerProvider;
    this.remoteBackgroundManagerProvider = remoteBackgroundManagerProvider;
    this.getChatStatusUseCaseProvider = getChatStatusUseCaseProvider;
    this.getChatMessagesForContactUseCaseProvider = getChatMessagesForContactUseCaseProvider;
    this.getSimilaritiesUseCaseProvider = getSimilaritiesUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetChatStateUseCase get() {
    // Every dependency is fetched anew on each call, so with unscoped Providers two calls produce
    // two use cases with separate collaborators. If any Provider throws, the module method is
    // never reached.
    return providesChatStateUseCase(module, contactsManagerProvider.get(), subscriptionManagerProvider.get(), accountManagerProvider.get(), giftsManagerProvider.get(), remoteBackgroundManagerProvider.get(), getChatStatusUseCaseProvider.get(), getChatMessagesForContactUseCaseProvider.get(), getSimilaritiesUseCaseProvider.get(), schedulerProvider.get());
  }

  // Static counterpart of the constructor; it only stores the Providers and resolves nothing, so
  // calling it obtains none of the dependencies.
  public static ChatModule_ProvidesChatStateUseCaseFactory create(ChatModule module,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<GiftsManager> giftsManagerProvider,
      Provider<RemoteBackgroundManager> remoteBackgroundManagerProvider,
      Provider<GetChatStatusUseCase> getChatStatusUseCaseProvider,
      Provider<GetChatMessagesForContactUseCase> getChatMessagesForContactUseCaseProvider,
      Provider<GetSimilaritiesUseCase> getSimilaritiesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new ChatModule_ProvidesChatStateUseCaseFactory(module, contactsManagerProvider, subscriptionManagerProvider, accountManagerProvider, giftsManagerProvider, remoteBackgroundManagerProvider, getChatStatusUseCaseProvider, getChatMessagesForContactUseCaseProvider, getSimilaritiesUseCaseProvider, schedulerProvider);
  }

  public static GetChatStateUseCase providesChatStateUseCase(ChatModule instance,
      ContactsManager contactsManager, SubscriptionManager subscriptionManager,
      AccountManager accountManager, GiftsManager giftsManager,
      RemoteBackgroundManager remoteBackgroundManager,
      GetChatStatusUseCase getChatStatusUseCase,
      GetChatMessagesForContactUseCase getChatMessagesForContactUseCase,
      GetSimilaritiesUseCase getSimilaritiesUseCase, SchedulerProvider schedulerProvider) {
    // checkNotNullFromProvides turns a null use case into a NullPointerException, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesChatStateUseCase(contactsManager, subscriptionManager, accountManager, giftsManager, remoteBackgroundManager, getChatStatusUseCase, getChatMessagesForContactUseCase, getSimilaritiesUseCase, schedulerProvider));
  }
}
