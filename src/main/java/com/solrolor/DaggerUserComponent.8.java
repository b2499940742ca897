package com.solrolor;

import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.activity.CityFilterActivity;
import com.solrolor.activity.CityFilterActivity_MembersInjector;
import com.solrolor.activity.EditRemoteConfigActivity;
import com.solrolor.activity.EditRemoteConfigActivity_MembersInjector;
import com.solrolor.activity.RewardingWebActivity;
import com.solrolor.activity.RewardingWebActivity_MembersInjector;
import com.solrolor.activity.WebActivity_MembersInjector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.fragments.BoostFragment;
import com.solrolor.fragments.BoostFragment_MembersInjector;
import com.solrolor.fragments.EditMyPhotosFragment;
import com.solrolor.fragments.EditMyPhotosFragment_MembersInjector;
import com.solrolor.fragments.PointsFragment;
import com.solrolor.fragments.PointsFragmentV2;
import com.solrolor.fragments.PointsFragmentV2_MembersInjector;
import com.solrolor.fragments.PointsFragment_MembersInjector;
import com.solrolor.fragments.SlidingTabsFragment;
import com.solrolor.fragments.SlidingTabsFragment_MembersInjector;
import com.solrolor.fragments.SubscriptionBaseFragment;
import com.solrolor.fragments.SubscriptionBaseFragment_MembersInjector;
import com.solrolor.likes.LikesActivity;
import com.solrolor.likes.LikesActivity_MembersInjector;
import com.solrolor.store.StoreManager;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.verification.PhoneInputActivity;
import com.solrolor.verification.PhoneInputActivity_MembersInjector;
import com.solrolor.verification.PhoneVerificationActivity;
import com.solrolor.verification.PhoneVerificationActivity_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires user-level dependencies into activities and fragments. Objects owned by the app-wide
 * SolrolorComponent are read through its expose methods, and objects bound at user level are read
 * from the Provider fields below.
 */
public final class DaggerUserComponent {
  /**
   * Each inject method fills an instance that already exists and returns that same instance. It
   * never creates one, so the caller still owns the object's lifecycle.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Parent component for app-wide objects. Every expose call goes back to it, and nothing is
     * cached here, so what a call returns depends on the parent's own binding.
     */
    private final SolrolorComponent solrolorComponent;

    /**
     * Raw Provider fields return Object, so every get() result is cast at the call site. A binding
     * of the wrong type fails with ClassCastException when injection runs, not when the field is
     * set.
     */
    private Provider provideStoreManagerProvider;

    private Provider providesBoostLauncherProvider;

    private Provider providesBoostManagerProvider;

    private Provider provideFlirtsManagerProvider;

    private Provider provideContactsManagerProvider;

    private Provider providesUrlProcessorProvider;

    private Provider provideClaimManagerProvider;

    private Provider providePreferencesManagerProvider;

    private Provider providesChatRevivedManagerProvider;

    private Provider provideChatServiceProvider;

    /**
     * Superclass members are set first (BaseActivity, then WebActivity, then
     * RewardingWebActivity), so fields on each level are filled in the same order as the class
     * hierarchy. Each injector sets the member declared on its own class. That is why config
     * manager and profile manager appear more than once: dropping one call leaves that class's own
     * field unset even though another level has a value.
     */
    private RewardingWebActivity injectRewardingWebActivity(RewardingWebActivity instance) {
      // checkNotNullFromComponent throws NullPointerException if the parent returns null. A
      // missing parent binding therefore fails here, during injection, instead of later inside the
      // activity.
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      WebActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      WebActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      // The URL processor comes from this component's provider, not from the parent, unlike the
      // other WebActivity members.
      WebActivity_MembersInjector.injectUrlProcessor(instance, (UrlProcessor) providesUrlProcessorProvider.get());
      RewardingWebActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      RewardingWebActivity_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      RewardingWebActivity_MembersInjector.injectClaimManager(instance, (ClaimManager) provideClaimManagerProvider.get());
      RewardingWebActivity_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
      RewardingWebActivity_MembersInjector.injectNotificationGroupManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
      RewardingWebActivity_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      return instance;
    }

    /**
     * Config manager is set twice, once for the BaseActivity member and once for this activity's
     * own member. The two calls ask the parent separately.
     */
    private EditRemoteConfigActivity injectEditRemoteConfigActivity(
        EditRemoteConfigActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      EditRemoteConfigActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    /**
     * Only the preferences manager is user-level here. Everything else comes from the parent.
     */
    private CityFilterActivity injectCityFilterActivity(CityFilterActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      CityFilterActivity_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) providePreferencesManagerProvider.get());
      return instance;
    }

    private LikesActivity injectLikesActivity(LikesActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      LikesActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    private PhoneInputActivity injectPhoneInputActivity(PhoneInputActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      PhoneInputActivity_MembersInjector.injectSetThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      PhoneInputActivity_MembersInjector.injectSetMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Profile manager goes to both the BaseActivity member and this class's own setter injection,
     * with two separate parent lookups.
     */
    private PhoneVerificationActivity injectPhoneVerificationActivity(
        PhoneVerificationActivity instance) {
      BaseActivity_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
      BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      PhoneVerificationActivity_MembersInjector.injectSetThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      PhoneVerificationActivity_MembersInjector.injectSetProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      PhoneVerificationActivity_MembersInjector.injectSetMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * PointsFragment has no shared base-class injector call. Its injector sets bus and profile
     * manager itself.
     */
    private PointsFragment injectPointsFragment(PointsFragment instance) {
      PointsFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      PointsFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      PointsFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      PointsFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      PointsFragment_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      PointsFragment_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      PointsFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      return instance;
    }

    /**
     * PointsFragmentV2 is passed to PointsFragment's injector, which only compiles because it is a
     * PointsFragment subtype. All parent-class members are set first, then V2's own metrics
     * reporter. Removing the last call leaves that field unset even though the parent-class one
     * has a value.
     */
    private PointsFragmentV2 injectPointsFragmentV2(PointsFragmentV2 instance) {
      PointsFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      PointsFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      PointsFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      PointsFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      PointsFragment_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      PointsFragment_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      PointsFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      // A second metrics reporter lookup for the member declared on PointsFragmentV2 itself.
      PointsFragmentV2_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Store manager is the only user-level binding here. All other members come from the parent
     * component.
     */
    private SubscriptionBaseFragment injectSubscriptionBaseFragment(
        SubscriptionBaseFragment instance) {
      SubscriptionBaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      SubscriptionBaseFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      SubscriptionBaseFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      SubscriptionBaseFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      SubscriptionBaseFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      SubscriptionBaseFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionBaseFragment_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      SubscriptionBaseFragment_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      SubscriptionBaseFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      return instance;
    }

    /**
     * The BaseFragment bus is set before the subclass members, so the base field is filled first.
     * This fragment draws on the most user-level providers (flirts, boost, boost launcher, chat,
     * contacts, chat revived).
     */
    private SlidingTabsFragment injectSlidingTabsFragment(SlidingTabsFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      SlidingTabsFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      SlidingTabsFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      SlidingTabsFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      SlidingTabsFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SlidingTabsFragment_MembersInjector.injectFlirtsManager(instance, (FlirtsManager) provideFlirtsManagerProvider.get());
      SlidingTabsFragment_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      SlidingTabsFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      SlidingTabsFragment_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager()));
      SlidingTabsFragment_MembersInjector.injectBoostManager(instance, (BoostManager) providesBoostManagerProvider.get());
      SlidingTabsFragment_MembersInjector.injectBoostLauncher(instance, (BoostLauncher) providesBoostLauncherProvider.get());
      SlidingTabsFragment_MembersInjector.injectChatService(instance, (ChatService) provideChatServiceProvider.get());
      SlidingTabsFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
      SlidingTabsFragment_MembersInjector.injectChatRevivedManager(instance, (ChatRevivedManager) providesChatRevivedManagerProvider.get());
      return instance;
    }

    /**
     * Bus is set through the BaseFragment injector and the rest through this fragment's own
     * injector. Contacts and store managers are user-level, the rest come from the parent.
     */
    private BoostFragment injectBoostFragment(BoostFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      BoostFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      BoostFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      BoostFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      BoostFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
      BoostFragment_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
      BoostFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      BoostFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * Every member except the base bus is declared on this fragment. All of them come from the
     * parent component.
     */
    private EditMyPhotosFragment injectEditMyPhotosFragment(EditMyPhotosFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      EditMyPhotosFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      EditMyPhotosFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      EditMyPhotosFragment_MembersInjector.injectRestConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRestConnector()));
      EditMyPhotosFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      EditMyPhotosFragment_MembersInjector.injectRatePhotoManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRatePhotoManager()));
      return instance;
    }
  }
}
