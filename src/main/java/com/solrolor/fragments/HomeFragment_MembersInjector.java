/*
 * Holds thirty-three setters, one per HomeFragment dependency. Each takes the fragment and one
 * object and writes that object into the field named in the method. No setter reads any field or
 * depends on another, so they can run in any order. Calling a setter a second time overwrites the
 * value it stored before. The same manager types also appear in the other fragment setters in this
 * package, where each fragment has its own field for them.
 */
package com.solrolor.fragments;

import com.solrolor.SchedulerProvider;
import com.solrolor.account.AccountManager;
import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.CountryGeocodingManager;
import com.solrolor.data.managers.DailyPickManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.limitlike.LimitLikeManager;
import com.solrolor.nps.NPSVisibilityHelper;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;

import dagger.MembersInjector;

/**
 * Static setters for HomeFragment fields. Each assigns its argument directly with no null check,
 * so every target field must stay non-private in com.solrolor.fragments. Renaming a field means
 * changing the matching assignment here. The class is abstract, so these methods are called
 * without an instance.
 */
public abstract class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Takes a GAManager; the method and field spell it gaManager, with only the first letter
   * lower-cased.
   */
  public static void injectGaManager(HomeFragment instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectProfileManager(HomeFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectMatchListManager(HomeFragment instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }

  /**
   * The method and field use the name locationManager, but the type is LocationTrackingManager, so
   * searching for the type name will not find this setter by its name.
   */
  public static void injectLocationManager(HomeFragment instance,
      LocationTrackingManager locationManager) {
    instance.locationManager = locationManager;
  }

  /**
   * Stores the geocoding manager separately from locationManager; each field needs its own call.
   */
  public static void injectCountryGeocodingManager(HomeFragment instance,
      CountryGeocodingManager countryGeocodingManager) {
    instance.countryGeocodingManager = countryGeocodingManager;
  }

  /**
   * MetricsReporter is set here and, through setters of the same name, on the other fragments in
   * this package.
   */
  public static void injectMetricsReporter(HomeFragment instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectConfigManager(HomeFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectSubscriptionManager(HomeFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectCommonOrmService(HomeFragment instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  /**
   * Stores the connector object itself; the fragment reaches the API only through whatever is
   * passed here.
   */
  public static void injectThriftConnector(HomeFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectGiftsManager(HomeFragment instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectTargetedCardsManager(HomeFragment instance,
      TargetedCardsManager targetedCardsManager) {
    instance.targetedCardsManager = targetedCardsManager;
  }

  public static void injectContactsManager(HomeFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNotificationGroupManager(HomeFragment instance,
      NotificationGroupManager notificationGroupManager) {
    instance.notificationGroupManager = notificationGroupManager;
  }

  /**
   * Stores a BusProvider, not a bus, so the fragment keeps the provider and not an event bus
   * instance.
   */
  public static void injectBusProvider(HomeFragment instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  /**
   * The method name keeps the DB capitals of the FirebaseDBConfigManager type and the field name,
   * firebaseDBConfigManager.
   */
  public static void injectFirebaseDBConfigManager(HomeFragment instance,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    instance.firebaseDBConfigManager = firebaseDBConfigManager;
  }

  public static void injectClaimManager(HomeFragment instance, ClaimManager claimManager) {
    instance.claimManager = claimManager;
  }

  public static void injectDailyPickManager(HomeFragment instance,
      DailyPickManager dailyPickManager) {
    instance.dailyPickManager = dailyPickManager;
  }

  /**
   * BoostLauncher and BoostManager, set just below, are separate fields, and each must be set
   * through its own call.
   */
  public static void injectBoostLauncher(HomeFragment instance, BoostLauncher boostLauncher) {
    instance.boostLauncher = boostLauncher;
  }

  public static void injectBoostManager(HomeFragment instance, BoostManager boostManager) {
    instance.boostManager = boostManager;
  }

  /**
   * A setter with the same name sets an InstagramAuthenticatorResultHandler on
   * MyProfileFragmentV3.
   */
  public static void injectInstagramAuthenticatorResultHandler(HomeFragment instance,
      InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler) {
    instance.instagramAuthenticatorResultHandler = instagramAuthenticatorResultHandler;
  }

  public static void injectHomeCardInfoVisibilityManager(HomeFragment instance,
      HomeCardInfoVisibilityManager homeCardInfoVisibilityManager) {
    instance.homeCardInfoVisibilityManager = homeCardInfoVisibilityManager;
  }

  /**
   * The method is spelled with Nps, while the type is NPSVisibilityHelper and the field is
   * npsVisibilityHelper; callers must use exactly this spelling.
   */
  public static void injectNpsVisibilityHelper(HomeFragment instance,
      NPSVisibilityHelper npsVisibilityHelper) {
    instance.npsVisibilityHelper = npsVisibilityHelper;
  }

  public static void injectTutorialHelper(HomeFragment instance, TutorialHelper tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }

  public static void injectTodaysSpecialManager(HomeFragment instance,
      TodaysSpecialManager todaysSpecialManager) {
    instance.todaysSpecialManager = todaysSpecialManager;
  }

  /**
   * Takes the repository type itself; the field name repeats the full ThriftUserLabelsRepository
   * name.
   */
  public static void injectThriftUserLabelsRepository(HomeFragment instance,
      ThriftUserLabelsRepository thriftUserLabelsRepository) {
    instance.thriftUserLabelsRepository = thriftUserLabelsRepository;
  }

  public static void injectProfileInfoLabelManager(HomeFragment instance,
      ProfileInfoLabelManager profileInfoLabelManager) {
    instance.profileInfoLabelManager = profileInfoLabelManager;
  }

  /**
   * Stores the SchedulerProvider instance on the fragment; nothing here chooses a scheduler.
   */
  public static void injectSchedulerProvider(HomeFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectAccountManager(HomeFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectLimitLikeManager(HomeFragment instance,
      LimitLikeManager limitLikeManager) {
    instance.limitLikeManager = limitLikeManager;
  }

  public static void injectStoreManager(HomeFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  /**
   * The 2 in the method name comes from the field and type VoiceTaglineViewModel2. It is not a
   * second overload.
   */
  public static void injectVoiceTaglineViewModel2(HomeFragment instance,
      VoiceTaglineViewModel2 voiceTaglineViewModel2) {
    instance.voiceTaglineViewModel2 = voiceTaglineViewModel2;
  }

  /**
   * Last of the thirty-three setters. It writes the stack view binder into its own field, separate
   * from the view model set just above.
   */
  public static void injectVoiceTaglineProfilesStackViewBinder(HomeFragment instance,
      VoiceTaglineProfilesStackViewBinder voiceTaglineProfilesStackViewBinder) {
    instance.voiceTaglineProfilesStackViewBinder = voiceTaglineProfilesStackViewBinder;
  }
}
