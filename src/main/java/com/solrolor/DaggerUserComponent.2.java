package com.solrolor;

import com.solrolor.boost.usecase.GetBoostProductsUseCase_Factory;
import com.solrolor.boost.usecase.GetBoostScheduleUseCase_Factory;
import com.solrolor.boost.usecase.GetBoostStatusUseCase_Factory;
import com.solrolor.boost.usecase.GetBoostSummaryUseCase_Factory;
import com.solrolor.data.UserModule;
import com.solrolor.data.UserModule_ProvideAskAQuestionMaangerFactory;
import com.solrolor.data.UserModule_ProvideChatClientFactory;
import com.solrolor.data.UserModule_ProvideChatServiceFactory;
import com.solrolor.data.UserModule_ProvideClaimManagerFactory;
import com.solrolor.data.UserModule_ProvideContactsManagerFactory;
import com.solrolor.data.UserModule_ProvideCountryGeocodingManagerFactory;
import com.solrolor.data.UserModule_ProvideDirectRequestManagerFactory;
import com.solrolor.data.UserModule_ProvideFlirtsManagerFactory;
import com.solrolor.data.UserModule_ProvideGiftsManagerFactory;
import com.solrolor.data.UserModule_ProvideLanguageHelperFactory;
import com.solrolor.data.UserModule_ProvideMatchListManagerFactory;
import com.solrolor.data.UserModule_ProvideSolrolorProfileFactory;
import com.solrolor.data.UserModule_ProvidePreferencesManagerFactory;
import com.solrolor.data.UserModule_ProvidePubnubServiceFactory;
import com.solrolor.data.UserModule_ProvideQuestionsAndGuessesManagerFactory;
import com.solrolor.data.UserModule_ProvideStoreManagerFactory;
import com.solrolor.data.UserModule_ProvideTargetedCardsManagerFactory;
import com.solrolor.data.UserModule_ProvideUserIdFactory;
import com.solrolor.data.UserModule_ProvideXmppConnectionManagerFactory;
import com.solrolor.data.UserModule_ProvideXmppServiceFactory;
import com.solrolor.data.UserModule_ProvidesAppUpdateHelperFactory;
import com.solrolor.data.UserModule_ProvidesBoostLauncherFactory;
import com.solrolor.data.UserModule_ProvidesBoostManagerFactory;
import com.solrolor.data.UserModule_ProvidesBoostPurchaseResultHandlerFactory;
import com.solrolor.data.UserModule_ProvidesCalabashBackdoorFactory;
import com.solrolor.data.UserModule_ProvidesCardInfoVisibilityManagerFactory;
import com.solrolor.data.UserModule_ProvidesChatFileManagerFactory;
import com.solrolor.data.UserModule_ProvidesChatRevivedManagerFactory;
import com.solrolor.data.UserModule_ProvidesClientInfoManagerFactory;
import com.solrolor.data.UserModule_ProvidesDailyPickManagerFactory;
import com.solrolor.data.UserModule_ProvidesDeeplinkProcessorFactory;
import com.solrolor.data.UserModule_ProvidesDonnaDeeplinkFactory;
import com.solrolor.data.UserModule_ProvidesHtmlHelperFactory;
import com.solrolor.data.UserModule_ProvidesInstagramAuthenticatorResultHandlerFactory;
import com.solrolor.data.UserModule_ProvidesLikesManagerFactory;
import com.solrolor.data.UserModule_ProvidesLikesMeManagerFactory;
import com.solrolor.data.UserModule_ProvidesNPSSettingsFactory;
import com.solrolor.data.UserModule_ProvidesNPSVisibilityHelperFactory;
import com.solrolor.data.UserModule_ProvidesSolrolorUrlLoaderFactory;
import com.solrolor.data.UserModule_ProvidesPopupBoostAndWinkViewModelFactoryFactory;
import com.solrolor.data.UserModule_ProvidesPubnubClientFactory;
import com.solrolor.data.UserModule_ProvidesRemoteBackgroundManagerFactory;
import com.solrolor.data.UserModule_ProvidesResponsiveHelperFactory;
import com.solrolor.data.UserModule_ProvidesSendNotificationFactory;
import com.solrolor.data.UserModule_ProvidesSlotMachineHelperFactory;
import com.solrolor.data.UserModule_ProvidesSlotMachineStatusProviderFactory;
import com.solrolor.data.UserModule_ProvidesSlotMachineUrlCreatorFactory;
import com.solrolor.data.UserModule_ProvidesStoreLoaderFactory;
import com.solrolor.data.UserModule_ProvidesTargetedCardsFilterFactory;
import com.solrolor.data.UserModule_ProvidesUrlProcessorFactory;
import com.solrolor.data.UserModule_ProvidesVideoChatManagerFactory;
import com.solrolor.data.UserModule_ProvidesVideoChatPreferenceManagerFactory;
import com.solrolor.data.UserModule_ProvidesVideoChatRepositoryFactory;
import com.solrolor.data.UserModule_ProvidesVoiceTaglineHelperFactory;
import com.solrolor.data.UserModule_ProvidesZendeskTicketCreatorFactory;
import com.solrolor.data.UserModule_TutorialHelperFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds the user-scoped dependency graph. Bindings that come from the application-wide
 * SolrolorComponent are reached through wrapper providers, and bindings from UserModule are built on
 * top of them.
 */
public final class DaggerUserComponent {

  /**
   * Each instance owns its own set of memoized providers. Anything wrapped in DoubleCheck is
   * therefore a single instance per UserComponentImpl, not per process. Building a second
   * component yields fresh managers, even though the SolrolorComponent-backed bindings underneath
   * may be shared.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * These fields are raw Provider types and are written only by initialize. Until initialize has
     * run, every field is null, and any factory built from them would capture that null.
     */
    private Provider exposeBusProvider;

    private Provider exposeCommonOrmServiceProvider;

    private Provider exposeThriftConnectorProvider;

    private Provider exposeLocationTrackingManagerProvider;

    private Provider exposeRestConnectorProvider;

    private Provider exposeMetricesReporterProvider;

    private Provider providePreferencesManagerProvider;

    private Provider exposeContextProvider;

    private Provider exposeProfileManagerProvider;

    private Provider exposeAccountManagerProvider;

    private Provider exposeBillingRepositoryProvider;

    private Provider exposeGAManagerProvider;

    private Provider exposeAppflyerReporterProvider;

    private Provider exposeSchedulerProvider;

    private Provider provideStoreManagerProvider;

    private Provider providesBoostManagerProvider;

    private Provider providesBoostPurchaseResultHandlerProvider;

    private Provider provideSolrolorProfileProvider;

    private Provider exposeConfigManagerProvider;

    private Provider exposeWorkAndEducationManagerProvider;

    private Provider exposeIGMangerProvider;

    private Provider provideMatchListManagerProvider;

    private Provider provideContactsManagerProvider;

    private Provider exposeNotificationGroupManagerProvider;

    private Provider exposeBuildConfigHelperProvider;

    private Provider provideXmppConnectionManagerProvider;

    private Provider provideXmppServiceProvider;

    private Provider providePubnubServiceProvider;

    private Provider provideChatServiceProvider;

    private Provider exposeApplicationProvider;

    private Provider providesPubnubClientProvider;

    private Provider provideChatClientProvider;

    private Provider provideUserIdProvider;

    private Provider provideGiftsManagerProvider;

    private Provider provideFlirtsManagerProvider;

    private Provider provideQuestionsAndGuessesManagerProvider;

    private Provider providesTargetedCardsFilterProvider;

    private Provider provideClaimManagerProvider;

    private Provider provideTargetedCardsManagerProvider;

    private Provider providesSendNotificationProvider;

    private Provider providesCalabashBackdoorProvider;

    private Provider providesAppUpdateHelperProvider;

    private Provider exposeFirebaseDBConfigManagerProvider;

    private Provider tutorialHelperProvider;

    private Provider exposeSubscriptionManagerProvider;

    private Provider providesBoostLauncherProvider;

    private Provider providesRemoteBackgroundManagerProvider;

    private Provider providesZendeskTicketCreatorProvider;

    private Provider providesDonnaDeeplinkProvider;

    private Provider providesDeeplinkProcessorProvider;

    private Provider providesClientInfoManagerProvider;

    private Provider providesStoreLoaderProvider;

    private Provider providesHtmlHelperProvider;

    private Provider providesUrlProcessorProvider;

    private Provider providesChatRevivedManagerProvider;

    private Provider providesVoiceTaglineHelperProvider;

    private Provider providesInstagramAuthenticatorResultHandlerProvider;

    private Provider provideDirectRequestManagerProvider;

    private Provider providesResponsiveHelperProvider;

    private Provider provideCountryGeocodingManagerProvider;

    private Provider providesVideoChatRepositoryProvider;

    private Provider providesVideoChatPreferenceManagerProvider;

    private Provider providesVideoChatManagerProvider;

    private Provider getBoostProductsUseCaseProvider;

    private Provider getBoostSummaryUseCaseProvider;

    private Provider getBoostScheduleUseCaseProvider;

    private Provider getBoostStatusUseCaseProvider;

    private Provider providesPopupBoostAndWinkViewModelFactoryProvider;

    private Provider providesCardInfoVisibilityManagerProvider;

    private Provider providesSlotMachineStatusProvider;

    private Provider providesSlotMachineHelperProvider;

    private Provider provideLanguageHelperProvider;

    private Provider providesSlotMachineUrlCreatorProvider;

    private Provider providesSolrolorUrlLoaderProvider;

    private Provider providesNPSSettingsProvider;

    private Provider providesNPSVisibilityHelperProvider;

    private Provider providesLikesMeManagerProvider;

    private Provider providesLikesManagerProvider;

    private Provider provideAskAQuestionMaangerProvider;

    private Provider exposeAchievementManagerProvider;

    private Provider exposeTodaysSpecialManagerProvider;

    private Provider exposeLocalVoiceTaglineRepositoryProvider;

    private Provider exposeFirebaseVoiceTaglineRepositoryProvider;

    private Provider exposeThriftUserLabelsRepositoryProvider;

    private Provider exposeProfileInfoLabelManagerProvider;

    private Provider exposeIGSettingsProvider;

    private Provider exposeProfileCompletionManagerProvider;

    private Provider exposeRemoteSettingsManagerProvider;

    private Provider providesChatFileManagerProvider;

    private Provider exposeFirebaseStorageManagerProvider;

    private Provider exposeDynamicAnimationsManagerProvider;

    private Provider providesDailyPickManagerProvider;

    /**
     * Wires every provider field in one pass. Each factory's create call reads the provider fields
     * at the moment it runs and keeps those references. A field must therefore be assigned on an
     * earlier line than any factory that takes it as an argument. Moving a line above its
     * dependencies hands the factory a null provider, and the failure only surfaces when the
     * dependent object is first requested.
     */
    private void initialize(final UserModule userModuleParam,
        final SolrolorComponent solrolorComponentParam) {
      // These plain wrapper providers adapt getters on solrolorComponentParam. They are not wrapped
      // in DoubleCheck here, so whether each call returns the same object is decided by
      // SolrolorComponent, not by this component.
      this.exposeBusProvider = new ExposeBusProviderProvider(solrolorComponentParam);
      this.exposeCommonOrmServiceProvider = new ExposeCommonOrmServiceProvider(solrolorComponentParam);
      this.exposeThriftConnectorProvider = new ExposeThriftConnectorProvider(solrolorComponentParam);
      this.exposeLocationTrackingManagerProvider = new ExposeLocationTrackingManagerProvider(solrolorComponentParam);
      this.exposeRestConnectorProvider = new ExposeRestConnectorProvider(solrolorComponentParam);
      this.exposeMetricesReporterProvider = new ExposeMetricesReporterProvider(solrolorComponentParam);
      // This is the first module binding. It can only appear after the six wrappers it consumes,
      // all assigned just above. DoubleCheck makes it lazy: the module method runs on the first
      // get(), not here, and later calls return that cached result.
      this.providePreferencesManagerProvider = DoubleCheck.provider(UserModule_ProvidePreferencesManagerFactory.create(userModuleParam, exposeBusProvider, exposeCommonOrmServiceProvider, exposeThriftConnectorProvider, exposeLocationTrackingManagerProvider, exposeRestConnectorProvider, exposeMetricesReporterProvider));
      this.exposeContextProvider = new ExposeContextProvider(solrolorComponentParam);
      this.exposeProfileManagerProvider = new ExposeProfileManagerProvider(solrolorComponentParam);
      this.exposeAccountManagerProvider = new ExposeAccountManagerProvider(solrolorComponentParam);
      this.exposeBillingRepositoryProvider = new ExposeBillingRepositoryProvider(solrolorComponentParam);
      this.exposeGAManagerProvider = new ExposeGAManagerProvider(solrolorComponentParam);
      this.exposeAppflyerReporterProvider = new ExposeAppflyerReporterProvider(solrolorComponentParam);
      this.exposeSchedulerProvider = new ExposeSchedulerProviderProvider(solrolorComponentParam);
      // The store manager takes ten upstream providers. Context, profile, account, billing, GA,
      // Appflyer and scheduler are assigned in the lines just above. Thrift, bus and metrics were
      // assigned at the start.
      this.provideStoreManagerProvider = DoubleCheck.provider(UserModule_ProvideStoreManagerFactory.create(userModuleParam, exposeContextProvider, exposeProfileManagerProvider, exposeThriftConnectorProvider, exposeAccountManagerProvider, exposeBillingRepositoryProvider, exposeBusProvider, exposeMetricesReporterProvider, exposeGAManagerProvider, exposeAppflyerReporterProvider, exposeSchedulerProvider));
      this.providesBoostManagerProvider = DoubleCheck.provider(UserModule_ProvidesBoostManagerFactory.create(userModuleParam, exposeProfileManagerProvider, exposeThriftConnectorProvider));
      // Both the store manager and the boost manager must already be memoized providers. Because
      // they are, the purchase result handler shares the same StoreManager and BoostManager
      // instances as every other consumer in this component.
      this.providesBoostPurchaseResultHandlerProvider = DoubleCheck.provider(UserModule_ProvidesBoostPurchaseResultHandlerFactory.create(userModuleParam, provideStoreManagerProvider, providesBoostManagerProvider));
      // Built from the module alone, with no other providers. The contacts, XMPP and chat client
      // bindings below depend on it, so it must stay ahead of them.
      this.provideSolrolorProfileProvider = DoubleCheck.provider(UserModule_ProvideSolrolorProfileFactory.create(userModuleParam));
      this.exposeConfigManagerProvider = new ExposeConfigManagerProvider(solrolorComponentParam);
      this.exposeWorkAndEducationManagerProvider = new ExposeWorkAndEducationManagerProvider(solrolorComponentParam);
      this.exposeIGMangerProvider = new ExposeIGMangerProvider(solrolorComponentParam);
      // The match list manager is needed by contacts, gifts, flirts, deeplink, voice tagline and
      // direct request bindings. It has to be assigned before all of them.
      this.provideMatchListManagerProvider = DoubleCheck.provider(UserModule_ProvideMatchListManagerFactory.create(userModuleParam, exposeContextProvider, exposeBusProvider, exposeGAManagerProvider, exposeThriftConnectorProvider, exposeLocationTrackingManagerProvider, exposeConfigManagerProvider, exposeCommonOrmServiceProvider, exposeWorkAndEducationManagerProvider, exposeIGMangerProvider));
      // Contacts is the most widely shared user binding: chat, pubnub, XMPP, gifts, flirts,
      // notifications, voice tagline, direct request and ask-a-question all take it. Its memoized
      // instance is what keeps them looking at one contact list.
      this.provideContactsManagerProvider = DoubleCheck.provider(UserModule_ProvideContactsManagerFactory.create(userModuleParam, exposeBusProvider, exposeCommonOrmServiceProvider, provideSolrolorProfileProvider, exposeGAManagerProvider, exposeThriftConnectorProvider, exposeMetricesReporterProvider, provideMatchListManagerProvider));
      this.exposeNotificationGroupManagerProvider = new ExposeNotificationGroupManagerProvider(solrolorComponentParam);
      this.exposeBuildConfigHelperProvider = new ExposeBuildConfigHelperProvider(solrolorComponentParam);
      // The XMPP connection manager is passed both to the XMPP service and to the chat client.
      // DoubleCheck guarantees both receive the same connection manager object.
      this.provideXmppConnectionManagerProvider = DoubleCheck.provider(UserModule_ProvideXmppConnectionManagerFactory.create(userModuleParam, exposeBuildConfigHelperProvider));
      this.provideXmppServiceProvider = DoubleCheck.provider(UserModule_ProvideXmppServiceFactory.create(userModuleParam, exposeContextProvider, provideSolrolorProfileProvider, exposeCommonOrmServiceProvider, exposeProfileManagerProvider, provideContactsManagerProvider, exposeMetricesReporterProvider, exposeBusProvider, exposeGAManagerProvider, exposeNotificationGroupManagerProvider, provideXmppConnectionManagerProvider));
      this.providePubnubServiceProvider = DoubleCheck.provider(UserModule_ProvidePubnubServiceFactory.create(userModuleParam, exposeContextProvider, exposeThriftConnectorProvider, exposeProfileManagerProvider, exposeBusProvider, provideContactsManagerProvider, exposeGAManagerProvider, exposeMetricesReporterProvider, exposeNotificationGroupManagerProvider, exposeCommonOrmServiceProvider, exposeSchedulerProvider));
      // The chat service combines the XMPP and Pubnub services. Both must be assigned first, and
      // both are memoized, so the chat service reuses the instances other bindings see.
      this.provideChatServiceProvider = DoubleCheck.provider(UserModule_ProvideChatServiceFactory.create(userModuleParam, exposeContextProvider, provideXmppServiceProvider, providePubnubServiceProvider, exposeConfigManagerProvider));
      this.exposeApplicationProvider = new ExposeApplicationProvider(solrolorComponentParam);
      this.providesPubnubClientProvider = DoubleCheck.provider(UserModule_ProvidesPubnubClientFactory.create(userModuleParam, exposeContextProvider, exposeProfileManagerProvider, exposeThriftConnectorProvider, exposeSchedulerProvider, exposeConfigManagerProvider, exposeCommonOrmServiceProvider, provideContactsManagerProvider, exposeBusProvider, exposeGAManagerProvider, exposeMetricesReporterProvider, exposeNotificationGroupManagerProvider));
      // Needs the Pubnub client from the line above and the XMPP connection manager from earlier.
      // Reordering either below this line breaks the chat client at first use.
      this.provideChatClientProvider = DoubleCheck.provider(UserModule_ProvideChatClientFactory.create(userModuleParam, exposeApplicationProvider, exposeBusProvider, provideSolrolorProfileProvider, exposeCommonOrmServiceProvider, provideContactsManagerProvider, exposeGAManagerProvider, exposeNotificationGroupManagerProvider, provideXmppConnectionManagerProvider, exposeCommonOrmServiceProvider, exposeMetricesReporterProvider, providesPubnubClientProvider, exposeSchedulerProvider));
      // The user id comes from the module alone. Gifts, flirts and direct request read it through
      // this one memoized provider.
      this.provideUserIdProvider = DoubleCheck.provider(UserModule_ProvideUserIdFactory.create(userModuleParam));
      this.provideGiftsManagerProvider = DoubleCheck.provider(UserModule_ProvideGiftsManagerFactory.create(userModuleParam, exposeBusProvider, provideContactsManagerProvider, exposeCommonOrmServiceProvider, exposeThriftConnectorProvider, provideUserIdProvider, provideMatchListManagerProvider, exposeConfigManagerProvider));
      // Flirts takes the gifts manager, so gifts must be wired on the line before.
      this.provideFlirtsManagerProvider = DoubleCheck.provider(UserModule_ProvideFlirtsManagerFactory.create(userModuleParam, exposeBusProvider, provideContactsManagerProvider, exposeCommonOrmServiceProvider, exposeThriftConnectorProvider, exposeConfigManagerProvider, provideUserIdProvider, provideMatchListManagerProvider, exposeMetricesReporterProvider, provideGiftsManagerProvider));
      this.provideQuestionsAndGuessesManagerProvider = DoubleCheck.provider(UserModule_ProvideQuestionsAndGuessesManagerFactory.create(userModuleParam, exposeBusProvider, exposeThriftConnectorProvider, exposeConfigManagerProvider));
      this.providesTargetedCardsFilterProvider = DoubleCheck.provider(UserModule_ProvidesTargetedCardsFilterFactory.create(userModuleParam, exposeProfileManagerProvider, provideQuestionsAndGuessesManagerProvider));
      this.provideClaimManagerProvider = DoubleCheck.provider(UserModule_ProvideClaimManagerFactory.create(userModuleParam, exposeThriftConnectorProvider, exposeBusProvider));
      // Depends on the targeted cards filter and the claim manager. The filter in turn depends on
      // the questions-and-guesses manager, which fixes the order of the three lines above.
      this.provideTargetedCardsManagerProvider = DoubleCheck.provider(UserModule_ProvideTargetedCardsManagerFactory.create(userModuleParam, exposeBusProvider, exposeCommonOrmServiceProvider, exposeThriftConnectorProvider, exposeMetricesReporterProvider, providesTargetedCardsFilterProvider, provideClaimManagerProvider));
      // This notification binding pulls in boost, chat client and store manager. It cannot move
      // above any of them. The Calabash backdoor on the next line depends on it in turn.
      this.providesSendNotificationProvider = DoubleCheck.provider(UserModule_ProvidesSendNotificationFactory.create(userModuleParam, exposeContextProvider, exposeBusProvider, exposeProfileManagerProvider, provideContactsManagerProvider, exposeNotificationGroupManagerProvider, exposeCommonOrmServiceProvider, exposeConfigManagerProvider, providesBoostManagerProvider, provideChatClientProvider, exposeMetricesReporterProvider, provideStoreManagerProvider));
      this.providesCalabashBackdoorProvider = DoubleCheck.provider(UserModule_ProvidesCalabashBackdoorFactory.create(userModuleParam, exposeContextProvider, providesSendNotificationProvider));
      this.providesAppUpdateHelperProvider = DoubleCheck.provider(UserModule_ProvidesAppUpdateHelperFactory.create(userModuleParam, exposeConfigManagerProvider, exposeBuildConfigHelperProvider));
      this.exposeFirebaseDBConfigManagerProvider = new ExposeFirebaseDBConfigManagerProvider(solrolorComponentParam);
      this.tutorialHelperProvider = DoubleCheck.provider(UserModule_TutorialHelperFactory.create(userModuleParam, exposeContextProvider, exposeFirebaseDBConfigManagerProvider));
      this.exposeSubscriptionManagerProvider = new ExposeSubscriptionManagerProvider(solrolorComponentParam);
      // The tutorial helper and the subscription manager wrapper are assigned on the lines just
      // above for this binding.
      this.providesBoostLauncherProvider = DoubleCheck.provider(UserModule_ProvidesBoostLauncherFactory.create(userModuleParam, tutorialHelperProvider, exposeProfileManagerProvider, exposeSubscriptionManagerProvider, exposeConfigManagerProvider, exposeMetricesReporterProvider));
      this.providesRemoteBackgroundManagerProvider = DoubleCheck.provider(UserModule_ProvidesRemoteBackgroundManagerFactory.create(userModuleParam, exposeConfigManagerProvider));
      this.providesZendeskTicketCreatorProvider = DoubleCheck.provider(UserModule_ProvidesZendeskTicketCreatorFactory.create(userModuleParam, exposeContextProvider, exposeProfileManagerProvider, exposeLocationTrackingManagerProvider, exposeSubscriptionManagerProvider));
      this.providesDonnaDeeplinkProvider = DoubleCheck.provider(UserModule_ProvidesDonnaDeeplinkFactory.create(userModuleParam, exposeProfileManagerProvider, exposeAccountManagerProvider, provideStoreManagerProvider));
      this.providesDeeplinkProcessorProvider = DoubleCheck.provider(UserModule_ProvidesDeeplinkProcessorFactory.create(userModuleParam, exposeProfileManagerProvider, exposeThriftConnectorProvider, provideMatchListManagerProvider, exposeMetricesReporterProvider, exposeSchedulerProvider));
      this.providesClientInfoManagerProvider = DoubleCheck.provider(UserModule_ProvidesClientInfoManagerFactory.create(userModuleParam, exposeContextProvider, exposeProfileManagerProvider, exposeThriftConnectorProvider, exposeSchedulerProvider));
      // The store loader needs the client info manager from the previous line as well as the store
      // manager.
      this.providesStoreLoaderProvider = DoubleCheck.provider(UserModule_ProvidesStoreLoaderFactory.create(userModuleParam, exposeProfileManagerProvider, provideStoreManagerProvider, providesClientInfoManagerProvider, exposeBusProvider, exposeSchedulerProvider));
      this.providesHtmlHelperProvider = DoubleCheck.provider(UserModule_ProvidesHtmlHelperFactory.create(userModuleParam));
      // The URL processor needs the HTML helper assigned on the line above. The Solrolor URL loader
      // further down depends on this processor.
      this.providesUrlProcessorProvider = DoubleCheck.provider(UserModule_ProvidesUrlProcessorFactory.create(userModuleParam, exposeContextProvider, providesHtmlHelperProvider, exposeProfileManagerProvider, providePreferencesManagerProvider, provideStoreManagerProvider, exposeSubscriptionManagerProvider));
      this.providesChatRevivedManagerProvider = DoubleCheck.provider(UserModule_ProvidesChatRevivedManagerFactory.create(userModuleParam, exposeContextProvider));
      this.providesVoiceTaglineHelperProvider = DoubleCheck.provider(UserModule_ProvidesVoiceTaglineHelperFactory.create(userModuleParam, exposeProfileManagerProvider, provideContactsManagerProvider, provideMatchListManagerProvider));
      this.providesInstagramAuthenticatorResultHandlerProvider = DoubleCheck.provider(UserModule_ProvidesInstagramAuthenticatorResultHandlerFactory.create(userModuleParam, exposeContextProvider, exposeIGMangerProvider, exposeMetricesReporterProvider, exposeSchedulerProvider));
      this.provideDirectRequestManagerProvider = DoubleCheck.provider(UserModule_ProvideDirectRequestManagerFactory.create(userModuleParam, exposeBusProvider, provideUserIdProvider, exposeCommonOrmServiceProvider, provideContactsManagerProvider, provideGiftsManagerProvider, exposeThriftConnectorProvider, provideMatchListManagerProvider, provideStoreManagerProvider));
      this.providesResponsiveHelperProvider = DoubleCheck.provider(UserModule_ProvidesResponsiveHelperFactory.create(userModuleParam));
      this.provideCountryGeocodingManagerProvider = DoubleCheck.provider(UserModule_ProvideCountryGeocodingManagerFactory.create(userModuleParam, exposeBusProvider, exposeLocationTrackingManagerProvider, exposeGAManagerProvider, exposeThriftConnectorProvider, exposeMetricesReporterProvider));
      this.providesVideoChatRepositoryProvider = DoubleCheck.provider(UserModule_ProvidesVideoChatRepositoryFactory.create(userModuleParam, exposeProfileManagerProvider, exposeThriftConnectorProvider, exposeSchedulerProvider));
      // The video chat chain runs repository, then preference manager, then video chat manager.
      // Each step takes the previous one, so these three lines must stay in this order.
      this.providesVideoChatPreferenceManagerProvider = DoubleCheck.provider(UserModule_ProvidesVideoChatPreferenceManagerFactory.create(userModuleParam, exposeContextProvider, providesVideoChatRepositoryProvider, provideStoreManagerProvider));
      this.providesVideoChatManagerProvider = DoubleCheck.provider(UserModule_ProvidesVideoChatManagerFactory.create(userModuleParam, exposeContextProvider, providePubnubServiceProvider, exposeProfileManagerProvider, exposeThriftConnectorProvider, providesVideoChatPreferenceManagerProvider, exposeMetricesReporterProvider, exposeSchedulerProvider));
      // The boost use case providers are not wrapped in DoubleCheck. Each get() on them may build
      // a new use case object. Only the managers they receive are shared, because those providers
      // are memoized.
      this.getBoostProductsUseCaseProvider = GetBoostProductsUseCase_Factory.create(provideStoreManagerProvider);
      this.getBoostSummaryUseCaseProvider = GetBoostSummaryUseCase_Factory.create(providesBoostManagerProvider);
      this.getBoostScheduleUseCaseProvider = GetBoostScheduleUseCase_Factory.create(providesBoostManagerProvider);
      // The status use case combines the summary and schedule use cases. Both must be assigned
      // before it.
      this.getBoostStatusUseCaseProvider = GetBoostStatusUseCase_Factory.create(getBoostSummaryUseCaseProvider, getBoostScheduleUseCaseProvider);
      // The popup view model factory is memoized. It receives the products and status use case
      // providers, and when it is first built it holds whatever those unscoped providers hand it.
      this.providesPopupBoostAndWinkViewModelFactoryProvider = DoubleCheck.provider(UserModule_ProvidesPopupBoostAndWinkViewModelFactoryFactory.create(userModuleParam, getBoostProductsUseCaseProvider, getBoostStatusUseCaseProvider));
      this.providesCardInfoVisibilityManagerProvider = DoubleCheck.provider(UserModule_ProvidesCardInfoVisibilityManagerFactory.create(userModuleParam, exposeConfigManagerProvider, exposeProfileManagerProvider));
      this.providesSlotMachineStatusProvider = DoubleCheck.provider(UserModule_ProvidesSlotMachineStatusProviderFactory.create(userModuleParam, exposeContextProvider, provideClaimManagerProvider));
      // The slot machine helper takes the status provider from the previous line. That provider
      // depends on the claim manager assigned much earlier.
      this.providesSlotMachineHelperProvider = DoubleCheck.provider(UserModule_ProvidesSlotMachineHelperFactory.create(userModuleParam, exposeContextProvider, providesSlotMachineStatusProvider));
      this.provideLanguageHelperProvider = DoubleCheck.provider(UserModule_ProvideLanguageHelperFactory.create(userModuleParam, exposeContextProvider));
      // The language helper must precede the URL creator that consumes it.
      this.providesSlotMachineUrlCreatorProvider = DoubleCheck.provider(UserModule_ProvidesSlotMachineUrlCreatorFactory.create(userModuleParam, provideLanguageHelperProvider, exposeConfigManagerProvider));
      this.providesSolrolorUrlLoaderProvider = DoubleCheck.provider(UserModule_ProvidesSolrolorUrlLoaderFactory.create(userModuleParam, exposeContextProvider, providesUrlProcessorProvider));
      this.providesNPSSettingsProvider = DoubleCheck.provider(UserModule_ProvidesNPSSettingsFactory.create(userModuleParam, exposeContextProvider));
      // NPS settings come first, because the visibility helper takes them.
      this.providesNPSVisibilityHelperProvider = DoubleCheck.provider(UserModule_ProvidesNPSVisibilityHelperFactory.create(userModuleParam, exposeContextProvider, exposeProfileManagerProvider, providesNPSSettingsProvider));
      this.providesLikesMeManagerProvider = DoubleCheck.provider(UserModule_ProvidesLikesMeManagerFactory.create(userModuleParam, exposeThriftConnectorProvider, exposeProfileManagerProvider));
      this.providesLikesManagerProvider = DoubleCheck.provider(UserModule_ProvidesLikesManagerFactory.create(userModuleParam, exposeThriftConnectorProvider, exposeProfileManagerProvider, exposeBusProvider));
      // Ask-a-question needs contacts, direct request and chat client. Direct request and chat
      // client are wired well above, so this binding has to stay after both.
      this.provideAskAQuestionMaangerProvider = DoubleCheck.provider(UserModule_ProvideAskAQuestionMaangerFactory.create(userModuleParam, provideContactsManagerProvider, provideDirectRequestManagerProvider, provideChatClientProvider));
      this.exposeAchievementManagerProvider = new ExposeAchievementManagerProvider(solrolorComponentParam);
      this.exposeTodaysSpecialManagerProvider = new ExposeTodaysSpecialManagerProvider(solrolorComponentParam);
      this.exposeLocalVoiceTaglineRepositoryProvider = new ExposeLocalVoiceTaglineRepositoryProvider(solrolorComponentParam);
      this.exposeFirebaseVoiceTaglineRepositoryProvider = new ExposeFirebaseVoiceTaglineRepositoryProvider(solrolorComponentParam);
      this.exposeThriftUserLabelsRepositoryProvider = new ExposeThriftUserLabelsRepositoryProvider(solrolorComponentParam);
      this.exposeProfileInfoLabelManagerProvider = new ExposeProfileInfoLabelManagerProvider(solrolorComponentParam);
      this.exposeIGSettingsProvider = new ExposeIGSettingsProvider(solrolorComponentParam);
      this.exposeProfileCompletionManagerProvider = new ExposeProfileCompletionManagerProvider(solrolorComponentParam);
      this.exposeRemoteSettingsManagerProvider = new ExposeRemoteSettingsManagerProvider(solrolorComponentParam);
      this.exposeFirebaseStorageManagerProvider = new ExposeFirebaseStorageManagerProvider(solrolorComponentParam);
      // The Firebase storage wrapper is assigned on the line just before. Swapping these two lines
      // would give the chat file manager a null provider.
      this.providesChatFileManagerProvider = DoubleCheck.provider(UserModule_ProvidesChatFileManagerFactory.create(userModuleParam, exposeProfileManagerProvider, exposeFirebaseStorageManagerProvider));
      this.exposeDynamicAnimationsManagerProvider = new ExposeDynamicAnimationsManagerProvider(solrolorComponentParam);
      // The dynamic animations wrapper is assigned immediately above for the same reason. This is
      // the last binding, and no other field here depends on it.
      this.providesDailyPickManagerProvider = DoubleCheck.provider(UserModule_ProvidesDailyPickManagerFactory.create(userModuleParam, exposeProfileManagerProvider, exposeThriftConnectorProvider, exposeConfigManagerProvider, exposeDynamicAnimationsManagerProvider));
    }

  }
}
