package com.solrolor;

import com.solrolor.activity.AddMissingPhotoActivity;
import com.solrolor.activity.AddMissingPhotoActivity_MembersInjector;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.activity.BillingActivity;
import com.solrolor.activity.BillingActivity_MembersInjector;
import com.solrolor.activity.ChatActivity;
import com.solrolor.activity.ChatActivity_MembersInjector;
import com.solrolor.activity.FBBaseActivity;
import com.solrolor.activity.FBBaseActivity_MembersInjector;
import com.solrolor.activity.FullProfileActivity;
import com.solrolor.activity.MediaPlayerActivity;
import com.solrolor.activity.MyGiftsActivity;
import com.solrolor.activity.MyGiftsActivity_MembersInjector;
import com.solrolor.activity.RatePhotoActivity;
import com.solrolor.activity.RatePhotoActivity_MembersInjector;
import com.solrolor.activity.SubscriptionActivity_MembersInjector;
import com.solrolor.activity.SubscriptionAddonActivity;
import com.solrolor.activity.SubscriptionAddonActivity_MembersInjector;
import com.solrolor.activity.WebActivity;
import com.solrolor.activity.WebActivity_MembersInjector;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.chat.ChatClient;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.guess.QuestionnaireActivity;
import com.solrolor.guess.QuestionnaireActivity_MembersInjector;
import com.solrolor.store.DiamondStoreActivity;
import com.solrolor.store.DiamondStoreActivity_MembersInjector;
import com.solrolor.store.StoreManager;
import com.solrolor.urlprocessor.UrlProcessor;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent {

  /**
   * Component that fills the members of each activity type it serves. Shared objects come from the
   * parent component's expose methods. A few user-level objects come from the Provider fields held
   * here. Each inject method mutates the instance passed in and returns that same object, so
   * callers can chain on the result.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Every expose call below is wrapped in Preconditions.checkNotNullFromComponent, so a null
     * returned by this component throws a NullPointerException. That happens in the middle of
     * injection, and the activity is left partly filled.
     */
    private final SolrolorComponent solrolorComponent;

    /**
     * These Provider fields are raw, so each use casts the result of get() to the expected type. A
     * binding of the wrong type fails with a ClassCastException when the activity is injected.
     * Whether two activities receive the same GiftsManager, StoreManager, ChatClient and so on
     * depends on how the binding behind each Provider is scoped. Nothing here caches the result.
     */
    private Provider provideGiftsManagerProvider;

    private Provider provideStoreManagerProvider;

    private Provider providesBoostPurchaseResultHandlerProvider;

    private Provider providesUrlProcessorProvider;

    private Provider provideChatClientProvider;

    private Provider provideContactsManagerProvider;

    /**
     * Every method follows the same order: the four BaseActivity fields (bus, profile manager, GA
     * manager, config manager) first, then the fields declared for the concrete type. Keep that
     * order when adding a type, so the inherited fields are set before the specific ones.
     */
    private MyGiftsActivity injectMyGiftsActivity(MyGiftsActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      // Unlike the neighbouring lines, this value is not null-checked. A null from the provider
      // would be stored as is.
      MyGiftsActivity_MembersInjector.injectGiftsManager(instance, ((GiftsManager) provideGiftsManagerProvider.get()));
      MyGiftsActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Only the four BaseActivity fields are injected here. MediaPlayerActivity below does exactly
     * the same.
     */
    private FullProfileActivity injectFullProfileActivity(FullProfileActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    private MediaPlayerActivity injectMediaPlayerActivity(MediaPlayerActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    private RatePhotoActivity injectRatePhotoActivity(RatePhotoActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      RatePhotoActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    private AddMissingPhotoActivity injectAddMissingPhotoActivity(
        AddMissingPhotoActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      AddMissingPhotoActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * ChatActivity takes the widest set of non-billing dependencies. It mixes parent-component
     * objects with the ChatClient and ContactsManager providers held by this component.
     */
    private ChatActivity injectChatActivity(ChatActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      ChatActivity_MembersInjector.injectChatClient(instance, ((ChatClient) provideChatClientProvider.get()));
      // ProfileManager is injected a second time through ChatActivity's own injector. This sets a
      // separate field from the BaseActivity one, and both receive the value of
      // exposeProfileManager(). This second call is separately null-checked.
      ChatActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      ChatActivity_MembersInjector.injectContactsManager(instance, ((ContactsManager) provideContactsManagerProvider.get()));
      ChatActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      ChatActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      ChatActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      ChatActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      ChatActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      ChatActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      return instance;
    }

    /**
     * Config manager is injected twice, once via BaseActivity and once via WebActivity's own
     * injector. The same applies to QuestionnaireActivity and SubscriptionAddonActivity below.
     */
    private WebActivity injectWebActivity(WebActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      WebActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      WebActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      // UrlProcessor is the only dependency here taken from a local Provider, and it is not
      // null-checked.
      WebActivity_MembersInjector.injectUrlProcessor(instance, ((UrlProcessor) providesUrlProcessorProvider.get()));
      return instance;
    }

    /**
     * FBBaseActivity adds only a REST connector to the base fields.
     */
    private FBBaseActivity injectFBBaseActivity(FBBaseActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      FBBaseActivity_MembersInjector.injectRestConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRestConnector()));
      return instance;
    }

    private QuestionnaireActivity injectQuestionnaireActivity(QuestionnaireActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      QuestionnaireActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      QuestionnaireActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    /**
     * BillingActivity combines the parent's billing, subscription and reporting objects with the
     * local StoreManager and BoostPurchaseResultHandler providers.
     */
    private BillingActivity injectBillingActivity(BillingActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      // GA manager is set again through the BillingActivity injector, in addition to the
      // base-level injection above. Both receive exposeGAManager().
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      BillingActivity_MembersInjector.injectStoreManager(instance, ((StoreManager) provideStoreManagerProvider.get()));
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, ((BoostPurchaseResultHandler) providesBoostPurchaseResultHandlerProvider.get()));
      return instance;
    }

    /**
     * SubscriptionAddonActivity is filled in four layers, in this order. First come the
     * BaseActivity fields, then all BillingActivity fields, then the SubscriptionActivity fields,
     * and last its own two. A change to BillingActivity's field list must be mirrored here as well
     * as in injectBillingActivity.
     */
    private SubscriptionAddonActivity injectSubscriptionAddonActivity(
        SubscriptionAddonActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      // This block repeats injectBillingActivity's own lines one for one. The two must stay in
      // sync, or a subscription add-on screen will lack a dependency that billing relies on.
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      BillingActivity_MembersInjector.injectStoreManager(instance, ((StoreManager) provideStoreManagerProvider.get()));
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, ((BoostPurchaseResultHandler) providesBoostPurchaseResultHandlerProvider.get()));
      // The subscription manager is injected again at this layer with the same exposed value as
      // the billing layer. ContactsManager comes from the local provider, which means a further
      // get() call.
      SubscriptionActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionActivity_MembersInjector.injectContactsManager(instance, ((ContactsManager) provideContactsManagerProvider.get()));
      SubscriptionActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      SubscriptionActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      // Metrics reporter and config manager end up set once more at this layer. That is three
      // times for the config manager and twice for the metrics reporter on one instance.
      SubscriptionAddonActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      SubscriptionAddonActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    /**
     * DiamondStoreActivity receives bus and profile manager twice, once through BaseActivity and
     * once through its own injector. Both calls use the same exposed method. It also takes the
     * scheduler provider, which no other activity here uses.
     */
    private DiamondStoreActivity injectDiamondStoreActivity(DiamondStoreActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      // StoreManager is drawn from the same Provider as BillingActivity and
      // SubscriptionAddonActivity. Any sharing between these screens follows that binding's scope.
      DiamondStoreActivity_MembersInjector.injectStoreManager(instance, ((StoreManager) provideStoreManagerProvider.get()));
      DiamondStoreActivity_MembersInjector.injectAccountManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAccountManager()));
      DiamondStoreActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      DiamondStoreActivity_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      DiamondStoreActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      DiamondStoreActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      DiamondStoreActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      DiamondStoreActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      DiamondStoreActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      return instance;
    }
  }
}
