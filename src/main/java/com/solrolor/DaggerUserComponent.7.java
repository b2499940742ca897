package com.solrolor;
import com.solrolor.activity.AlaCarteAddonActivity;
import com.solrolor.activity.AlaCarteAddonActivity_MembersInjector;
import com.solrolor.activity.AlaCarteDialogActivity;
import com.solrolor.activity.AlaCarteDialogActivityWithAvatar;
import com.solrolor.activity.AlaCarteDialogActivity_MembersInjector;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.activity.BillingActivity_MembersInjector;
import com.solrolor.activity.FBBaseActivity_MembersInjector;
import com.solrolor.activity.FBVerificationActivity;
import com.solrolor.activity.GoPremiumDialogActivityWithAvatar;
import com.solrolor.activity.GoPremiumDialogActivityWithAvatar_MembersInjector;
import com.solrolor.activity.PushedSubscriptionDialogActivity;
import com.solrolor.activity.PushedSubscriptionDialogActivity_MembersInjector;
import com.solrolor.activity.SubscriptionActivity_MembersInjector;
import com.solrolor.activity.SubscriptionDialogActivity;
import com.solrolor.activity.SubscriptionDialogActivity_MembersInjector;
import com.solrolor.boost.BoostPurchaseResultHandler;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.store.StoreManager;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps UserComponentImpl, the only member this class holds.
 */
public final class DaggerUserComponent {

  /**
   * Fills activity fields from two sources. ContactsManager, StoreManager and
   * BoostPurchaseResultHandler come from the three local providers. Everything else is pulled from
   * solrolorComponent through its expose methods.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * These three providers are not final and are read with get() inside the inject methods. They
     * must be assigned before any of those methods runs, or the call throws NullPointerException.
     * Their values are passed on without a null check, unlike the values taken from
     * solrolorComponent.
     */
    private Provider<ContactsManager> provideContactsManagerProvider;

    private Provider<StoreManager> provideStoreManagerProvider;

    private Provider<BoostPurchaseResultHandler> providesBoostPurchaseResultHandlerProvider;

    /**
     * The parent component. Every value taken from it goes through
     * Preconditions.checkNotNullFromComponent, so a null from an expose method fails injection at
     * once with NullPointerException instead of leaving a null field in the activity.
     */
    private final SolrolorComponent solrolorComponent;

    /**
     * Injects in four layers: BaseActivity, BillingActivity, SubscriptionActivity, then the
     * class's own members. Keep that order when adding members, since a later call wins if two
     * injectors ever write the same field. The same instance is returned. If a check throws
     * partway, fields set before it stay set.
     */
    private PushedSubscriptionDialogActivity injectPushedSubscriptionDialogActivity(
        PushedSubscriptionDialogActivity instance) {
      // The same four base members open every inject method in this class, so a new base member
      // has to be added to all of them.
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      BillingActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      // The GA manager is requested again for the billing layer. Each layer makes its own
      // exposeGAManager() call, so whether both fields hold one object depends on solrolorComponent.
      BillingActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BillingActivity_MembersInjector.injectAppflyerReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
      BillingActivity_MembersInjector.injectBuildConfigHelper(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper()));
      BillingActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BillingActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      // This comes from a local provider rather than solrolorComponent, so no null check is applied
      // to it.
      BillingActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, providesBoostPurchaseResultHandlerProvider.get());
      // The subscription manager is requested a second time for the subscription layer, separately
      // from the billing layer's request above.
      SubscriptionActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      // A local provider value with no null check, like the store manager and boost handler.
      SubscriptionActivity_MembersInjector.injectContactsManager(instance, provideContactsManagerProvider.get());
      SubscriptionActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      SubscriptionActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      PushedSubscriptionDialogActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      // Only this activity receives a subscription purchase result handler. It comes from a method
      // of this class, not from one of the provider fields.
      PushedSubscriptionDialogActivity_MembersInjector.injectSubscriptionPurchaseResultHandler(instance, subscriptionPurchaseResultHandler());
      return instance;
    }

    /**
     * The same layers as the pushed dialog but without the purchase result handler. Its own layer
     * adds only the metrics reporter.
     */
    private SubscriptionDialogActivity injectSubscriptionDialogActivity(
        SubscriptionDialogActivity instance) {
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
      BillingActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, providesBoostPurchaseResultHandlerProvider.get());
      SubscriptionActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionActivity_MembersInjector.injectContactsManager(instance, provideContactsManagerProvider.get());
      SubscriptionActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      SubscriptionActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      SubscriptionDialogActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Only the base layer plus the FBBaseActivity layer. No billing members are set, and none of
     * the local providers are read, so this method does not depend on them being assigned.
     */
    private FBVerificationActivity injectFBVerificationActivity(FBVerificationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      // The REST connector is the only member this path adds beyond the base four.
      FBBaseActivity_MembersInjector.injectRestConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRestConnector()));
      return instance;
    }

    /**
     * Base and billing layers plus its own metrics reporter. There is no subscription layer, so
     * the contacts manager provider is never read here.
     */
    private AlaCarteAddonActivity injectAlaCarteAddonActivity(AlaCarteAddonActivity instance) {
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
      BillingActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, providesBoostPurchaseResultHandlerProvider.get());
      // The metrics reporter is requested again for this class's own field, after the billing
      // layer already received one.
      AlaCarteAddonActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Base and billing layers, then its own metrics reporter and subscription manager. The
     * subscription manager is requested twice, once for the billing layer and once for this
     * class's own field.
     */
    private AlaCarteDialogActivity injectAlaCarteDialogActivity(AlaCarteDialogActivity instance) {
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
      BillingActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, providesBoostPurchaseResultHandlerProvider.get());
      AlaCarteDialogActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      // A separate exposeSubscriptionManager() call from the billing-layer one above.
      AlaCarteDialogActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      return instance;
    }

    /**
     * Only the base and billing layers. Nothing specific to this class is injected, so any field
     * it declares beyond those layers is left unset by this method.
     */
    private AlaCarteDialogActivityWithAvatar injectAlaCarteDialogActivityWithAvatar(
        AlaCarteDialogActivityWithAvatar instance) {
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
      BillingActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, providesBoostPurchaseResultHandlerProvider.get());
      return instance;
    }

    /**
     * All three shared layers, then its own metrics reporter and billing repository. The billing
     * repository is thus requested twice, once for the billing layer and once here.
     */
    private GoPremiumDialogActivityWithAvatar injectGoPremiumDialogActivityWithAvatar(
        GoPremiumDialogActivityWithAvatar instance) {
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
      BillingActivity_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      BillingActivity_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      BillingActivity_MembersInjector.injectBoostPurchaseResultHandler(instance, providesBoostPurchaseResultHandlerProvider.get());
      SubscriptionActivity_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionActivity_MembersInjector.injectContactsManager(instance, provideContactsManagerProvider.get());
      SubscriptionActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      SubscriptionActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      // The metrics reporter is requested for the third layer in this method, after the billing
      // layer's request.
      GoPremiumDialogActivityWithAvatar_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      GoPremiumDialogActivityWithAvatar_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      return instance;
    }
  }
}
