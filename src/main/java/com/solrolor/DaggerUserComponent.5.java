package com.solrolor;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.activity.BillingActivity_MembersInjector;
import com.solrolor.activity.MainActivity;
import com.solrolor.activity.MainActivity_MembersInjector;
import com.solrolor.activity.StoreActivity;
import com.solrolor.activity.StoreActivity_MembersInjector;
import com.solrolor.activity.SubscriptionActivity_MembersInjector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.calabash.CalabashBackdoor;
import com.solrolor.chat.ChatClient;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.clientinfo.ClientInfoManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.deeplink.DeeplinkProcessor;
import com.solrolor.deeplink.DonnaDeeplink;
import com.solrolor.helper.AppUpdateHelper;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.store.StoreLoader;
import com.solrolor.store.StoreManager;
import com.solrolor.store.SubscriptionStoreActivity2023;
import com.solrolor.store.SubscriptionStoreActivity2023_MembersInjector;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.zendesk.ZendeskTicketCreator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Suppresses the warnings that come from the raw Provider fields below and the casts applied to
 * their get() results.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerUserComponent {

  // Fills activity fields in two ways. Bindings owned by the parent component are fetched through
  // its expose methods. User-level bindings come from the Provider fields below.
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Parent component. Every expose call is made again on each injection, and nothing from it is
     * cached here.
     */
    private final SolrolorComponent solrolorComponent;

    /**
     * Raw Provider fields. Each one must be set before any inject method runs, because every field
     * is dereferenced without a null check. The result of get() is cast to the field's type, so a
     * binding of the wrong type fails with ClassCastException during injection, not at build time.
     */
    private Provider provideStoreManagerProvider;

    private Provider providesBoostPurchaseResultHandlerProvider;

    private Provider provideContactsManagerProvider;

    private Provider providePreferencesManagerProvider;

    private Provider providesCalabashBackdoorProvider;

    private Provider providesAppUpdateHelperProvider;

    private Provider providesBoostLauncherProvider;

    private Provider tutorialHelperProvider;

    private Provider providesRemoteBackgroundManagerProvider;

    private Provider providesZendeskTicketCreatorProvider;

    private Provider provideSolrolorProfileProvider;

    private Provider providesPubnubClientProvider;

    private Provider provideMatchListManagerProvider;

    private Provider providesDonnaDeeplinkProvider;

    private Provider providesDeeplinkProcessorProvider;

    private Provider providesStoreLoaderProvider;

    private Provider providesClientInfoManagerProvider;

    private Provider provideFlirtsManagerProvider;

    private Provider provideChatServiceProvider;

    private Provider provideGiftsManagerProvider;

    private Provider provideClaimManagerProvider;

    private Provider provideTargetedCardsManagerProvider;

    private Provider provideQuestionsAndGuessesManagerProvider;

    private Provider provideChatClientProvider;

    /**
     * Injects a MainActivity in three levels: BaseActivity fields first, then BillingActivity
     * fields, then MainActivity's own. The most general level goes first so that each injector
     * only sets fields at its own level. Returns the same instance it was given.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Each parent binding is wrapped in checkNotNullFromComponent. A null from an expose method
      // throws NullPointerException here, so injection stops partway and the activity is left with
      // only some of its fields set.
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      // The GA manager is set again at the BillingActivity level, and once more at MainActivity
      // level further down. Each injector sets its own level's member, so removing one call leaves
      // that level's field unset.
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      // The store manager is fetched with its own get() call here and again for the MainActivity
      // level below. Whether both calls return the same object depends on how that binding is
      // scoped.
      BillingActivity_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, (BoostPurchaseResultHandler) providesBoostPurchaseResultHandlerProvider.get());
      // MainActivity-level members start here. They repeat several services already set above,
      // such as the profile manager, subscription manager and metrics reporter. Those are set
      // again for this level and fetched anew from the parent.
      MainActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      MainActivity_MembersInjector.injectChatService(instance, (ChatService) provideChatServiceProvider.get());
      MainActivity_MembersInjector.injectChatClient(instance, (ChatClient) provideChatClientProvider.get());
      MainActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      MainActivity_MembersInjector.injectGiftsManager(instance, (GiftsManager) provideGiftsManagerProvider.get());
      MainActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      MainActivity_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
      MainActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      // The profile comes from a provider at injection time. The activity keeps whatever object
      // get() returned at that moment.
      MainActivity_MembersInjector.injectSolrolorProfile(instance, (SolrolorProfile) provideSolrolorProfileProvider.get());
      MainActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      MainActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      MainActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      MainActivity_MembersInjector.injectFlirtsManager(instance, (FlirtsManager) provideFlirtsManagerProvider.get());
      MainActivity_MembersInjector.injectAchievementManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAchievementManager()));
      MainActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      MainActivity_MembersInjector.injectQuestionsAndGuessesManager(instance, (QuestionsAndGuessesManager) provideQuestionsAndGuessesManagerProvider.get());
      MainActivity_MembersInjector.injectTargetedCardsManager(instance, (TargetedCardsManager) provideTargetedCardsManagerProvider.get());
      MainActivity_MembersInjector.injectDynamicAnimationsManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeDynamicAnimationsManager()));
      MainActivity_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager()));
      MainActivity_MembersInjector.injectLocationManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeLocationTrackingManager()));
      MainActivity_MembersInjector.injectClaimManager(instance, (ClaimManager) provideClaimManagerProvider.get());
      MainActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      MainActivity_MembersInjector.injectInvitesManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeInvitesManager()));
      MainActivity_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      MainActivity_MembersInjector.injectRecentSwipeCountManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRecentSwipeCountManager()));
      MainActivity_MembersInjector.injectCalabashBackdoor(instance, (CalabashBackdoor) providesCalabashBackdoorProvider.get());
      MainActivity_MembersInjector.injectIgSettings(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGSettings()));
      MainActivity_MembersInjector.injectAppUpdateHelper(instance, (AppUpdateHelper) providesAppUpdateHelperProvider.get());
      MainActivity_MembersInjector.injectBoostLauncher(instance, (BoostLauncher) providesBoostLauncherProvider.get());
      MainActivity_MembersInjector.injectTutorialHelper(instance, (TutorialHelper) tutorialHelperProvider.get());
      MainActivity_MembersInjector.injectRemoteBackgroundManager(instance, (RemoteBackgroundManager) providesRemoteBackgroundManagerProvider.get());
      MainActivity_MembersInjector.injectZendeskTicketCreator(instance, (ZendeskTicketCreator) providesZendeskTicketCreatorProvider.get());
      MainActivity_MembersInjector.injectPubnubClient(instance, (PubnubClient) providesPubnubClientProvider.get());
      MainActivity_MembersInjector.injectMatchListManager(instance, (MatchListManager) provideMatchListManagerProvider.get());
      MainActivity_MembersInjector.injectProfileInfoLabelManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileInfoLabelManager()));
      MainActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      MainActivity_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) providePreferencesManagerProvider.get());
      MainActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      MainActivity_MembersInjector.injectDonnaDeeplink(instance, (DonnaDeeplink) providesDonnaDeeplinkProvider.get());
      MainActivity_MembersInjector.injectDeeplinkProcessor(instance, (DeeplinkProcessor) providesDeeplinkProcessorProvider.get());
      MainActivity_MembersInjector.injectStoreLoader(instance, (StoreLoader) providesStoreLoaderProvider.get());
      // The client info manager is passed to a member named client info updater. The injector
      // name, not the type, decides which field receives it.
      MainActivity_MembersInjector.injectClientInfoUpdater(instance, (ClientInfoManager) providesClientInfoManagerProvider.get());
      return instance;
    }

    /**
     * Injects a StoreActivity in four levels, in order: BaseActivity, BillingActivity,
     * SubscriptionActivity, StoreActivity. Its BillingActivity-level calls match those in
     * injectMainActivity and must stay in step with them when billing members change.
     */
    private StoreActivity injectStoreActivity(StoreActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      BillingActivity_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, (BoostPurchaseResultHandler) providesBoostPurchaseResultHandlerProvider.get());
      // SubscriptionActivity-level members start here. The subscription manager is fetched again
      // even though the billing level already received one.
      SubscriptionActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionActivity_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
      SubscriptionActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      SubscriptionActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      // StoreActivity's own members repeat the thrift connector and config manager, each taken
      // from a fresh expose call.
      StoreActivity_MembersInjector.injectAchievementManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAchievementManager()));
      StoreActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      StoreActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    /**
     * Injects a SubscriptionStoreActivity2023. It uses the same Base, Billing and Subscription
     * sequence as injectStoreActivity, then adds the scheduler provider at its own level. None of
     * the StoreActivity-level members are injected here.
     */
    private SubscriptionStoreActivity2023 injectSubscriptionStoreActivity2023(
        SubscriptionStoreActivity2023 instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      BillingActivity_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, (BoostPurchaseResultHandler) providesBoostPurchaseResultHandlerProvider.get());
      SubscriptionActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionActivity_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
      SubscriptionActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      SubscriptionActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      // The only member set at this activity's own level. It is null-checked like every other
      // parent binding.
      SubscriptionStoreActivity2023_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      return instance;
    }
  }
}
