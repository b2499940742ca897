package com.solrolor;
import com.solrolor.activity.BaseActivity_MembersInjector;
import com.solrolor.adapter.ChatConversationAdapter;
import com.solrolor.adapter.ChatConversationAdapter_MembersInjector;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.LoggedInContext;
import com.solrolor.data.LoggedInContext_MembersInjector;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.fcm.NotificationSender;
import com.solrolor.fcm.SolrolorFirebaseMessagingService;
import com.solrolor.fcm.SolrolorFirebaseMessagingService_MembersInjector;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.interest.InterestsAdapter;
import com.solrolor.interest.InterestsAdapter_MembersInjector;
import com.solrolor.interest.InterestsFragment;
import com.solrolor.interest.InterestsFragment_MembersInjector;
import com.solrolor.interest.InterestsViewModel;
import com.solrolor.interest.InterestsViewModel_MembersInjector;
import com.solrolor.purchases.PurchaseHistoryFragment;
import com.solrolor.purchases.PurchaseHistoryFragment_MembersInjector;
import com.solrolor.purchases.PurchaseHistoryViewModel;
import com.solrolor.purchases.PurchaseHistoryViewModel_MembersInjector;
import com.solrolor.receivers.NotificationCancelledReceiver;
import com.solrolor.receivers.NotificationCancelledReceiver_MembersInjector;
import com.solrolor.receivers.NotificationProcessor;
import com.solrolor.receivers.NotificationProcessor_MembersInjector;
import com.solrolor.receivers.ResetFlirtSentTimeReceiver;
import com.solrolor.receivers.ResetFlirtSentTimeReceiver_MembersInjector;
import com.solrolor.regionrating.RegionRatingListActivity;
import com.solrolor.regionrating.RegionRatingListActivity_MembersInjector;
import com.solrolor.regionrating.RegionRatingListAdapter;
import com.solrolor.regionrating.RegionRatingListAdapter_MembersInjector;
import com.solrolor.regionrating.RegionRatingListViewModel;
import com.solrolor.regionrating.RegionRatingListViewModel_MembersInjector;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.service.DeleteAccountTask;
import com.solrolor.service.DeleteAccountTask_MembersInjector;
import com.solrolor.store.StoreManager;
import com.solrolor.utils.GoogleCurrencyCodeFinder;
import com.solrolor.utils.GoogleCurrencyCodeFinder_MembersInjector;
import com.solrolor.views.EditPhotoLayout;
import com.solrolor.views.EditPhotoLayout_MembersInjector;
import com.solrolor.views.PointsView;
import com.solrolor.views.PointsView_MembersInjector;
import com.solrolor.views.PurchasableHeightSeekBar;
import com.solrolor.views.PurchasableLayout_MembersInjector;
import com.solrolor.views.SubscriptionAddonForFlirtsView;
import com.solrolor.views.SubscriptionAddonForFlirtsView_MembersInjector;
import com.solrolor.views.SubscriptionView;
import com.solrolor.views.SubscriptionView_MembersInjector;
import com.solrolor.vouchers.VouchersFragment;
import com.solrolor.vouchers.VouchersFragment_MembersInjector;
import com.solrolor.vouchers.VouchersViewModel;
import com.solrolor.vouchers.VouchersViewModel_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent {

    /**
     * Builds user-scoped objects from two sources. Most dependencies come from solrolorComponent's
     * expose methods and are fetched again on every injection, with no caching here. The rest come
     * from the Provider fields below. Each inject method sets fields on an instance that already
     * exists, so anything that reads those fields before injection runs sees them unset. Each
     * method hands back the same instance it was given.
     */
    private static final class UserComponentImpl implements UserComponent {
        private final SolrolorComponent solrolorComponent;
        /**
         * These Provider fields are raw types, so get() returns Object and every use site casts
         * it. A binding of the wrong type fails with ClassCastException at injection time, not at
         * compile time. Values from these providers get no null check in this class, unlike the
         * expose calls.
         */
        private Provider provideContactsManagerProvider;
        private Provider provideGiftsManagerProvider;

        private Provider provideStoreManagerProvider;

        private Provider providePreferencesManagerProvider;
        private Provider providesSendNotificationProvider;

        private Provider providesBoostLauncherProvider;

        private Provider providesBoostManagerProvider;
        private Provider providesCardInfoVisibilityManagerProvider;
        private Provider providesResponsiveHelperProvider;

        private SubscriptionView injectSubscriptionView(SubscriptionView instance) {
            // checkNotNullFromComponent throws NullPointerException if solrolorComponent returns
            // null. A missing parent dependency therefore stops injection at this call, and no
            // null value is ever stored. Members already set on the instance keep their values.
            SubscriptionView_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            SubscriptionView_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            return instance;
        }

        private SubscriptionAddonForFlirtsView injectSubscriptionAddonForFlirtsView(SubscriptionAddonForFlirtsView instance) {
            SubscriptionAddonForFlirtsView_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            // This GiftsManager comes from this component's provider, not from solrolorComponent.
            // Whether repeated get() calls share one instance depends on how
            // provideGiftsManagerProvider was built.
            SubscriptionAddonForFlirtsView_MembersInjector.injectGiftsManager(instance, (GiftsManager) provideGiftsManagerProvider.get());
            return instance;
        }

        /**
         * Only PurchasableLayout_MembersInjector runs for this type. Members that need any other
         * injector stay unset.
         */
        private PurchasableHeightSeekBar injectPurchasableHeightSeekBar(PurchasableHeightSeekBar instance) {
            PurchasableLayout_MembersInjector.injectBusProvider(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            PurchasableLayout_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            PurchasableLayout_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            PurchasableLayout_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            return instance;
        }

        private EditPhotoLayout injectEditPhotoLayout(EditPhotoLayout instance) {
            EditPhotoLayout_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            EditPhotoLayout_MembersInjector.injectBusProvider(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            EditPhotoLayout_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            return instance;
        }

        private PointsView injectPointsView(PointsView instance) {
            PointsView_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            PointsView_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            PointsView_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            PointsView_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            return instance;
        }

        /**
         * This method makes the most lookups in the class: one provider get() and seven expose
         * calls, all made each time an adapter is injected. It should not be called per bound row.
         */
        private ChatConversationAdapter injectChatConversationAdapter(ChatConversationAdapter instance) {
            ChatConversationAdapter_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            ChatConversationAdapter_MembersInjector.injectGiftsManager(instance, (GiftsManager) provideGiftsManagerProvider.get());
            ChatConversationAdapter_MembersInjector.injectCommonOrmService(instance, Preconditions.<CommonOrmService>checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
            ChatConversationAdapter_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            // The expose method name is used exactly as solrolorComponent declares it.
            ChatConversationAdapter_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            ChatConversationAdapter_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            ChatConversationAdapter_MembersInjector.injectConfigManager(instance, Preconditions.<ConfigManager>checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            ChatConversationAdapter_MembersInjector.injectRestConnector(instance, Preconditions.<RestConnector>checkNotNullFromComponent(solrolorComponent.exposeRestConnector()));
            return instance;
        }

        /**
         * Both members come from solrolorComponent and are null-checked before assignment.
         */
        private GoogleCurrencyCodeFinder injectGoogleCurrencyCodeFinder(GoogleCurrencyCodeFinder instance) {
            GoogleCurrencyCodeFinder_MembersInjector.injectBusProvider(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            GoogleCurrencyCodeFinder_MembersInjector.injectGaManager(instance, Preconditions.<GAManager>checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
            return instance;
        }

        /**
         * The bus is the only member set for this receiver.
         */
        private ResetFlirtSentTimeReceiver injectResetFlirtSentTimeReceiver(ResetFlirtSentTimeReceiver instance) {
            ResetFlirtSentTimeReceiver_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            return instance;
        }

        /**
         * The reporters are fetched fresh from solrolorComponent for each processor instance.
         */
        private NotificationProcessor injectNotificationProcessor(NotificationProcessor instance) {
            NotificationProcessor_MembersInjector.injectAppflyerReporter(instance, Preconditions.<AppflyerReporter>checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter()));
            NotificationProcessor_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            return instance;
        }

        /**
         * The notification group manager is the only member injected here.
         */
        private NotificationCancelledReceiver injectNotificationCancelledReceiver(NotificationCancelledReceiver instance) {
            NotificationCancelledReceiver_MembersInjector.injectNotificationGroupManager(instance, Preconditions.<NotificationGroupManager>checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager()));
            return instance;
        }

        /**
         * ProfileManager and ThriftConnector are null-checked. NotificationSender is cast from the
         * provider without a check.
         */
        private SolrolorFirebaseMessagingService injectSolrolorFirebaseMessagingService(SolrolorFirebaseMessagingService instance) {
            SolrolorFirebaseMessagingService_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            SolrolorFirebaseMessagingService_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            // NotificationSender is the only member here that comes from this component's own
            // provider. The other two come from solrolorComponent.
            SolrolorFirebaseMessagingService_MembersInjector.injectNotificationSender(instance, (NotificationSender) providesSendNotificationProvider.get());
            return instance;
        }

        private LoggedInContext injectLoggedInContext(LoggedInContext instance) {
            // The PreferencesManager is read from this component's provider at injection time.
            // Later changes to that binding do not reach an instance that was already injected.
            LoggedInContext_MembersInjector.injectPreferencesManager(instance, (PreferencesManager) providePreferencesManagerProvider.get());
            return instance;
        }

        /**
         * Both managers must be non-null from solrolorComponent, or injection throws before the task
         * is used.
         */
        private DeleteAccountTask injectDeleteAccountTask(DeleteAccountTask instance) {
            DeleteAccountTask_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            DeleteAccountTask_MembersInjector.injectWorkAndEducationManager(instance, Preconditions.<WorkAndEducationManager>checkNotNullFromComponent(solrolorComponent.exposeWorkAndEducationManager()));
            return instance;
        }

        /**
         * Dagger sets supertype members before subtype members, so the BaseActivity members are
         * assigned before the RegionRatingListActivity ones. Keep that order when adding members.
         */
        private RegionRatingListActivity injectRegionRatingListActivity(RegionRatingListActivity instance) {
            BaseActivity_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            BaseActivity_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            BaseActivity_MembersInjector.injectGaManager(instance, Preconditions.<GAManager>checkNotNullFromComponent(solrolorComponent.exposeGAManager()));
            BaseActivity_MembersInjector.injectConfigManager(instance, Preconditions.<ConfigManager>checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            // ProfileManager and ConfigManager were already set by the BaseActivity injector
            // above. They are requested again here for the RegionRatingListActivity members, which
            // means two separate expose calls.
            RegionRatingListActivity_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            RegionRatingListActivity_MembersInjector.injectConfigManager(instance, Preconditions.<ConfigManager>checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            RegionRatingListActivity_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            return instance;
        }

        /**
         * Every member comes from solrolorComponent and is null-checked.
         */
        private RegionRatingListViewModel injectRegionRatingListViewModel(RegionRatingListViewModel instance) {
            RegionRatingListViewModel_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            RegionRatingListViewModel_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            RegionRatingListViewModel_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            return instance;
        }

        private RegionRatingListAdapter injectRegionRatingListAdapter(RegionRatingListAdapter instance) {
            RegionRatingListAdapter_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            RegionRatingListAdapter_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            RegionRatingListAdapter_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            return instance;
        }

        /**
         * MetricsReporter is the only member injected into this fragment.
         */
        private PurchaseHistoryFragment injectPurchaseHistoryFragment(PurchaseHistoryFragment instance) {
            PurchaseHistoryFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            return instance;
        }

        private PurchaseHistoryViewModel injectPurchaseHistoryViewModel(PurchaseHistoryViewModel instance) {
            PurchaseHistoryViewModel_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            PurchaseHistoryViewModel_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            PurchaseHistoryViewModel_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            PurchaseHistoryViewModel_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            return instance;
        }

        private VouchersFragment injectVouchersFragment(VouchersFragment instance) {
            VouchersFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            // VouchersFragment and VouchersViewModel each call provideStoreManagerProvider.get()
            // separately. Whether they end up sharing a StoreManager depends on the provider's
            // scoping.
            VouchersFragment_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
            return instance;
        }

        private VouchersViewModel injectVouchersViewModel(VouchersViewModel instance) {
            VouchersViewModel_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            // The StoreManager provider value is cast without a null check, unlike the members
            // around it.
            VouchersViewModel_MembersInjector.injectStoreManager(instance, (StoreManager) provideStoreManagerProvider.get());
            VouchersViewModel_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            VouchersViewModel_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            VouchersViewModel_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            return instance;
        }

        /**
         * The BaseFragment bus is set first, following the same supertype-first order as the
         * activity. The fragment's own members come after, including two provider-backed values,
         * ContactsManager and BoostLauncher.
         */
        private InterestsFragment injectInterestsFragment(InterestsFragment instance) {
            BaseFragment_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            InterestsFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.<MetricsReporter>checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            InterestsFragment_MembersInjector.injectConfigManager(instance, Preconditions.<ConfigManager>checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            InterestsFragment_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            InterestsFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            // A null from either provider would be stored as is, since these two values are not
            // passed through checkNotNullFromComponent.
            InterestsFragment_MembersInjector.injectContactsManager(instance, (ContactsManager) provideContactsManagerProvider.get());
            InterestsFragment_MembersInjector.injectBoostLauncher(instance, (BoostLauncher) providesBoostLauncherProvider.get());
            return instance;
        }

        private InterestsViewModel injectInterestsViewModel(InterestsViewModel instance) {
            InterestsViewModel_MembersInjector.injectThriftConnector(instance, Preconditions.<ThriftConnector>checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            InterestsViewModel_MembersInjector.injectProfileManager(instance, Preconditions.<ProfileManager>checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            InterestsViewModel_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            InterestsViewModel_MembersInjector.injectRecentSwipeCountManager(instance, Preconditions.<RecentSwipeCountManager>checkNotNullFromComponent(solrolorComponent.exposeRecentSwipeCountManager()));
            InterestsViewModel_MembersInjector.injectConfigManager(instance, Preconditions.<ConfigManager>checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            InterestsViewModel_MembersInjector.injectBus(instance, Preconditions.<BusProvider>checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            // The BoostManager is taken from this component's provider. The other members of the
            // view model come from solrolorComponent.
            InterestsViewModel_MembersInjector.injectBoostManager(instance, (BoostManager) providesBoostManagerProvider.get());
            return instance;
        }

        private InterestsAdapter injectInterestsAdapter(InterestsAdapter instance) {
            InterestsAdapter_MembersInjector.injectSubscriptionManager(instance, Preconditions.<SubscriptionManager>checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
            InterestsAdapter_MembersInjector.injectConfigManager(instance, Preconditions.<ConfigManager>checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            // ResponsiveHelper and HomeCardInfoVisibilityManager both come from this component's
            // providers. The subscription and config members come from solrolorComponent.
            InterestsAdapter_MembersInjector.injectResponsiveHelper(instance, (ResponsiveHelper) providesResponsiveHelperProvider.get());
            InterestsAdapter_MembersInjector.injectHomeCardInfoVisibilityManager(instance, (HomeCardInfoVisibilityManager) providesCardInfoVisibilityManagerProvider.get());
            return instance;
        }
    }
}
