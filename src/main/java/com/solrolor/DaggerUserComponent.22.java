package com.solrolor;
import com.solrolor.chat.di.ChatComponent;
import com.solrolor.chat.di.ChatModule;
import com.solrolor.chat.di.ChatModule_ProvideChatMetricsReporterFactory;
import com.solrolor.chat.di.ChatModule_ProvideSendChatMessageUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesAcceptChatRequestUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesAcceptDirectRequestUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesAcceptFlirtRequestUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesAcceptGiftRequestUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesAdminMessageHelperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChangeProfileTypingStatusUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatAdapterFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatFadingViewStateMapperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatHintProviderFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatMessageMapperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatNavigatorFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatNotificationInfoProcessorFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatPresenceHelperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatStateUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatStatusHelperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatStatusManagerFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatTextProviderFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatTimeFormatterFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatUrlProviderFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatViewModelFactoryFactory;
import com.solrolor.chat.di.ChatModule_ProvidesChatViewStateMapperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesClearAllNotificationsUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesContactHelperFactory;
import com.solrolor.chat.di.ChatModule_ProvidesContactUsLauncherFactory;
import com.solrolor.chat.di.ChatModule_ProvidesContactUsResultHandlerFactory;
import com.solrolor.chat.di.ChatModule_ProvidesCustomLinkMovementMethodFactory;
import com.solrolor.chat.di.ChatModule_ProvidesDeleteChatMessageFactory;
import com.solrolor.chat.di.ChatModule_ProvidesGetBitmapFromGiftUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesGetChatFadingTimerUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesGetChatMessagesForContactUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesGetChatStatusUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesGetFullProfileUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesGetSimilaritiesUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesHandleInsufficientPointsFactory;
import com.solrolor.chat.di.ChatModule_ProvidesHandleSubscriptionFactory;
import com.solrolor.chat.di.ChatModule_ProvidesIncrementAdMessageCountUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesReviveChatUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesSendChatVideoUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesSendGiftUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesSetReadAllMessagesFromContactUseCaseFactory;
import com.solrolor.chat.di.ChatModule_ProvidesStartChatSessionUseCaseFactory;
import com.solrolor.chat.logger.ChatLoggerLauncher_Factory;
import com.solrolor.chat.logger.ChatLogger_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Dagger component that wires the chat screen's objects on top of the user-level providers held by
 * userComponentImpl.
 */
public final class DaggerUserComponent {
  /**
   * Chat subcomponent. Each binding here is wrapped in DoubleCheck, so it yields one instance per
   * cpcd_ChatComponentImpl. A new instance of this class therefore starts with fresh chat objects,
   * while anything taken from userComponentImpl keeps that component's own lifetime.
   */
  private static final class cpcd_ChatComponentImpl implements ChatComponent {
    private final cpcd_ChatComponentImpl cpcd_ChatComponentImpl = this;

    /**
     * Source of every user-level provider read in initialize. Those provider fields must already
     * be set when initialize runs, or a null is passed into the factory.
     */
    private final UserComponentImpl userComponentImpl;

    /**
     * These provider fields are raw types and stay null until initialize assigns each one once.
     * Because they are raw, passing one to the wrong parameter of a factory's create still
     * compiles, with only an unchecked warning. It then hands the wrong object out at runtime.
     */
    private Provider chatLoggerProvider;

    private Provider providesChatUrlProvider;

    private Provider provideChatMetricsReporterProvider;

    private Provider providesChatNotificationInfoProcessorProvider;

    private Provider providesChatHintProvider;

    private Provider providesContactHelperProvider;

    private Provider providesChatTextProvider;

    private Provider providesChatViewStateMapperProvider;

    private Provider providesChatFadingViewStateMapperProvider;

    private Provider providesChatStatusHelperProvider;

    private Provider providesChatStatusManagerProvider;

    private Provider providesGetChatStatusUseCaseProvider;

    private Provider providesChatTimeFormatterProvider;

    private Provider providesChatMessageMapperProvider;

    private Provider providesGetSimilaritiesUseCaseProvider;

    private Provider providesGetChatMessagesForContactUseCaseProvider;

    private Provider providesChatStateUseCaseProvider;

    private Provider providesGetFullProfileUseCaseProvider;

    private Provider providesChangeProfileTypingStatusUseCaseProvider;

    private Provider provideSendChatMessageUseCaseProvider;

    private Provider providesSendGiftUseCaseProvider;

    private Provider providesSendChatVideoUseCaseProvider;

    private Provider providesIncrementAdMessageCountUseCaseProvider;

    private Provider providesDeleteChatMessageProvider;

    private Provider providesGetChatFadingTimerUseCaseProvider;

    private Provider providesReviveChatUseCaseProvider;

    private Provider providesAcceptDirectRequestUseCaseProvider;

    private Provider providesAcceptFlirtRequestUseCaseProvider;

    private Provider providesAcceptGiftRequestUseCaseProvider;

    private Provider providesAcceptChatRequestUseCaseProvider;

    private Provider providesGetBitmapFromGiftUseCaseProvider;

    private Provider providesSetReadAllMessagesFromContactUseCaseProvider;

    private Provider providesClearAllNotificationsUseCaseProvider;

    private Provider providesStartChatSessionUseCaseProvider;

    private Provider providesChatViewModelFactoryProvider;

    private Provider providesChatViewModelProvider;

    private Provider providesHandleSubscriptionProvider;

    private Provider providesHandleInsufficientPointsProvider;

    private Provider providesContactUsLauncherProvider;

    private Provider providesChatNavigatorProvider;

    private Provider providesChatPresenceHelperProvider;

    private Provider providesContactUsResultHandlerProvider;

    private Provider providesCustomLinkMovementMethodProvider;

    private Provider providesAdminMessageHelperProvider;

    private Provider providesChatAdapterProvider;

    private Provider chatLoggerLauncherProvider;

    /**
     * Order matters here. Each line may read only fields assigned above it, because a provider
     * field is captured by value when create is called. Moving a line above one of its inputs
     * captures null, and that fails only when get() is first called. DoubleCheck.provider builds
     * nothing yet; each object is created on its first get() and cached from then on.
     */
    private void initialize(final ChatModule chatModuleParam) {
      this.chatLoggerProvider = DoubleCheck.provider(ChatLogger_Factory.create(userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeBusProvider));
      this.providesChatUrlProvider = DoubleCheck.provider(ChatModule_ProvidesChatUrlProviderFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeConfigManagerProvider));
      this.provideChatMetricsReporterProvider = DoubleCheck.provider(ChatModule_ProvideChatMetricsReporterFactory.create(chatModuleParam, userComponentImpl.exposeMetricesReporterProvider, userComponentImpl.exposeGAManagerProvider));
      this.providesChatNotificationInfoProcessorProvider = DoubleCheck.provider(ChatModule_ProvidesChatNotificationInfoProcessorFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider));
      this.providesChatHintProvider = DoubleCheck.provider(ChatModule_ProvidesChatHintProviderFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider));
      this.providesContactHelperProvider = DoubleCheck.provider(ChatModule_ProvidesContactHelperFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideChatServiceProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.providesChatRevivedManagerProvider));
      this.providesChatTextProvider = DoubleCheck.provider(ChatModule_ProvidesChatTextProviderFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider));
      this.providesChatViewStateMapperProvider = DoubleCheck.provider(ChatModule_ProvidesChatViewStateMapperFactory.create(chatModuleParam, providesChatUrlProvider, providesChatHintProvider, providesContactHelperProvider, providesChatTextProvider, userComponentImpl.provideStoreManagerProvider));
      this.providesChatFadingViewStateMapperProvider = DoubleCheck.provider(ChatModule_ProvidesChatFadingViewStateMapperFactory.create(chatModuleParam, providesChatTextProvider));
      // The status helper has to exist before the status manager on the next line, which receives
      // it.
      this.providesChatStatusHelperProvider = DoubleCheck.provider(ChatModule_ProvidesChatStatusHelperFactory.create(chatModuleParam, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.providesChatRevivedManagerProvider));
      this.providesChatStatusManagerProvider = DoubleCheck.provider(ChatModule_ProvidesChatStatusManagerFactory.create(chatModuleParam, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, providesChatStatusHelperProvider));
      this.providesGetChatStatusUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesGetChatStatusUseCaseFactory.create(chatModuleParam, providesChatStatusManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesChatTimeFormatterProvider = DoubleCheck.provider(ChatModule_ProvidesChatTimeFormatterFactory.create(chatModuleParam));
      this.providesChatMessageMapperProvider = DoubleCheck.provider(ChatModule_ProvidesChatMessageMapperFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideGiftsManagerProvider, providesChatTimeFormatterProvider, providesChatTextProvider));
      this.providesGetSimilaritiesUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesGetSimilaritiesUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesGetChatMessagesForContactUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesGetChatMessagesForContactUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, providesChatMessageMapperProvider, providesChatTimeFormatterProvider, providesGetSimilaritiesUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesChatStateUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesChatStateUseCaseFactory.create(chatModuleParam, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeAccountManagerProvider, userComponentImpl.provideGiftsManagerProvider, userComponentImpl.providesRemoteBackgroundManagerProvider, providesGetChatStatusUseCaseProvider, providesGetChatMessagesForContactUseCaseProvider, providesGetSimilaritiesUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesGetFullProfileUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesGetFullProfileUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesChangeProfileTypingStatusUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesChangeProfileTypingStatusUseCaseFactory.create(chatModuleParam, userComponentImpl.provideChatServiceProvider, userComponentImpl.exposeSchedulerProvider));
      this.provideSendChatMessageUseCaseProvider = DoubleCheck.provider(ChatModule_ProvideSendChatMessageUseCaseFactory.create(chatModuleParam, userComponentImpl.provideChatServiceProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesSendGiftUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesSendGiftUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeAccountManagerProvider, userComponentImpl.provideGiftsManagerProvider, userComponentImpl.exposeBusProvider, provideChatMetricsReporterProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesSendChatVideoUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesSendChatVideoUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.providesChatFileManagerProvider, provideSendChatMessageUseCaseProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesIncrementAdMessageCountUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesIncrementAdMessageCountUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeRestConnectorProvider));
      this.providesDeleteChatMessageProvider = DoubleCheck.provider(ChatModule_ProvidesDeleteChatMessageFactory.create(chatModuleParam, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesGetChatFadingTimerUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesGetChatFadingTimerUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeSchedulerProvider));
      this.providesReviveChatUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesReviveChatUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.providesChatRevivedManagerProvider, providesChatStatusManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesAcceptDirectRequestUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesAcceptDirectRequestUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.provideContactsManagerProvider, provideChatMetricsReporterProvider, userComponentImpl.exposeBusProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesAcceptFlirtRequestUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesAcceptFlirtRequestUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.provideFlirtsManagerProvider, provideChatMetricsReporterProvider, userComponentImpl.exposeSchedulerProvider, userComponentImpl.exposeConfigManagerProvider));
      this.providesAcceptGiftRequestUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesAcceptGiftRequestUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeThriftConnectorProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesAcceptChatRequestUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesAcceptChatRequestUseCaseFactory.create(chatModuleParam, providesAcceptDirectRequestUseCaseProvider, providesAcceptFlirtRequestUseCaseProvider, providesAcceptGiftRequestUseCaseProvider));
      this.providesGetBitmapFromGiftUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesGetBitmapFromGiftUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesSetReadAllMessagesFromContactUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesSetReadAllMessagesFromContactUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeCommonOrmServiceProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.exposeSchedulerProvider));
      this.providesClearAllNotificationsUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesClearAllNotificationsUseCaseFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeNotificationGroupManagerProvider));
      this.providesStartChatSessionUseCaseProvider = DoubleCheck.provider(ChatModule_ProvidesStartChatSessionUseCaseFactory.create(chatModuleParam, userComponentImpl.provideChatServiceProvider));
      // Takes 25 providers in the exact parameter order of the factory's create. With raw Provider
      // types, swapping two neighbours, for example the send-gift and send-video providers, is not
      // caught at compile time. It must stay below every chat-local provider it lists.
      this.providesChatViewModelFactoryProvider = DoubleCheck.provider(ChatModule_ProvidesChatViewModelFactoryFactory.create(chatModuleParam, userComponentImpl.provideFlirtsManagerProvider, chatLoggerProvider, providesChatUrlProvider, provideChatMetricsReporterProvider, providesChatNotificationInfoProcessorProvider, providesChatViewStateMapperProvider, providesChatFadingViewStateMapperProvider, providesChatStateUseCaseProvider, providesGetFullProfileUseCaseProvider, providesChangeProfileTypingStatusUseCaseProvider, provideSendChatMessageUseCaseProvider, providesSendGiftUseCaseProvider, providesSendChatVideoUseCaseProvider, providesIncrementAdMessageCountUseCaseProvider, providesDeleteChatMessageProvider, providesGetChatFadingTimerUseCaseProvider, providesReviveChatUseCaseProvider, providesAcceptChatRequestUseCaseProvider, providesGetBitmapFromGiftUseCaseProvider, providesSetReadAllMessagesFromContactUseCaseProvider, providesClearAllNotificationsUseCaseProvider, providesStartChatSessionUseCaseProvider, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.exposeProfileManagerProvider));
      this.providesChatViewModelProvider = DoubleCheck.provider(com.solrolor.chat.di.ChatModule_ProvidesChatViewModelFactory.create(chatModuleParam, providesChatViewModelFactoryProvider));
      this.providesHandleSubscriptionProvider = DoubleCheck.provider(ChatModule_ProvidesHandleSubscriptionFactory.create(chatModuleParam));
      this.providesHandleInsufficientPointsProvider = DoubleCheck.provider(ChatModule_ProvidesHandleInsufficientPointsFactory.create(chatModuleParam));
      this.providesContactUsLauncherProvider = DoubleCheck.provider(ChatModule_ProvidesContactUsLauncherFactory.create(chatModuleParam, userComponentImpl.providesZendeskTicketCreatorProvider));
      this.providesChatNavigatorProvider = DoubleCheck.provider(ChatModule_ProvidesChatNavigatorFactory.create(chatModuleParam, userComponentImpl.exposeSubscriptionManagerProvider, userComponentImpl.exposeConfigManagerProvider, userComponentImpl.provideStoreManagerProvider, userComponentImpl.provideContactsManagerProvider, userComponentImpl.exposeGAManagerProvider, userComponentImpl.exposeBusProvider, providesHandleSubscriptionProvider, providesHandleInsufficientPointsProvider, providesContactUsLauncherProvider));
      this.providesChatPresenceHelperProvider = DoubleCheck.provider(ChatModule_ProvidesChatPresenceHelperFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider, userComponentImpl.exposeProfileManagerProvider, userComponentImpl.provideChatServiceProvider));
      this.providesContactUsResultHandlerProvider = DoubleCheck.provider(ChatModule_ProvidesContactUsResultHandlerFactory.create(chatModuleParam, userComponentImpl.exposeProfileManagerProvider));
      this.providesCustomLinkMovementMethodProvider = DoubleCheck.provider(ChatModule_ProvidesCustomLinkMovementMethodFactory.create(chatModuleParam, userComponentImpl.exposeContextProvider));
      this.providesAdminMessageHelperProvider = DoubleCheck.provider(ChatModule_ProvidesAdminMessageHelperFactory.create(chatModuleParam));
      this.providesChatAdapterProvider = DoubleCheck.provider(ChatModule_ProvidesChatAdapterFactory.create(chatModuleParam, providesCustomLinkMovementMethodProvider, providesAdminMessageHelperProvider, userComponentImpl.exposeConfigManagerProvider));
      // Takes no inputs, so its place in the order does not matter. It still gets one cached
      // instance per component.
      this.chatLoggerLauncherProvider = DoubleCheck.provider(ChatLoggerLauncher_Factory.create());
    }

    /**
     * Entry point for ChatActivity. The member injection is done in injectChatActivity, and the
     * providers it can draw from are the ones assigned in initialize.
     */
    @Override
    public void inject(com.solrolor.chat.ui.ChatActivity activity) {
      injectChatActivity(activity);
    }

    /**
     * Entry point for ChatFragment. It works the same way as the activity path, through
     * injectChatFragment.
     */
    @Override
    public void inject(com.solrolor.chat.ui.ChatFragment fragment) {
      injectChatFragment(fragment);
    }
  }
}
