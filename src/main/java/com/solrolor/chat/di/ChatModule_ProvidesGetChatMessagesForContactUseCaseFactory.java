/*
 * Produces a GetChatMessagesForContactUseCase by collecting seven dependencies and passing them to
 * ChatModule: the profile and contacts managers, the ORM service, the message mapper, the time
 * formatter, the similarities use case and the scheduler. The constructor and create() only store
 * providers, and nothing is resolved until get(). This lets the factory be wired before any
 * dependency exists. The static helper holds the only call into the module and its null check.
 */
package com.solrolor.chat.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.chat.ChatTimeFormatter;
import com.solrolor.chat.model.ChatMessageMapper;
import com.solrolor.chat.usecase.GetChatMessagesForContactUseCase;
import com.solrolor.chat.usecase.GetSimilaritiesUseCase;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModule_ProvidesGetChatMessagesForContactUseCaseFactory implements Factory<GetChatMessagesForContactUseCase> {
  private final ChatModule module;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<CommonOrmService> commonOrmServiceProvider;

  private final Provider<ChatMessageMapper> chatMessageMapperProvider;

  private final Provider<ChatTimeFormatter> chatTimeFormatterProvider;

  /**
   * get() asks this provider on every call. Whether a fresh similarities use case is built each
   * time therefore depends on the provider passed in, not on this class.
   */
  private final Provider<GetSimilaritiesUseCase> similaritiesUseCaseProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public ChatModule_ProvidesGetChatMessagesForContactUseCaseFactory(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ChatMessageMapper> chatMessageMapperProvider,
      Provider<ChatTimeFormatter> chatTimeFormatterProvider,
      Provider<GetSimilaritiesUseCase> similaritiesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.commonOrmServiceProvider = commonOrmServiceProvider;
    this.chatMessageMapperProvider = chatMessageMapperProvider;
    this.chatTimeFormatterProvider = chatTimeFormatterProvider;
    this.similaritiesUseCaseProvider = similaritiesUseCaseProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetChatMessagesForContactUseCase get() {
    // Providers are called in parameter order, profile manager first and scheduler last. If any of
    // them throws, the module method is not reached and no use case is returned.
    return providesGetChatMessagesForContactUseCase(module, profileManagerProvider.get(), contactsManagerProvider.get(), commonOrmServiceProvider.get(), chatMessageMapperProvider.get(), chatTimeFormatterProvider.get(), similaritiesUseCaseProvider.get(), schedulerProvider.get());
  }

  public static ChatModule_ProvidesGetChatMessagesForContactUseCaseFactory create(ChatModule module,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<CommonOrmService> commonOrmServiceProvider,
      Provider<ChatMessageMapper> chatMessageMapperProvider,
      Provider<ChatTimeFormatter> chatTimeFormatterProvider,
      Provider<GetSimilaritiesUseCase> similaritiesUseCaseProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Assigns the same fields as the constructor. Each Provider has a distinct type argument, so
    // passing the seven providers out of order would fail to compile.
    return new ChatModule_ProvidesGetChatMessagesForContactUseCaseFactory(module, profileManagerProvider, contactsManagerProvider, commonOrmServiceProvider, chatMessageMapperProvider, chatTimeFormatterProvider, similaritiesUseCaseProvider, schedulerProvider);
  }

  public static GetChatMessagesForContactUseCase providesGetChatMessagesForContactUseCase(
      ChatModule instance, ProfileManager profileManager, ContactsManager contactsManager,
      CommonOrmService commonOrmService, ChatMessageMapper chatMessageMapper,
      ChatTimeFormatter chatTimeFormatter, GetSimilaritiesUseCase similaritiesUseCase,
      SchedulerProvider schedulerProvider) {
    // Callers that already hold all seven instances can use this directly and skip the providers.
    // A null from the module still raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesGetChatMessagesForContactUseCase(profileManager, contactsManager, commonOrmService, chatMessageMapper, chatTimeFormatter, similaritiesUseCase, schedulerProvider));
  }
}
