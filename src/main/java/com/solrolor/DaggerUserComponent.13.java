package com.solrolor;

import android.content.Context;

import com.solrolor.account.AccountManager;
import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.bus.BusProvider;
import com.solrolor.common.BuildConfigHelper;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileFillManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.ig.IGAuthenticator;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorFragment;
import com.solrolor.instagram.InstagramAuthenticatorFragment_MembersInjector;
import com.solrolor.instagram.InstagramAuthenticatorViewModel;
import com.solrolor.instagram.InstagramAuthenticatorViewModel_MembersInjector;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.scheduler.TaskWorker;
import com.solrolor.scheduler.TaskWorker_MembersInjector;
import com.solrolor.slotmachine.SlotMachineDialog;
import com.solrolor.slotmachine.SlotMachineDialog_MembersInjector;
import com.solrolor.slotmachine.SlotMachineHelper;
import com.solrolor.slotmachine.SlotMachineStatusProvider;
import com.solrolor.slotmachine.SlotMachineUrlCreator;
import com.solrolor.slotmachine.SlotMachineViewModel;
import com.solrolor.slotmachine.SlotMachineViewModel_MembersInjector;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.urlprocessor.UrlProcessor;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.view.newswipe.urlloader.SolrolorUrlLoader;
import com.solrolor.views.adapters.ProfilesStackViewAdapter;
import com.solrolor.views.adapters.ProfilesStackViewAdapter_MembersInjector;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The outer class only holds the private UserComponentImpl, so nothing outside DaggerUserComponent
 * can construct that implementation directly.
 */
public final class DaggerUserComponent {

    /**
     * Supplies per-user objects on top of the parent solrolorComponent. Values read straight from
     * solrolorComponent are fetched again on every injection call. Values behind the Provider fields
     * come from whatever Provider each field holds.
     */
    private static final class UserComponentImpl implements UserComponent {

        /**
         * Parent component that every expose* call goes to. Each result passes through
         * Preconditions.checkNotNullFromComponent, which throws NullPointerException when the
         * parent returns null. A missing parent binding therefore fails during injection, not
         * later inside the injected object.
         */
        private final SolrolorComponent solrolorComponent;

        /**
         * The Provider fields are raw types, and each get() result is cast where it is used. A
         * Provider that yields the wrong type surfaces as ClassCastException during injection, not
         * at compile time.
         */
        private Provider providesResponsiveHelperProvider;

        private Provider providesUrlProcessorProvider;

        private Provider tutorialHelperProvider;

        private Provider provideMatchListManagerProvider;

        private Provider provideTargetedCardsManagerProvider;

        private Provider provideGiftsManagerProvider;

        private Provider providesSlotMachineStatusProvider;

        private Provider providesSolrolorUrlLoaderProvider;

        private Provider providesSlotMachineHelperProvider;

        private Provider providesSlotMachineUrlCreatorProvider;

        private Provider provideClaimManagerProvider;

        /**
         * Fills members on a dialog that is already constructed and returns the same instance, so
         * a caller can inject and use it in one expression. Only the UrlProcessor member is set
         * here.
         */
        private SlotMachineDialog injectSlotMachineDialog(SlotMachineDialog instance) {
            SlotMachineDialog_MembersInjector.injectUrlProcessor(instance, (UrlProcessor) providesUrlProcessorProvider.get());
            return instance;
        }

        /**
         * Mixes parent-level objects (ProfileManager, ThriftConnector, MetricsReporter) with the
         * slot machine objects held by this component. Steps run in the order written. If any step
         * throws, the members set before it stay assigned on the instance.
         */
        private SlotMachineViewModel injectSlotMachineViewModel(SlotMachineViewModel instance) {
            // ProfileManager is asked of the parent on each injection and not kept here, so two
            // view models get the same object only if the parent returns the same one.
            SlotMachineViewModel_MembersInjector.injectProfileManager(instance, (ProfileManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            SlotMachineViewModel_MembersInjector.injectClaimManager(instance, (ClaimManager) provideClaimManagerProvider.get());
            SlotMachineViewModel_MembersInjector.injectThriftConnector(instance, (ThriftConnector) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            SlotMachineViewModel_MembersInjector.injectMetricsReporter(instance, (MetricsReporter) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            SlotMachineViewModel_MembersInjector.injectSlotMachineHelper(instance, (SlotMachineHelper) providesSlotMachineHelperProvider.get());
            SlotMachineViewModel_MembersInjector.injectSlotMachineUrlCreator(instance, (SlotMachineUrlCreator) providesSlotMachineUrlCreatorProvider.get());
            SlotMachineViewModel_MembersInjector.injectSlotMachineStatusProvider(instance, (SlotMachineStatusProvider) providesSlotMachineStatusProvider.get());
            return instance;
        }

        /**
         * Both members come from the parent component. A null IGSettings or IGAuthenticator throws
         * NullPointerException before the view model is returned.
         */
        private InstagramAuthenticatorViewModel injectInstagramAuthenticatorViewModel(InstagramAuthenticatorViewModel instance) {
            InstagramAuthenticatorViewModel_MembersInjector.injectIgSettings(instance, (IGSettings) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGSettings()));
            InstagramAuthenticatorViewModel_MembersInjector.injectIgAuthenticator(instance, (IGAuthenticator) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGAuthenticator()));
            return instance;
        }

        /**
         * The fragment's one member comes from providesSolrolorUrlLoaderProvider, not from the
         * parent component.
         */
        private InstagramAuthenticatorFragment injectInstagramAuthenticatorFragment(InstagramAuthenticatorFragment instance) {
            InstagramAuthenticatorFragment_MembersInjector.injectSolrolorUrlLoader(instance, (SolrolorUrlLoader) providesSolrolorUrlLoaderProvider.get());
            return instance;
        }

        /**
         * All four members come straight from the parent component, so this worker receives
         * nothing from this component's own Provider fields.
         */
        private TaskWorker injectTaskWorker(TaskWorker instance) {
            TaskWorker_MembersInjector.injectSetCommonOrmService(instance, (CommonOrmService) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
            TaskWorker_MembersInjector.injectSetProfileManager(instance, (ProfileManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            TaskWorker_MembersInjector.injectSetBusProvider(instance, (BusProvider) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            TaskWorker_MembersInjector.injectSetThriftConnector(instance, (ThriftConnector) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            return instance;
        }

        /**
         * Sets 18 members: 6 through this component's Provider fields and 12 straight from
         * solrolorComponent. Every parent value is null-checked on each call. Any single null stops
         * the injection with NullPointerException, and the members assigned before it stay set.
         */
        private ProfilesStackViewAdapter injectProfilesStackViewAdapter(ProfilesStackViewAdapter instance) {
            // MatchListManager, TargetedCardsManager, GiftsManager, ResponsiveHelper, UrlProcessor
            // and TutorialHelper come from this component's Provider fields. Every other member
            // here is read from the parent.
            ProfilesStackViewAdapter_MembersInjector.injectMatchListManager(instance, (MatchListManager) provideMatchListManagerProvider.get());
            ProfilesStackViewAdapter_MembersInjector.injectConfigManager(instance, (ConfigManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
            ProfilesStackViewAdapter_MembersInjector.injectProfileManager(instance, (ProfileManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
            ProfilesStackViewAdapter_MembersInjector.injectTargetedCardsManager(instance, (TargetedCardsManager) provideTargetedCardsManagerProvider.get());
            ProfilesStackViewAdapter_MembersInjector.injectBusProvider(instance, (BusProvider) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
            ProfilesStackViewAdapter_MembersInjector.injectThriftConnector(instance, (ThriftConnector) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
            ProfilesStackViewAdapter_MembersInjector.injectFirebaseDBConfigManager(instance, (FirebaseDBConfigManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager()));
            ProfilesStackViewAdapter_MembersInjector.injectGiftsManager(instance, (GiftsManager) provideGiftsManagerProvider.get());
            ProfilesStackViewAdapter_MembersInjector.injectWorkAndEducationManager(instance, (WorkAndEducationManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeWorkAndEducationManager()));
            ProfilesStackViewAdapter_MembersInjector.injectIgSettings(instance, (IGSettings) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGSettings()));
            ProfilesStackViewAdapter_MembersInjector.injectIgAuthenticator(instance, (IGAuthenticator) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGAuthenticator()));
            ProfilesStackViewAdapter_MembersInjector.injectIgManager(instance, (IGManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGManger()));
            ProfilesStackViewAdapter_MembersInjector.injectMetricsReporter(instance, (MetricsReporter) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
            ProfilesStackViewAdapter_MembersInjector.injectResponsiveHelper(instance, (ResponsiveHelper) providesResponsiveHelperProvider.get());
            // The same providesUrlProcessorProvider also feeds SlotMachineDialog. Whether both
            // receive one shared instance depends on that Provider.
            ProfilesStackViewAdapter_MembersInjector.injectUrlProcessor(instance, (UrlProcessor) providesUrlProcessorProvider.get());
            ProfilesStackViewAdapter_MembersInjector.injectTutorialHelper(instance, (TutorialHelper) tutorialHelperProvider.get());
            ProfilesStackViewAdapter_MembersInjector.injectProfileFillManager(instance, (ProfileFillManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileFillManager()));
            ProfilesStackViewAdapter_MembersInjector.injectProfileInfoLabelManager(instance, (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileInfoLabelManager()));
            return instance;
        }

        /**
         * Keeps only the parent reference and has no get() of its own.
         */
        private static final class ExposeProfileCompletionManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeProfileCompletionManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

        }

        /**
         * Each nested Provider is static and holds only the parent component, not a reference to
         * UserComponentImpl. get() asks the parent again on every call and stores no result, so
         * any caching is left to solrolorComponent.
         */
        private static final class ExposeSchedulerProviderProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeSchedulerProviderProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            /**
             * Throws NullPointerException if exposeSchedulerProvider() returns null. Every get()
             * below behaves the same way for its own expose* method.
             */
            @Override
            public SchedulerProvider get() {
                return (SchedulerProvider) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider());
            }
        }

        private static final class ExposeConfigManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeConfigManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public ConfigManager get() {
                return (ConfigManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager());
            }
        }

        private static final class ExposeProfileManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeProfileManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public ProfileManager get() {
                return (ProfileManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager());
            }
        }

        private static final class ExposeBusProviderProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeBusProviderProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public BusProvider get() {
                return (BusProvider) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider());
            }
        }

        private static final class ExposeThriftConnectorProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeThriftConnectorProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public ThriftConnector get() {
                return (ThriftConnector) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector());
            }
        }

        private static final class ExposeFirebaseDBConfigManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeFirebaseDBConfigManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public FirebaseDBConfigManager get() {
                return (FirebaseDBConfigManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager());
            }
        }

        private static final class ExposeWorkAndEducationManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeWorkAndEducationManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public WorkAndEducationManager get() {
                return (WorkAndEducationManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeWorkAndEducationManager());
            }
        }

        private static final class ExposeIGSettingsProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeIGSettingsProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public IGSettings get() {
                return (IGSettings) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGSettings());
            }
        }

        private static final class ExposeIGMangerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeIGMangerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public IGManager get() {
                return (IGManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGManger());
            }
        }

        private static final class ExposeMetricesReporterProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeMetricesReporterProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public MetricsReporter get() {
                return (MetricsReporter) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter());
            }
        }

        private static final class ExposeCommonOrmServiceProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeCommonOrmServiceProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public CommonOrmService get() {
                return (CommonOrmService) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService());
            }
        }

        private static final class ExposeAppflyerReporterProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeAppflyerReporterProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public AppflyerReporter get() {
                return (AppflyerReporter) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAppflyerReporter());
            }
        }

        private static final class ExposeBillingRepositoryProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeBillingRepositoryProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public BillingRepository get() {
                return (BillingRepository) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository());
            }
        }

        /**
         * Returns whatever Context the parent exposes. The exposed Context is stored nowhere in
         * this class.
         */
        private static final class ExposeContextProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeContextProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public Context get() {
                return (Context) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeContext());
            }
        }

        private static final class ExposeProfileInfoLabelManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeProfileInfoLabelManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public ProfileInfoLabelManager get() {
                return (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileInfoLabelManager());
            }
        }

        private static final class ExposeGAManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeGAManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public GAManager get() {
                return (GAManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeGAManager());
            }
        }

        private static final class ExposeLocationTrackingManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeLocationTrackingManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public LocationTrackingManager get() {
                return (LocationTrackingManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeLocationTrackingManager());
            }
        }

        private static final class ExposeAccountManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeAccountManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public AccountManager get() {
                return (AccountManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAccountManager());
            }
        }

        private static final class ExposeFirebaseVoiceTaglineRepositoryProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeFirebaseVoiceTaglineRepositoryProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public FirebaseVoiceTaglineRepository get() {
                return (FirebaseVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseVoiceTaglineRepository());
            }
        }

        private static final class ExposeThriftUserLabelsRepositoryProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeThriftUserLabelsRepositoryProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public ThriftUserLabelsRepository get() {
                return (ThriftUserLabelsRepository) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftUserLabelsRepository());
            }
        }

        private static final class ExposeTodaysSpecialManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeTodaysSpecialManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public TodaysSpecialManager get() {
                return (TodaysSpecialManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeTodaysSpecialManager());
            }
        }

        private static final class ExposeRestConnectorProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeRestConnectorProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public RestConnector get() {
                return (RestConnector) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeRestConnector());
            }
        }

        private static final class ExposeLocalVoiceTaglineRepositoryProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeLocalVoiceTaglineRepositoryProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public LocalVoiceTaglineRepository get() {
                return (LocalVoiceTaglineRepository) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeLocalVoiceTaglineRepository());
            }
        }

        private static final class ExposeSubscriptionManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeSubscriptionManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public SubscriptionManager get() {
                return (SubscriptionManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager());
            }
        }

        private static final class ExposeAchievementManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeAchievementManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public AchievementManager get() {
                return (AchievementManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAchievementManager());
            }
        }

        private static final class ExposeBuildConfigHelperProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeBuildConfigHelperProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public BuildConfigHelper get() {
                return (BuildConfigHelper) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBuildConfigHelper());
            }
        }

        /**
         * Application is read from the parent on each get(), like every other adapter here.
         */
        private static final class ExposeApplicationProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeApplicationProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public Application get() {
                return (Application) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeApplication());
            }
        }

        private static final class ExposeNotificationGroupManagerProvider implements Provider {
            private final SolrolorComponent solrolorComponent;

            ExposeNotificationGroupManagerProvider(SolrolorComponent solrolorComponent) {
                this.solrolorComponent = solrolorComponent;
            }

            @Override
            public NotificationGroupManager get() {
                return (NotificationGroupManager) Preconditions.checkNotNullFromComponent(solrolorComponent.exposeNotificationGroupManager());
            }
        }
    }
}
