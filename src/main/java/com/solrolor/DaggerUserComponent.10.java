package com.solrolor;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.dialog.DialogAchievement;
import com.solrolor.dialog.DialogAchievement_MembersInjector;
import com.solrolor.dialog.DialogJustGotGift;
import com.solrolor.dialog.DialogJustGotGift_MembersInjector;
import com.solrolor.dialog.DialogJustGotSacrificed;
import com.solrolor.dialog.DialogJustGotSacrificed_MembersInjector;
import com.solrolor.dialog.DialogJustMatch;
import com.solrolor.dialog.DialogJustMatch_MembersInjector;
import com.solrolor.dialog.DialogProfileRating;
import com.solrolor.dialog.DialogProfileRating_MembersInjector;
import com.solrolor.fragments.AlaCarteFragment;
import com.solrolor.fragments.AlaCarteFragment_MembersInjector;
import com.solrolor.fragments.BaseFragment_MembersInjector;
import com.solrolor.fragments.FiltersFragment;
import com.solrolor.fragments.FiltersFragment_MembersInjector;
import com.solrolor.fragments.GoPremiumFragment;
import com.solrolor.fragments.GoPremiumFragment_MembersInjector;
import com.solrolor.fragments.MyProfileFragmentV3;
import com.solrolor.fragments.MyProfileFragmentV3_MembersInjector;
import com.solrolor.fragments.SubscriptionBaseFragment_MembersInjector;
import com.solrolor.fragments.SubscriptionFragmentV2;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginChat;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginChat_MembersInjector;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginMatched;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginMatched_MembersInjector;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeLeft;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeLeft_MembersInjector;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeRight;
import com.solrolor.login.fragmentinstruction.FragmentInstructionLoginSwipeRight_MembersInjector;
import com.solrolor.registeruser.voicetagline.ui.RegisterUserVoiceTaglineFragment;
import com.solrolor.registeruser.voicetagline.ui.RegisterUserVoiceTaglineFragment_MembersInjector;
import com.solrolor.store.StoreManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.ui.TestFragment;
import com.solrolor.videochat.ui.TestFragment_MembersInjector;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the user-level component built on top of SolrolorComponent.
 */
public final class DaggerUserComponent {

  /**
   * Fills the fields of fragments and dialogs from two sources: the parent component and the
   * provider fields held here. Every inject method changes the instance it is given and returns
   * that same instance.
   */
  private static final class UserComponentImpl implements UserComponent {
    /**
     * Parent component that supplies every dependency not held in a Provider field below. It is
     * asked again on each injection, so its values are not cached in this class.
     */
    private final SolrolorComponent solrolorComponent;

    /**
     * Provider fields are read once per injected instance. Whether two fragments share one manager
     * depends on how each provider was bound, not on this class.
     */
    private Provider<GiftsManager> provideGiftsManagerProvider;

    private Provider<QuestionsAndGuessesManager> provideQuestionsAndGuessesManagerProvider;

    private Provider<InstagramAuthenticatorResultHandler> providesInstagramAuthenticatorResultHandlerProvider;

    private Provider<ResponsiveHelper> providesResponsiveHelperProvider;

    private Provider<TutorialHelper> tutorialHelperProvider;

    private Provider<PreferencesManager> providePreferencesManagerProvider;

    private Provider<CountryGeocodingManager> provideCountryGeocodingManagerProvider;

    private Provider<StoreManager> provideStoreManagerProvider;

    private Provider<ContactsManager> provideContactsManagerProvider;

    private Provider<VoiceTaglineHelper> providesVoiceTaglineHelperProvider;

    private Provider<MatchListManager> provideMatchListManagerProvider;

    private Provider<VideoChatManager> providesVideoChatManagerProvider;

    /**
     * Profile screen, with the widest set of dependencies: the parent's profile, subscription,
     * config, ORM and Instagram services, plus the gifts, questions, Instagram result handler,
     * responsive and tutorial helpers from this component.
     */
    private MyProfileFragmentV3 injectMyProfileFragmentV3(MyProfileFragmentV3 instance) {
      // Each checkNotNullFromComponent call throws a NullPointerException when the parent
      // component hands back null, so a missing binding fails here during injection, not later
      // inside the fragment. The base-class bus is set before any MyProfileFragmentV3 field, so
      // supertype members are always filled first.
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      MyProfileFragmentV3_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      MyProfileFragmentV3_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      MyProfileFragmentV3_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      MyProfileFragmentV3_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      // Values from the Provider fields are passed through without a null check, unlike those
      // taken from solrolorComponent.
      MyProfileFragmentV3_MembersInjector.injectGiftsManager(instance, provideGiftsManagerProvider.get());
      MyProfileFragmentV3_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      MyProfileFragmentV3_MembersInjector.injectQuestionsAndGuessesManager(instance, provideQuestionsAndGuessesManagerProvider.get());
      MyProfileFragmentV3_MembersInjector.injectCommonOrmService(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeCommonOrmService()));
      MyProfileFragmentV3_MembersInjector.injectIgManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGManger()));
      MyProfileFragmentV3_MembersInjector.injectIgSettings(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeIGSettings()));
      MyProfileFragmentV3_MembersInjector.injectInstagramAuthenticatorResultHandler(instance, providesInstagramAuthenticatorResultHandlerProvider.get());
      MyProfileFragmentV3_MembersInjector.injectResponsiveHelper(instance, providesResponsiveHelperProvider.get());
      MyProfileFragmentV3_MembersInjector.injectTutorialHelper(instance, tutorialHelperProvider.get());
      MyProfileFragmentV3_MembersInjector.injectCompletionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileCompletionManager()));
      return instance;
    }

    /**
     * Sets only the bus, profile manager, metrics reporter and Thrift connector. The call order
     * follows the supertype-first rule, not any need among the services.
     */
    private AlaCarteFragment injectAlaCarteFragment(AlaCarteFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      AlaCarteFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      AlaCarteFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      AlaCarteFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      return instance;
    }

    /**
     * The bus goes in first as a BaseFragment member. The preferences and country geocoding
     * managers come from this component's providers, and the rest come from the parent.
     */
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      FiltersFragment_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      FiltersFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      FiltersFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      FiltersFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      FiltersFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      FiltersFragment_MembersInjector.injectFirebaseDBConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseDBConfigManager()));
      FiltersFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      FiltersFragment_MembersInjector.injectCountryGeocodingManager(instance, provideCountryGeocodingManagerProvider.get());
      return instance;
    }

    /**
     * Sets the bus, then only parent-supplied services. No provider field of this component is
     * read here.
     */
    private GoPremiumFragment injectGoPremiumFragment(GoPremiumFragment instance) {
      BaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      GoPremiumFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      GoPremiumFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      GoPremiumFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      GoPremiumFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      return instance;
    }

    /**
     * Every field set here belongs to SubscriptionBaseFragment. SubscriptionFragmentV2 itself gets
     * nothing beyond its base class, so a field added only to V2 would stay unset.
     */
    private SubscriptionFragmentV2 injectSubscriptionFragmentV2(SubscriptionFragmentV2 instance) {
      // The bus is set through the subscription base injector, not BaseFragment_MembersInjector.
      SubscriptionBaseFragment_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      SubscriptionBaseFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      SubscriptionBaseFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      SubscriptionBaseFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      SubscriptionBaseFragment_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      SubscriptionBaseFragment_MembersInjector.injectSubscriptionManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSubscriptionManager()));
      SubscriptionBaseFragment_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      SubscriptionBaseFragment_MembersInjector.injectBillingRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBillingRepository()));
      SubscriptionBaseFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      return instance;
    }

    /**
     * The four login instruction fragments each receive only the config manager. No bus or profile
     * manager is set on them.
     */
    private FragmentInstructionLoginSwipeRight injectFragmentInstructionLoginSwipeRight(FragmentInstructionLoginSwipeRight instance) {
      FragmentInstructionLoginSwipeRight_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    private FragmentInstructionLoginSwipeLeft injectFragmentInstructionLoginSwipeLeft(FragmentInstructionLoginSwipeLeft instance) {
      FragmentInstructionLoginSwipeLeft_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    private FragmentInstructionLoginMatched injectFragmentInstructionLoginMatched(FragmentInstructionLoginMatched instance) {
      FragmentInstructionLoginMatched_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    private FragmentInstructionLoginChat injectFragmentInstructionLoginChat(FragmentInstructionLoginChat instance) {
      FragmentInstructionLoginChat_MembersInjector.injectConfigManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeConfigManager()));
      return instance;
    }

    /**
     * Voice tagline registration needs the recorder, storage, labels, experiment and scheduler
     * services from the parent. The match list, contacts and voice tagline helper come from this
     * component's providers.
     */
    private RegisterUserVoiceTaglineFragment injectRegisterUserVoiceTaglineFragment(RegisterUserVoiceTaglineFragment instance) {
      RegisterUserVoiceTaglineFragment_MembersInjector.injectVoiceTaglineAudioRecorder(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeVoiceTaglineAudioRecorder()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectFirebaseStorageManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeFirebaseStorageManager()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectThriftUserLabelsRepository(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftUserLabelsRepository()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectMatchListManager(instance, provideMatchListManagerProvider.get());
      RegisterUserVoiceTaglineFragment_MembersInjector.injectProfileInfoLabelManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileInfoLabelManager()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectContactsManager(instance, provideContactsManagerProvider.get());
      RegisterUserVoiceTaglineFragment_MembersInjector.injectVoiceTaglineHelper(instance, providesVoiceTaglineHelperProvider.get());
      RegisterUserVoiceTaglineFragment_MembersInjector.injectLocalExperimentManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeLocalExperimentManager()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      RegisterUserVoiceTaglineFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      return instance;
    }

    /**
     * Only the video chat manager and the scheduler provider are set. The manager comes from this
     * component, and the scheduler comes from the parent.
     */
    private TestFragment injectTestFragment(TestFragment instance) {
      TestFragment_MembersInjector.injectVideoChatManager(instance, providesVideoChatManagerProvider.get());
      TestFragment_MembersInjector.injectSchedulerProvider(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeSchedulerProvider()));
      return instance;
    }

    /**
     * DialogAchievement and DialogProfileRating get the same six dependencies in the same order. A
     * change to one set usually has to be mirrored in the other.
     */
    private DialogAchievement injectDialogAchievement(DialogAchievement instance) {
      DialogAchievement_MembersInjector.injectAchievementManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAchievementManager()));
      DialogAchievement_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      DialogAchievement_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      DialogAchievement_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      // The bus goes in through the dialog's own injector, so dialogs do not follow the
      // BaseFragment bus step.
      DialogAchievement_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      DialogAchievement_MembersInjector.injectContactsManager(instance, provideContactsManagerProvider.get());
      return instance;
    }

    /**
     * Same dependency set as DialogAchievement: achievement, metrics, profile, Thrift connector,
     * bus and contacts.
     */
    private DialogProfileRating injectDialogProfileRating(DialogProfileRating instance) {
      DialogProfileRating_MembersInjector.injectAchievementManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeAchievementManager()));
      DialogProfileRating_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      DialogProfileRating_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      DialogProfileRating_MembersInjector.injectThriftConnector(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeThriftConnector()));
      DialogProfileRating_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      DialogProfileRating_MembersInjector.injectContactsManager(instance, provideContactsManagerProvider.get());
      return instance;
    }

    /**
     * Only the bus and the metrics reporter are set. Any other field of this dialog stays at its
     * default.
     */
    private DialogJustGotGift injectDialogJustGotGift(DialogJustGotGift instance) {
      DialogJustGotGift_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      DialogJustGotGift_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }

    /**
     * This dialog gets no bus. The store manager comes from this component's provider, and the
     * profile and metrics come from the parent.
     */
    private DialogJustGotSacrificed injectDialogJustGotSacrificed(DialogJustGotSacrificed instance) {
      DialogJustGotSacrificed_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      DialogJustGotSacrificed_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      DialogJustGotSacrificed_MembersInjector.injectStoreManager(instance, provideStoreManagerProvider.get());
      return instance;
    }

    /**
     * Sets the bus, the profile manager and the metrics reporter, all taken from the parent
     * component.
     */
    private DialogJustMatch injectDialogJustMatch(DialogJustMatch instance) {
      DialogJustMatch_MembersInjector.injectBus(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeBusProvider()));
      DialogJustMatch_MembersInjector.injectProfileManager(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeProfileManager()));
      DialogJustMatch_MembersInjector.injectMetricsReporter(instance, Preconditions.checkNotNullFromComponent(solrolorComponent.exposeMetricesReporter()));
      return instance;
    }
  }
}
