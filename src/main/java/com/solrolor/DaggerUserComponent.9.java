package com.solrolor;

import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.RatePhotoManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.data.managers.firebasestorage.FirebaseStorageManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.fragments.ChatFragment;
import com.solrolor.fragments.ChatFragment_MembersInjector;
import com.solrolor.fragments.EditMyProfileFragmentV2;
import com.solrolor.fragments.EditMyProfileFragmentV2_MembersInjector;
import com.solrolor.fragments.MeFragment;
import com.solrolor.fragments.MeFragment_MembersInjector;
import com.solrolor.fragments.MyGiftsFragment;
import com.solrolor.fragments.MyGiftsFragment_MembersInjector;
import com.solrolor.fragments.ProfileFragment;
import com.solrolor.fragments.ProfileFragment_MembersInjector;
import com.solrolor.fragments.RatePhotoFragment;
import com.solrolor.fragments.RatePhotoFragment_MembersInjector;
import com.solrolor.fragments.RewardsFragmentV2;
import com.solrolor.fragments.RewardsFragmentV2_MembersInjector;
import com.solrolor.fragments.SettingsFragment;
import com.solrolor.fragments.SettingsFragment_MembersInjector;
import com.solrolor.fragments.UserProfileRegisterEditFragment1;
import com.solrolor.fragments.UserProfileRegisterEditFragment1_MembersInjector;
import com.solrolor.fragments.UserProfileRegisterEditFragment2;
import com.solrolor.fragments.UserProfileRegisterEditFragment2_MembersInjector;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.remotesettings.RemoteSettingsManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.zendesk.ZendeskTicketCreator;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserComponent {

    /**
     * This implements UserComponent. Objects shared across the app come from solrolorComponent, and
     * the rest come from the Provider fields below. Each inject method fills the fields of one
     * fragment type and returns the same instance it was given, so a call can be used inline.
     */
    private static final class UserComponentImpl implements UserComponent {
        /**
         * This is the parent component that supplies objects shared across the app. Every value
         * taken from it is wrapped in Preconditions.checkNotNullFromComponent, which throws
         * NullPointerException when the parent returns null. A missing object therefore surfaces
         * while the fragment is being injected, rather than later when the field is first used.
         */
        private final SolrolorComponent solrolorComponent;
        /**
         * These Provider fields are raw, so each value gets its type back only from the cast at
         * its get() call. A provider bound to the wrong type fails with ClassCastException while a
         * fragment is being injected, not at compile time. Every field must be assigned before any
         * inject method runs, because a field that is still null throws NullPointerException on
         * get().
         */
        private Provider provideContactsManagerProvider;
        private Provider providePreferencesManagerProvider;
        private Provider provideQuestionsAndGuessesManagerProvider;
        private Provider provideDirectRequestManagerProvider;
        private Provider provideFlirtsManagerProvider;
        private Provider provideChatServiceProvider;
        private Provider provideSolrolorProfileProvider;
        private Provider provideGiftsManagerProvider;
        private Provider tutorialHelperProvider;
        private Provider providesChatRevivedManagerProvider;
        private Provider providesRemoteBackgroundManagerProvider;
        private Provider providesZendeskTicketCreatorProvider;
        private Provider provideStoreManagerProvider;
        private Provider providesBoostManagerProvider;
        private Provider providesBoostLauncherProvider;
        private Provider providesInstagramAuthenticatorResultHandlerProvider;
        private Provider providesVoiceTaglineHelperProvider;
        private Provider provideClaimManagerProvider;
        private Provider provideMatchListManagerProvider;

        /**
         * This fills all 21 injectable fields of the profile editor. Twelve of them come from the
         * parent, the first one being the base-class bus, and nine come from this component's
         * providers. A field added to the fragment needs its own line here, or it stays unset
         * after injection.
         */
        private EditMyProfileFragmentV2 injectEditMyProfileFragmentV2(EditMyProfileFragmentV2 editMyProfileFragmentV2) {
            // The base-class bus is set first, then the fragment's own fields, and every inject
            // method below keeps that order.
            BaseFragment_MembersInjector.injectBus(editMyProfileFragmentV2, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            EditMyProfileFragmentV2_MembersInjector.injectProfileManager(editMyProfileFragmentV2, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            // Values from this component's own providers are passed on without a null check,
            // unlike the ones fetched from solrolorComponent. A provider that yields null leaves the
            // field null.
            EditMyProfileFragmentV2_MembersInjector.injectPreferencesManager(editMyProfileFragmentV2, (PreferencesManager) this.providePreferencesManagerProvider.get());
            EditMyProfileFragmentV2_MembersInjector.injectLocationManager(editMyProfileFragmentV2, (LocationTrackingManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeLocationTrackingManager()));
            EditMyProfileFragmentV2_MembersInjector.injectSubscriptionManager(editMyProfileFragmentV2, (SubscriptionManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSubscriptionManager()));
            EditMyProfileFragmentV2_MembersInjector.injectConfigManager(editMyProfileFragmentV2, (ConfigManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            EditMyProfileFragmentV2_MembersInjector.injectQuestionsAndGuessesManager(editMyProfileFragmentV2, (QuestionsAndGuessesManager) this.provideQuestionsAndGuessesManagerProvider.get());
            EditMyProfileFragmentV2_MembersInjector.injectWorkAndEducationManager(editMyProfileFragmentV2, (WorkAndEducationManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeWorkAndEducationManager()));
            EditMyProfileFragmentV2_MembersInjector.injectThriftConnector(editMyProfileFragmentV2, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            EditMyProfileFragmentV2_MembersInjector.injectRemoteSettingsManager(editMyProfileFragmentV2, (RemoteSettingsManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeRemoteSettingsManager()));
            EditMyProfileFragmentV2_MembersInjector.injectVoiceTaglineAudioRecorder(editMyProfileFragmentV2, (VoiceTaglineAudioRecorder) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeVoiceTaglineAudioRecorder()));
            EditMyProfileFragmentV2_MembersInjector.injectFirebaseStorageManager(editMyProfileFragmentV2, (FirebaseStorageManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeFirebaseStorageManager()));
            EditMyProfileFragmentV2_MembersInjector.injectThriftUserLabelsRepository(editMyProfileFragmentV2, (ThriftUserLabelsRepository) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftUserLabelsRepository()));
            EditMyProfileFragmentV2_MembersInjector.injectMetricsReporter(editMyProfileFragmentV2, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            EditMyProfileFragmentV2_MembersInjector.injectSchedulerProvider(editMyProfileFragmentV2, (SchedulerProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSchedulerProvider()));
            EditMyProfileFragmentV2_MembersInjector.injectZendeskTicketCreator(editMyProfileFragmentV2, (ZendeskTicketCreator) this.providesZendeskTicketCreatorProvider.get());
            EditMyProfileFragmentV2_MembersInjector.injectProfileInfoLabelManager(editMyProfileFragmentV2, (ProfileInfoLabelManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileInfoLabelManager()));
            // Contacts come from the same provider that the gifts and chat fragments use.
            EditMyProfileFragmentV2_MembersInjector.injectContactsManager(editMyProfileFragmentV2, (ContactsManager) this.provideContactsManagerProvider.get());
            // This method is the only place in this component that takes a value from the
            // match-list provider.
            EditMyProfileFragmentV2_MembersInjector.injectMatchListManager(editMyProfileFragmentV2, (MatchListManager) this.provideMatchListManagerProvider.get());
            EditMyProfileFragmentV2_MembersInjector.injectVoiceTaglineHelper(editMyProfileFragmentV2, (VoiceTaglineHelper) this.providesVoiceTaglineHelperProvider.get());
            EditMyProfileFragmentV2_MembersInjector.injectStoreManager(editMyProfileFragmentV2, (StoreManager) this.provideStoreManagerProvider.get());
            return editMyProfileFragmentV2;
        }

        /**
         * This sets the bus plus two provider-backed managers. Gifts and contacts are taken from
         * this component, not the parent, so they follow whatever scoping those providers have.
         */
        private MyGiftsFragment injectMyGiftsFragment(MyGiftsFragment myGiftsFragment) {
            BaseFragment_MembersInjector.injectBus(myGiftsFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            MyGiftsFragment_MembersInjector.injectGiftsManager(myGiftsFragment, (GiftsManager) this.provideGiftsManagerProvider.get());
            MyGiftsFragment_MembersInjector.injectContactsManager(myGiftsFragment, (ContactsManager) this.provideContactsManagerProvider.get());
            return myGiftsFragment;
        }

        /**
         * The profile screen needs only parent-supplied objects, so each one here passes the
         * non-null check.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
            BaseFragment_MembersInjector.injectBus(profileFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            ProfileFragment_MembersInjector.injectMetricsReporter(profileFragment, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            ProfileFragment_MembersInjector.injectThriftConnector(profileFragment, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            ProfileFragment_MembersInjector.injectProfileManager(profileFragment, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            return profileFragment;
        }

        /**
         * Apart from the claim manager, every dependency here comes from the parent and is
         * null-checked.
         */
        private RatePhotoFragment injectRatePhotoFragment(RatePhotoFragment ratePhotoFragment) {
            BaseFragment_MembersInjector.injectBus(ratePhotoFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            // The bus is set a second time here, through this fragment's own injector, after the
            // base-class injector has already set one. Each line makes its own call to
            // exposeBusProvider(), so both fields hold the same object only if the parent
            // component returns one shared instance.
            RatePhotoFragment_MembersInjector.injectBus(ratePhotoFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            RatePhotoFragment_MembersInjector.injectThriftConnector(ratePhotoFragment, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            RatePhotoFragment_MembersInjector.injectProfileManager(ratePhotoFragment, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            RatePhotoFragment_MembersInjector.injectRatePhotoManager(ratePhotoFragment, (RatePhotoManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeRatePhotoManager()));
            // The claim manager is the only value in this method taken from this component's own
            // provider, and it is not null-checked.
            RatePhotoFragment_MembersInjector.injectClaimManager(ratePhotoFragment, (ClaimManager) this.provideClaimManagerProvider.get());
            RatePhotoFragment_MembersInjector.injectFirebaseDBConfigManager(ratePhotoFragment, (FirebaseDBConfigManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeFirebaseDBConfigManager()));
            RatePhotoFragment_MembersInjector.injectMetricsReporter(ratePhotoFragment, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            RatePhotoFragment_MembersInjector.injectGaManager(ratePhotoFragment, (GAManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeGAManager()));
            RatePhotoFragment_MembersInjector.injectAccountManager(ratePhotoFragment, (AccountManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeAccountManager()));
            return ratePhotoFragment;
        }

        /**
         * Rewards draws all its dependencies from the parent. An empty or null result from any
         * expose call fails here with NullPointerException.
         */
        private RewardsFragmentV2 injectRewardsFragmentV2(RewardsFragmentV2 rewardsFragmentV2) {
            BaseFragment_MembersInjector.injectBus(rewardsFragmentV2, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            RewardsFragmentV2_MembersInjector.injectMetricsReporter(rewardsFragmentV2, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            RewardsFragmentV2_MembersInjector.injectAchievementManager(rewardsFragmentV2, (AchievementManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeAchievementManager()));
            RewardsFragmentV2_MembersInjector.injectThriftConnector(rewardsFragmentV2, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            RewardsFragmentV2_MembersInjector.injectProfileManager(rewardsFragmentV2, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            return rewardsFragmentV2;
        }

        /**
         * The Instagram manager and settings come from the parent, but the result handler comes
         * from a provider of this component. A change in where one of them is bound does not move
         * the others.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment settingsFragment) {
            BaseFragment_MembersInjector.injectBus(settingsFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            SettingsFragment_MembersInjector.injectPreferencesManager(settingsFragment, (PreferencesManager) this.providePreferencesManagerProvider.get());
            SettingsFragment_MembersInjector.injectMetricsReporter(settingsFragment, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            SettingsFragment_MembersInjector.injectProfileManager(settingsFragment, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            SettingsFragment_MembersInjector.injectConfigManager(settingsFragment, (ConfigManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            SettingsFragment_MembersInjector.injectFlirtsManager(settingsFragment, (FlirtsManager) this.provideFlirtsManagerProvider.get());
            SettingsFragment_MembersInjector.injectIgManager(settingsFragment, (IGManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeIGManger()));
            SettingsFragment_MembersInjector.injectIgSettings(settingsFragment, (IGSettings) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeIGSettings()));
            // The handler is taken from this component's provider with no null check, unlike the
            // two Instagram objects above.
            SettingsFragment_MembersInjector.injectInstagramAuthenticatorResultHandler(settingsFragment, (InstagramAuthenticatorResultHandler) this.providesInstagramAuthenticatorResultHandlerProvider.get());
            return settingsFragment;
        }

        /**
         * The first registration step takes only parent-supplied objects. Its bus is requested
         * twice, once for the base class and once for its own field.
         */
        private UserProfileRegisterEditFragment1 injectUserProfileRegisterEditFragment1(UserProfileRegisterEditFragment1 userProfileRegisterEditFragment1) {
            BaseFragment_MembersInjector.injectBus(userProfileRegisterEditFragment1, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            UserProfileRegisterEditFragment1_MembersInjector.injectThriftConnector(userProfileRegisterEditFragment1, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            UserProfileRegisterEditFragment1_MembersInjector.injectProfileManager(userProfileRegisterEditFragment1, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            // This is the same bus type as the one set at the top of this method, fetched by a
            // separate call to the parent. The two fields match only if the parent returns a
            // shared instance.
            UserProfileRegisterEditFragment1_MembersInjector.injectBusProvider(userProfileRegisterEditFragment1, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            UserProfileRegisterEditFragment1_MembersInjector.injectMetricsReporter(userProfileRegisterEditFragment1, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return userProfileRegisterEditFragment1;
        }

        /**
         * The second registration step mirrors the first one field for field, so a change to one
         * usually belongs in both.
         */
        private UserProfileRegisterEditFragment2 injectUserProfileRegisterEditFragment2(UserProfileRegisterEditFragment2 userProfileRegisterEditFragment2) {
            BaseFragment_MembersInjector.injectBus(userProfileRegisterEditFragment2, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            UserProfileRegisterEditFragment2_MembersInjector.injectThriftConnector(userProfileRegisterEditFragment2, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            UserProfileRegisterEditFragment2_MembersInjector.injectProfileManager(userProfileRegisterEditFragment2, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            // This is a second bus field besides the base-class one, filled by its own call to
            // exposeBusProvider(). Both refer to one object only when the parent hands out a
            // shared instance.
            UserProfileRegisterEditFragment2_MembersInjector.injectBusProvider(userProfileRegisterEditFragment2, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            UserProfileRegisterEditFragment2_MembersInjector.injectMetricsReporter(userProfileRegisterEditFragment2, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            return userProfileRegisterEditFragment2;
        }

        /**
         * The chat screen receives 21 fields, the most of any fragment here. It shares the
         * contacts, flirts, gifts, store and ticket-creator providers with other fragments, so
         * whether it gets the same instances as they do depends on how those providers are scoped.
         */
        private ChatFragment injectChatFragment(ChatFragment chatFragment) {
            BaseFragment_MembersInjector.injectBus(chatFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            // The profile comes from a provider with no null check, so a null result is stored
            // as-is in the fragment.
            ChatFragment_MembersInjector.injectSolrolorProfile(chatFragment, (SolrolorProfile) this.provideSolrolorProfileProvider.get());
            ChatFragment_MembersInjector.injectNotificationGroupManager(chatFragment, (NotificationGroupManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeNotificationGroupManager()));
            ChatFragment_MembersInjector.injectGaManager(chatFragment, (GAManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeGAManager()));
            ChatFragment_MembersInjector.injectContactsManager(chatFragment, (ContactsManager) this.provideContactsManagerProvider.get());
            ChatFragment_MembersInjector.injectDirectRequestManager(chatFragment, (DirectRequestManager) this.provideDirectRequestManagerProvider.get());
            ChatFragment_MembersInjector.injectFlirtsManager(chatFragment, (FlirtsManager) this.provideFlirtsManagerProvider.get());
            ChatFragment_MembersInjector.injectChatService(chatFragment, (ChatService) this.provideChatServiceProvider.get());
            ChatFragment_MembersInjector.injectMetricsReporter(chatFragment, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            ChatFragment_MembersInjector.injectCommonOrmService(chatFragment, (CommonOrmService) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeCommonOrmService()));
            ChatFragment_MembersInjector.injectThriftConnector(chatFragment, (ThriftConnector) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeThriftConnector()));
            ChatFragment_MembersInjector.injectConfigManager(chatFragment, (ConfigManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            ChatFragment_MembersInjector.injectSubscriptionManager(chatFragment, (SubscriptionManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSubscriptionManager()));
            ChatFragment_MembersInjector.injectProfileManager(chatFragment, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            // The store manager comes from the same provider used for the profile editor and the
            // Me screen.
            ChatFragment_MembersInjector.injectStoreManager(chatFragment, (StoreManager) this.provideStoreManagerProvider.get());
            ChatFragment_MembersInjector.injectFirebaseDBConfigManager(chatFragment, (FirebaseDBConfigManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeFirebaseDBConfigManager()));
            ChatFragment_MembersInjector.injectGiftsManager(chatFragment, (GiftsManager) this.provideGiftsManagerProvider.get());
            ChatFragment_MembersInjector.injectTutorialHelper(chatFragment, (TutorialHelper) this.tutorialHelperProvider.get());
            ChatFragment_MembersInjector.injectChatRevivedManager(chatFragment, (ChatRevivedManager) this.providesChatRevivedManagerProvider.get());
            ChatFragment_MembersInjector.injectRemoteBackgroundManager(chatFragment, (RemoteBackgroundManager) this.providesRemoteBackgroundManagerProvider.get());
            // The ticket creator is shared with the profile editor through one provider and is not
            // null-checked.
            ChatFragment_MembersInjector.injectZendeskTicketCreator(chatFragment, (ZendeskTicketCreator) this.providesZendeskTicketCreatorProvider.get());
            return chatFragment;
        }

        /**
         * The Me screen mixes parent objects with the two boost providers of this component. The
         * boost manager and the launcher are fetched separately, so they are not tied to each
         * other here.
         */
        private MeFragment injectMeFragment(MeFragment meFragment) {
            BaseFragment_MembersInjector.injectBus(meFragment, (BusProvider) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeBusProvider()));
            MeFragment_MembersInjector.injectStoreManager(meFragment, (StoreManager) this.provideStoreManagerProvider.get());
            MeFragment_MembersInjector.injectProfileManager(meFragment, (ProfileManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeProfileManager()));
            MeFragment_MembersInjector.injectSubscriptionManager(meFragment, (SubscriptionManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeSubscriptionManager()));
            MeFragment_MembersInjector.injectConfigManager(meFragment, (ConfigManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeConfigManager()));
            MeFragment_MembersInjector.injectMetricsReporter(meFragment, (MetricsReporter) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeMetricesReporter()));
            MeFragment_MembersInjector.injectAchievementManager(meFragment, (AchievementManager) Preconditions.checkNotNullFromComponent(this.solrolorComponent.exposeAchievementManager()));
            // The boost manager and the boost launcher come from separate providers of this
            // component, neither of them null-checked.
            MeFragment_MembersInjector.injectBoostManager(meFragment, (BoostManager) this.providesBoostManagerProvider.get());
            MeFragment_MembersInjector.injectBoostLauncher(meFragment, (BoostLauncher) this.providesBoostLauncherProvider.get());
            return meFragment;
        }
    }
}
