/*
 * Fills MainActivity's injected dependencies, with one static method per field. Each method writes
 * its argument straight into the named field of the given instance. None of them reads another
 * field, so they can run in any order, and calling one again replaces the earlier value. A null
 * argument is stored as given, since there is no check. Because the writes are plain assignments
 * from another class, every target field on MainActivity must be visible inside
 * com.solrolor.activity.
 */
package com.solrolor.activity;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.billing.BillingRepository;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.calabash.CalabashBackdoor;
import com.solrolor.chat.ChatClient;
import com.solrolor.chat.ChatService;
import com.solrolor.chat.pubnub.PubnubClient;
import com.solrolor.clientinfo.ClientInfoManager;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DynamicAnimationsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.InvitesManager;
import com.solrolor.data.managers.LocationTrackingManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.RecentSwipeCountManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.TargetedCardsManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.deeplink.DeeplinkProcessor;
import com.solrolor.deeplink.DonnaDeeplink;
import com.solrolor.helper.AppUpdateHelper;
import com.solrolor.ig.IGSettings;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.report.AppflyerReporter;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreLoader;
import com.solrolor.store.StoreManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.MembersInjector;

/**
 * The class is abstract and holds only static methods, so no instance is needed to use it. The
 * MembersInjector type argument ties it to MainActivity, while the instance method of that
 * interface is left unimplemented here.
 */
public abstract class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void injectGaManager(MainActivity instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectChatService(MainActivity instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectChatClient(MainActivity instance, ChatClient chatClient) {
    instance.chatClient = chatClient;
  }

  public static void injectProfileManager(MainActivity instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectGiftsManager(MainActivity instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectSubscriptionManager(MainActivity instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectContactsManager(MainActivity instance, ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectThriftConnector(MainActivity instance, ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  /**
   * Unlike most of the methods here, this one injects a profile data object rather than a manager.
   * MainActivity then holds whatever SolrolorProfile instance the caller passes.
   */
  public static void injectSolrolorProfile(MainActivity instance, SolrolorProfile solrolorProfile) {
    instance.solrolorProfile = solrolorProfile;
  }

  public static void injectNotificationGroupManager(MainActivity instance,
      NotificationGroupManager notificationGroupManager) {
    instance.notificationGroupManager = notificationGroupManager;
  }

  public static void injectMetricsReporter(MainActivity instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectConfigManager(MainActivity instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectFlirtsManager(MainActivity instance, FlirtsManager flirtsManager) {
    instance.flirtsManager = flirtsManager;
  }

  public static void injectAchievementManager(MainActivity instance,
      AchievementManager achievementManager) {
    instance.achievementManager = achievementManager;
  }

  public static void injectCommonOrmService(MainActivity instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  public static void injectQuestionsAndGuessesManager(MainActivity instance,
      QuestionsAndGuessesManager questionsAndGuessesManager) {
    instance.questionsAndGuessesManager = questionsAndGuessesManager;
  }

  public static void injectTargetedCardsManager(MainActivity instance,
      TargetedCardsManager targetedCardsManager) {
    instance.targetedCardsManager = targetedCardsManager;
  }

  public static void injectDynamicAnimationsManager(MainActivity instance,
      DynamicAnimationsManager dynamicAnimationsManager) {
    instance.dynamicAnimationsManager = dynamicAnimationsManager;
  }

  public static void injectFirebaseDBConfigManager(MainActivity instance,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    instance.firebaseDBConfigManager = firebaseDBConfigManager;
  }

  /**
   * The method and field are named locationManager, but the type is the app's
   * LocationTrackingManager, not Android's LocationManager.
   */
  public static void injectLocationManager(MainActivity instance,
      LocationTrackingManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectClaimManager(MainActivity instance, ClaimManager claimManager) {
    instance.claimManager = claimManager;
  }

  public static void injectAppflyerReporter(MainActivity instance,
      AppflyerReporter appflyerReporter) {
    instance.appflyerReporter = appflyerReporter;
  }

  public static void injectInvitesManager(MainActivity instance, InvitesManager invitesManager) {
    instance.invitesManager = invitesManager;
  }

  public static void injectStoreManager(MainActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectRecentSwipeCountManager(MainActivity instance,
      RecentSwipeCountManager recentSwipeCountManager) {
    instance.recentSwipeCountManager = recentSwipeCountManager;
  }

  public static void injectCalabashBackdoor(MainActivity instance,
      CalabashBackdoor calabashBackdoor) {
    instance.calabashBackdoor = calabashBackdoor;
  }

  public static void injectIgSettings(MainActivity instance, IGSettings igSettings) {
    instance.igSettings = igSettings;
  }

  public static void injectAppUpdateHelper(MainActivity instance,
      AppUpdateHelper appUpdateHelper) {
    instance.appUpdateHelper = appUpdateHelper;
  }

  public static void injectBoostLauncher(MainActivity instance, BoostLauncher boostLauncher) {
    instance.boostLauncher = boostLauncher;
  }

  public static void injectTutorialHelper(MainActivity instance, TutorialHelper tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }

  public static void injectRemoteBackgroundManager(MainActivity instance,
      RemoteBackgroundManager remoteBackgroundManager) {
    instance.remoteBackgroundManager = remoteBackgroundManager;
  }

  public static void injectZendeskTicketCreator(MainActivity instance,
      ZendeskTicketCreator zendeskTicketCreator) {
    instance.zendeskTicketCreator = zendeskTicketCreator;
  }

  public static void injectPubnubClient(MainActivity instance, PubnubClient pubnubClient) {
    instance.pubnubClient = pubnubClient;
  }

  public static void injectMatchListManager(MainActivity instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }

  public static void injectProfileInfoLabelManager(MainActivity instance,
      ProfileInfoLabelManager profileInfoLabelManager) {
    instance.profileInfoLabelManager = profileInfoLabelManager;
  }

  /**
   * MainActivity receives its schedulers through this injected provider rather than choosing them
   * itself.
   */
  public static void injectSchedulerProvider(MainActivity instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectPreferencesManager(MainActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectBillingRepository(MainActivity instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  /**
   * Two deep-link types are injected separately, DonnaDeeplink and DeeplinkProcessor, and each
   * goes to its own field.
   */
  public static void injectDonnaDeeplink(MainActivity instance, DonnaDeeplink donnaDeeplink) {
    instance.donnaDeeplink = donnaDeeplink;
  }

  public static void injectDeeplinkProcessor(MainActivity instance,
      DeeplinkProcessor deeplinkProcessor) {
    instance.deeplinkProcessor = deeplinkProcessor;
  }

  public static void injectStoreLoader(MainActivity instance, StoreLoader storeLoader) {
    instance.storeLoader = storeLoader;
  }

  /**
   * The method is named after the field clientInfoUpdater, while the parameter is named and typed
   * ClientInfoManager. Searching for either name finds only half of this link.
   */
  public static void injectClientInfoUpdater(MainActivity instance,
      ClientInfoManager clientInfoManager) {
    instance.clientInfoUpdater = clientInfoManager;
  }
}
