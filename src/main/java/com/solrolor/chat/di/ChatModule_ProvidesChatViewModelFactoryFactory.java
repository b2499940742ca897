/*
 * Supplies ChatViewModelFactory instances to the dependency graph. It holds one Provider for each
 * of 24 dependencies plus the ChatModule, and on each get() it takes a value from every provider
 * and passes all 24 to the module's providesChatViewModelFactory. The static create() builds this
 * factory without resolving anything. The static providesChatViewModelFactory lets a caller that
 * already holds the values skip the providers. Both paths end in the same null check, so a module
 * method that returns null fails here rather than later, inside the view model code.
 */
package com.solrolor.chat.di;

import com.solrolor.chat.ChatMetricsReporter;
import com.solrolor.chat.ChatNotificationInfoProcessor;
import com.solrolor.chat.logger.ChatLogger;
import com.solrolor.chat.mapper.ChatFadingViewStateMapper;
import com.solrolor.chat.mapper.ChatViewStateMapper;
import com.solrolor.chat.provider.ChatUrlProvider;
import com.solrolor.chat.usecase.AcceptChatRequestUseCase;
import com.solrolor.chat.usecase.ChangeProfileTypingStatusUseCase;
import com.solrolor.chat.usecase.ClearAllNotificationsUseCase;
import com.solrolor.chat.usecase.DeleteChatMessageUseCase;
import com.solrolor.chat.usecase.GetBitmapFromGiftUseCase;
import com.solrolor.chat.usecase.GetChatFadingTimerUseCase;
import com.solrolor.chat.usecase.GetChatStateUseCase;
import com.solrolor.chat.usecase.GetFullProfileUseCase;
import com.solrolor.chat.usecase.IncrementAdMessageCountUseCase;
import com.solrolor.chat.usecase.ReviveChatUseCase;
import com.solrolor.chat.usecase.SendChatMessageUseCase;
import com.solrolor.chat.usecase.SendChatVideoUseCase;
import com.solrolor.chat.usecase.SendGiftUseCase;
import com.solrolor.chat.usecase.SetReadAllMessagesFromContactUseCase;
import com.solrolor.chat.usecase.StartChatSessionUseCase;
import com.solrolor.chat.viewmodel.ChatViewModelFactory;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory is a javax.inject.Provider, so an instance can be passed wherever a
 * Provider<ChatViewModelFactory> is expected. It keeps no result between calls, so each get() asks
 * the module again.
 */
public final class ChatModule_ProvidesChatViewModelFactoryFactory implements Factory<ChatViewModelFactory> {
  /**
   * The module whose providesChatViewModelFactory does the actual construction. It is fixed at
   * construction, so every result from this factory comes from this one module object.
   */
  private final ChatModule module;

  /**
   * Resolved first in get(). Java evaluates arguments left to right, so if this provider or any
   * later one throws, the providers after it are never asked and the values already resolved are
   * dropped.
   */
  private final Provider<FlirtsManager> flirtsManagerProvider;

  private final Provider<ChatLogger> chatLoggerProvider;

  /**
   * Holds a Provider of ChatUrlProvider even though its name has no Provider suffix. Its value is
   * resolved third and passed third.
   */
  private final Provider<ChatUrlProvider> chatUrlProvider;

  private final Provider<ChatMetricsReporter> chatMetricsReporterProvider;

  private final Provider<ChatNotificationInfoProcessor> chatNotificationInfoProcessorProvider;

  /**
   * Typed for ChatViewStateMapper, so ChatModule_ProvidesChatViewStateMapperFactory from this
   * package can fill this slot.
   */
  private final Provider<ChatViewStateMapper> chatViewStateMapperProvider;

  private final Provider<ChatFadingViewStateMapper> chatFadingViewStateMapperProvider;

  private final Provider<GetChatStateUseCase> getChatStateUseCaseProvider;

  private final Provider<GetFullProfileUseCase> getFullProfileUseCaseProvider;

  private final Provider<ChangeProfileTypingStatusUseCase> changeProfileTypingStatusUseCaseProvider;

  private final Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider;

  private final Provider<SendGiftUseCase> sendGiftUseCaseProvider;

  private final Provider<SendChatVideoUseCase> sendChatVideoUseCaseProvider;

  private final Provider<IncrementAdMessageCountUseCase> incrementAdMessageCountUseCaseProvider;

  /**
   * ChatModule_ProvidesDeleteChatMessageFactory implements Factory<DeleteChatMessageUseCase>, so
   * it can serve as this provider.
   */
  private final Provider<DeleteChatMessageUseCase> deleteChatMessageUseCaseProvider;

  private final Provider<GetChatFadingTimerUseCase> getChatFadingTimerUseCaseProvider;

  private final Provider<ReviveChatUseCase> reviveChatUseCaseProvider;

  private final Provider<AcceptChatRequestUseCase> acceptChatRequestUseCaseProvider;

  private final Provider<GetBitmapFromGiftUseCase> getBitmapFromGiftUseCaseProvider;

  private final Provider<SetReadAllMessagesFromContactUseCase> setReadAllMessagesFromContactUseCaseProvider;

  /**
   * ChatModule_ProvidesClearAllNotificationsUseCaseFactory provides exactly this type and can be
   * passed here.
   */
  private final Provider<ClearAllNotificationsUseCase> clearAllNotificationsUseCaseProvider;

  private final Provider<StartChatSessionUseCase> startChatSessionUseCaseProvider;

  private final Provider<ConfigManager> configManagerProvider;

  /**
   * Resolved last in get(), after the other 23 dependencies have been built.
   */
  private final Provider<ProfileManager> profileManagerProvider;

  /**
   * Stores each provider as given, without a null check and without calling any of them, so
   * building the factory is cheap. A null provider only shows up as a NullPointerException when
   * get() dereferences it.
   */
  public ChatModule_ProvidesChatViewModelFactoryFactory(ChatModule module,
      Provider<FlirtsManager> flirtsManagerProvider, Provider<ChatLogger> chatLoggerProvider,
      Provider<ChatUrlProvider> chatUrlProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<ChatNotificationInfoProcessor> chatNotificationInfoProcessorProvider,
      Provider<ChatViewStateMapper> chatViewStateMapperProvider,
      Provider<ChatFadingViewStateMapper> chatFadingViewStateMapperProvider,
      Provider<GetChatStateUseCase> getChatStateUseCaseProvider,
      Provider<GetFullProfileUseCase> getFullProfileUseCaseProvider,
      Provider<ChangeProfileTypingStatusUseCase> changeProfileTypingStatusUseCaseProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<SendGiftUseCase> sendGiftUseCaseProvider,
      Provider<SendChatVideoUseCase> sendChatVideoUseCaseProvider,
      Provider<IncrementAdMessageCountUseCase> incrementAdMessageCountUseCaseProvider,
      Provider<DeleteChatMessageUseCase> deleteChatMessageUseCaseProvider,
      Provider<GetChatFadingTimerUseCase> getChatFadingTimerUseCaseProvider,
      Provider<ReviveChatUseCase> reviveChatUseCaseProvider,
      Provider<AcceptChatRequestUseCase> acceptChatRequestUseCaseProvider,
      Provider<GetBitmapFromGiftUseCase> getBitmapFromGiftUseCaseProvider,
      Provider<SetReadAllMessagesFromContactUseCase> setReadAllMessagesFromContactUseCaseProvider,
      Provider<ClearAllNotificationsUseCase> clearAllNotificationsUseCaseProvider,
      Provider<StartChatSessionUseCase> startChatSessionUseCaseProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    // The fields are final and assigned once, so the set of providers cannot change after
    // construction.
    this.module = module;
    this.flirtsManagerProvider = flirtsManagerProvider;
    this.chatLoggerProvider = chatLoggerProvider;
    this.chatUrlProvider = chatUrlProvider;
    this.chatMetricsReporterProvider = chatMetricsReporterProvider;
    this.chatNotificationInfoProcessorProvider = chatNotificationInfoProcessorProvider;
    this.chatViewStateMapperProvider = chatViewStateMapperProvider;
    this.chatFadingViewStateMapperProvider = chatFadingViewStateMapperProvider;
    this.getChatStateUseCaseProvider = getChatStateUseCaseProvider;
    this.getFullProfileUseCaseProvider = getFullProfileUseCaseProvider;
    this.changeProfileTypingStatusUseCaseProvider = changeProfileTypingStatusUseCaseProvider;
    this.sendChatMessageUseCaseProvider = sendChatMessageUseCaseProvider;
    this.sendGiftUseCaseProvider = sendGiftUseCaseProvider;
    this.sendChatVideoUseCaseProvider = sendChatVideoUseCaseProvider;
    this.incrementAdMessageCountUseCaseProvider = incrementAdMessageCountUseCaseProvider;
    this.deleteChatMessageUseCaseProvider = deleteChatMessageUseCaseProvider;
    this.getChatFadingTimerUseCaseProvider = getChatFadingTimerUseCaseProvider;
    this.reviveChatUseCaseProvider = reviveChatUseCaseProvider;
    this.acceptChatRequestUseCaseProvider = acceptChatRequestUseCaseProvider;
    this.getBitmapFromGiftUseCaseProvider = getBitmapFromGiftUseCaseProvider;
    this.setReadAllMessagesFromContactUseCaseProvider = setReadAllMessagesFromContactUseCaseProvider;
    this.clearAllNotificationsUseCaseProvider = clearAllNotificationsUseCaseProvider;
    this.startChatSessionUseCaseProvider = startChatSessionUseCaseProvider;
    this.configManagerProvider = configManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  /**
   * Resolves all 24 dependencies afresh on every call. Whether those values are shared or new
   * objects depends on the providers passed in, not on this class.
   */
  @Override
  public ChatViewModelFactory get() {
    // The argument order follows the static method's parameter list. Every provider here has a
    // distinct type, so a swapped pair would fail to compile rather than pass the wrong object.
    return providesChatViewModelFactory(module, flirtsManagerProvider.get(), chatLoggerProvider.get(), chatUrlProvider.get(), chatMetricsReporterProvider.get(), chatNotificationInfoProcessorProvider.get(), chatViewStateMapperProvider.get(), chatFadingViewStateMapperProvider.get(), getChatStateUseCaseProvider.get(), getFullProfileUseCaseProvider.get(), changeProfileTypingStatusUseCaseProvider.get(), sendChatMessageUseCaseProvider.get(), sendGiftUseCaseProvider.get(), sendChatVideoUseCaseProvider.get(), incrementAdMessageCountUseCaseProvider.get(), deleteChatMessageUseCaseProvider.get(), getChatFadingTimerUseCaseProvider.get(), reviveChatUseCaseProvider.get(), acceptChatRequestUseCaseProvider.get(), getBitmapFromGiftUseCaseProvider.get(), setReadAllMessagesFromContactUseCaseProvider.get(), clearAllNotificationsUseCaseProvider.get(), startChatSessionUseCaseProvider.get(), configManagerProvider.get(), profileManagerProvider.get());
  }

  /**
   * Static entry point that is equivalent to calling the constructor with the same 25 arguments in
   * the same order. No dependency is resolved yet.
   */
  public static ChatModule_ProvidesChatViewModelFactoryFactory create(ChatModule module,
      Provider<FlirtsManager> flirtsManagerProvider, Provider<ChatLogger> chatLoggerProvider,
      Provider<ChatUrlProvider> chatUrlProvider,
      Provider<ChatMetricsReporter> chatMetricsReporterProvider,
      Provider<ChatNotificationInfoProcessor> chatNotificationInfoProcessorProvider,
      Provider<ChatViewStateMapper> chatViewStateMapperProvider,
      Provider<ChatFadingViewStateMapper> chatFadingViewStateMapperProvider,
      Provider<GetChatStateUseCase> getChatStateUseCaseProvider,
      Provider<GetFullProfileUseCase> getFullProfileUseCaseProvider,
      Provider<ChangeProfileTypingStatusUseCase> changeProfileTypingStatusUseCaseProvider,
      Provider<SendChatMessageUseCase> sendChatMessageUseCaseProvider,
      Provider<SendGiftUseCase> sendGiftUseCaseProvider,
      Provider<SendChatVideoUseCase> sendChatVideoUseCaseProvider,
      Provider<IncrementAdMessageCountUseCase> incrementAdMessageCountUseCaseProvider,
      Provider<DeleteChatMessageUseCase> deleteChatMessageUseCaseProvider,
      Provider<GetChatFadingTimerUseCase> getChatFadingTimerUseCaseProvider,
      Provider<ReviveChatUseCase> reviveChatUseCaseProvider,
      Provider<AcceptChatRequestUseCase> acceptChatRequestUseCaseProvider,
      Provider<GetBitmapFromGiftUseCase> getBitmapFromGiftUseCaseProvider,
      Provider<SetReadAllMessagesFromContactUseCase> setReadAllMessagesFromContactUseCaseProvider,
      Provider<ClearAllNotificationsUseCase> clearAllNotificationsUseCaseProvider,
      Provider<StartChatSessionUseCase> startChatSessionUseCaseProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<ProfileManager> profileManagerProvider) {
    // Arguments are passed by position, so adding or removing a dependency means changing the
    // fields, the constructor, this call, get() and the static method together.
    return new ChatModule_ProvidesChatViewModelFactoryFactory(module, flirtsManagerProvider, chatLoggerProvider, chatUrlProvider, chatMetricsReporterProvider, chatNotificationInfoProcessorProvider, chatViewStateMapperProvider, chatFadingViewStateMapperProvider, getChatStateUseCaseProvider, getFullProfileUseCaseProvider, changeProfileTypingStatusUseCaseProvider, sendChatMessageUseCaseProvider, sendGiftUseCaseProvider, sendChatVideoUseCaseProvider, incrementAdMessageCountUseCaseProvider, deleteChatMessageUseCaseProvider, getChatFadingTimerUseCaseProvider, reviveChatUseCaseProvider, acceptChatRequestUseCaseProvider, getBitmapFromGiftUseCaseProvider, setReadAllMessagesFromContactUseCaseProvider, clearAllNotificationsUseCaseProvider, startChatSessionUseCaseProvider, configManagerProvider, profileManagerProvider);
  }

  /**
   * Builds the result from ready-made values, for callers that resolve dependencies themselves.
   * get() also routes through here, so both paths share the null check below.
   */
  public static ChatViewModelFactory providesChatViewModelFactory(ChatModule instance,
      FlirtsManager flirtsManager, ChatLogger chatLogger, ChatUrlProvider chatUrlProvider,
      ChatMetricsReporter chatMetricsReporter,
      ChatNotificationInfoProcessor chatNotificationInfoProcessor,
      ChatViewStateMapper chatViewStateMapper,
      ChatFadingViewStateMapper chatFadingViewStateMapper, GetChatStateUseCase getChatStateUseCase,
      GetFullProfileUseCase getFullProfileUseCase,
      ChangeProfileTypingStatusUseCase changeProfileTypingStatusUseCase,
      SendChatMessageUseCase sendChatMessageUseCase, SendGiftUseCase sendGiftUseCase,
      SendChatVideoUseCase sendChatVideoUseCase,
      IncrementAdMessageCountUseCase incrementAdMessageCountUseCase,
      DeleteChatMessageUseCase deleteChatMessageUseCase,
      GetChatFadingTimerUseCase getChatFadingTimerUseCase, ReviveChatUseCase reviveChatUseCase,
      AcceptChatRequestUseCase acceptChatRequestUseCase,
      GetBitmapFromGiftUseCase getBitmapFromGiftUseCase,
      SetReadAllMessagesFromContactUseCase setReadAllMessagesFromContactUseCase,
      ClearAllNotificationsUseCase clearAllNotificationsUseCase,
      StartChatSessionUseCase startChatSessionUseCase, ConfigManager configManager,
      ProfileManager profileManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise returns the value unchanged. A null instance fails even earlier, at the module
    // method call itself.
    return Preconditions.checkNotNullFromProvides(instance.providesChatViewModelFactory(flirtsManager, chatLogger, chatUrlProvider, chatMetricsReporter, chatNotificationInfoProcessor, chatViewStateMapper, chatFadingViewStateMapper, getChatStateUseCase, getFullProfileUseCase, changeProfileTypingStatusUseCase, sendChatMessageUseCase, sendGiftUseCase, sendChatVideoUseCase, incrementAdMessageCountUseCase, deleteChatMessageUseCase, getChatFadingTimerUseCase, reviveChatUseCase, acceptChatRequestUseCase, getBitmapFromGiftUseCase, setReadAllMessagesFromContactUseCase, clearAllNotificationsUseCase, startChatSessionUseCase, configManager, profileManager));
  }
}
