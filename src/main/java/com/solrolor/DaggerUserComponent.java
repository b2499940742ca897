package com.solrolor;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.UserModule;
import com.solrolor.data.UserModule_ProvidesSubscriptionPurchaseResultHandlerFactory;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.subscription.SubscriptionPurchaseResultHandler;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for building a UserComponent; the private constructor means it is only reached
 * through builder().
 */
public final class DaggerUserComponent {
  private DaggerUserComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private UserModule userModule;

    private SolrolorComponent solrolorComponent;

    private Builder() {
    }

    public Builder userModule(UserModule userModule) {
      // A null module is rejected here at once, so build() only has to catch the case where this
      // setter was never called.
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder solrolorComponent(SolrolorComponent solrolorComponent) {
      this.solrolorComponent = Preconditions.checkNotNull(solrolorComponent);
      return this;
    }

    public UserComponent build() {
      // build() throws if either dependency was never supplied. Each call creates a separate
      // component with its own set of providers.
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(solrolorComponent, SolrolorComponent.class);
      return new UserComponentImpl(userModule, solrolorComponent);
    }
  }

  private static final class UserComponentImpl implements UserComponent {
    private final SolrolorComponent solrolorComponent;

    private final UserModule userModule;

    private final UserComponentImpl userComponentImpl = this;

    /**
     * These Providers are raw types, so get() returns Object and every call site has to cast, as
     * subscriptionPurchaseResultHandler does with BoostLauncher.
     */
    private Provider exposeApplicationProvider;

    private Provider exposeContextProvider;

    private Provider exposeConfigManagerProvider;

    private Provider exposeFirebaseDBConfigManagerProvider;

    private Provider exposeGAManagerProvider;

    private Provider exposeIGMangerProvider;

    private Provider exposeIGSettingsProvider;

    private Provider exposeBuildConfigHelperProvider;

    private Provider exposeMetricesReporterProvider;

    private Provider exposeBusProvider;

    private Provider exposeRestConnectorProvider;

    private Provider exposeThriftConnectorProvider;

    private Provider exposeDynamicAnimationsManagerProvider;

    private Provider exposeAppflyerReporterProvider;

    private Provider provideLanguageHelperProvider;

    private Provider exposeBillingRepositoryProvider;

    private Provider provideCountryGeocodingManagerProvider;

    private Provider exposeProfileManagerProvider;

    private Provider provideSolrolorProfileProvider;

    private Provider providesLikesManagerProvider;

    private Provider providesLikesMeManagerProvider;

    private Provider exposeAccountManagerProvider;

    private Provider providesDonnaDeeplinkProvider;

    private Provider providesChatRevivedManagerProvider;

    private Provider providesClientInfoManagerProvider;

    private Provider provideGiftsManagerProvider;

    private Provider exposeSubscriptionManagerProvider;

    private Provider providesHtmlHelperProvider;

    private Provider providesSlotMachineHelperProvider;

    private Provider providesSlotMachineStatusProvider;

    private Provider providesResponsiveHelperProvider;

    private Provider tutorialHelperProvider;

    private Provider providesDeeplinkProcessorProvider;

    private Provider exposeAchievementManagerProvider;

    private Provider providesSlotMachineUrlCreatorProvider;

    private Provider providesCardInfoVisibilityManagerProvider;

    private Provider provideContactsManagerProvider;

    private Provider providesChatFileManagerProvider;

    private Provider providesVoiceTaglineHelperProvider;

    private Provider provideXmppConnectionManagerProvider;

    private Provider provideXmppServiceProvider;

    private Provider providesPubnubClientProvider;

    private Provider provideChatClientProvider;

    private Provider providePubnubServiceProvider;

    private Provider provideChatServiceProvider;

    private Provider providesSolrolorUrlLoaderProvider;

    private Provider providesBoostLauncherProvider;

    private Provider exposeSchedulerProvider;

    private Provider providesCalabashBackdoorProvider;

    private Provider providesZendeskTicketCreatorProvider;

    private Provider getBoostSummaryUseCaseProvider;

    private Provider getBoostStatusUseCaseProvider;

    private Provider getBoostScheduleUseCaseProvider;

    private Provider getBoostProductsUseCaseProvider;

    private Provider providesBoostManagerProvider;

    private Provider providesPopupBoostAndWinkViewModelFactoryProvider;

    private Provider exposeFirebaseStorageManagerProvider;

    private Provider providesRemoteBackgroundManagerProvider;

    private Provider provideQuestionsAndGuessesManagerProvider;

    private Provider exposeProfileCompletionManagerProvider;

    private Provider providePreferencesManagerProvider;

    private Provider providesInstagramAuthenticatorResultHandlerProvider;

    private Provider provideFlirtsManagerProvider;

    private Provider providesUrlProcessorProvider;

    private Provider exposeWorkAndEducationManagerProvider;

    private Provider exposeNotificationGroupManagerProvider;

    private Provider provideUserIdProvider;

    private Provider provideMatchListManagerProvider;

    private Provider provideClaimManagerProvider;

    private Provider provideAskAQuestionMaangerProvider;

    private Provider providesTargetedCardsFilterProvider;

    private Provider providesNPSVisibilityHelperProvider;

    private Provider providesNPSSettingsProvider;

    private Provider exposeRemoteSettingsManagerProvider;

    private Provider providesStoreLoaderProvider;

    private Provider exposeLocationTrackingManagerProvider;

    private Provider exposeTodaysSpecialManagerProvider;

    private Provider provideStoreManagerProvider;

    private Provider provideDirectRequestManagerProvider;

    private Provider providesAppUpdateHelperProvider;

    private Provider exposeCommonOrmServiceProvider;

    private Provider providesDailyPickManagerProvider;

    private Provider provideTargetedCardsManagerProvider;

    private Provider exposeLocalVoiceTaglineRepositoryProvider;

    private Provider exposeFirebaseVoiceTaglineRepositoryProvider;

    private Provider providesVideoChatRepositoryProvider;

    private Provider providesVideoChatPreferenceManagerProvider;

    private Provider providesVideoChatManagerProvider;

    private Provider providesSendNotificationProvider;

    private Provider exposeThriftUserLabelsRepositoryProvider;

    private Provider exposeProfileInfoLabelManagerProvider;

    private Provider providesBoostPurchaseResultHandlerProvider;

    /**
     * Both fields must be assigned before initialize runs. Methods such as
     * subscriptionPurchaseResultHandler read the fields, not the constructor parameters, and would
     * see null if the order were reversed.
     */
    private UserComponentImpl(UserModule userModuleParam, SolrolorComponent solrolorComponentParam) {
      this.solrolorComponent = solrolorComponentParam;
      this.userModule = userModuleParam;
      initialize(userModuleParam, solrolorComponentParam);

    }

    /**
     * Goes through the module's factory method on every call, and nothing here keeps the result,
     * so callers should not expect the same handler twice. Each SolrolorComponent dependency passes
     * through checkNotNullFromComponent, which throws if the parent component hands back null. The
     * boost launcher comes from providesBoostLauncherProvider, so it has to be set before this
     * method is called.
     */
    private SubscriptionPurchaseResultHandler subscriptionPurchaseResultHandler() {
      return UserModule_ProvidesSubscriptionPurchaseResultHandlerFactory.providesSubscriptionPurchaseResultHandler(userModule, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()), (BoostLauncher) providesBoostLauncherProvider.get(), Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()), Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
    }
  }
}
