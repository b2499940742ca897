/*
 * Static setters that store each dependency straight into the ProfileDetailFragment field of the
 * same name, one method per field. Each method only assigns: it returns nothing, checks nothing
 * for null and overwrites any earlier value, so calling one twice keeps the last argument. The
 * methods are independent of each other and can run in any order. The fragment's fields must stay
 * reachable from this package for these assignments to compile.
 */
package com.solrolor.fragments;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.WorkAndEducationManager;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;
import com.solrolor.todaysspecial.TodaysSpecialManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.VoiceTaglineAudioRecorder;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.binder.VoiceTaglineProfilesStackViewBinder;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;
import com.solrolor.voicetagline.viewmodel.VoiceTaglineViewModel2;

import dagger.MembersInjector;

/**
 * Declared abstract and holding only static methods, so callers use the setters directly and this
 * class itself is never instantiated.
 */
public abstract class ProfileDetailFragment_MembersInjector implements MembersInjector<ProfileDetailFragment> {
  public static void injectGiftsManager(ProfileDetailFragment instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectConfigManager(ProfileDetailFragment instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectProfileManager(ProfileDetailFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectWorkAndEducationManager(ProfileDetailFragment instance,
      WorkAndEducationManager workAndEducationManager) {
    instance.workAndEducationManager = workAndEducationManager;
  }

  public static void injectMetricsReporter(ProfileDetailFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectContactsManager(ProfileDetailFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectSubscriptionManager(ProfileDetailFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectThriftConnector(ProfileDetailFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectCommonOrmService(ProfileDetailFragment instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  public static void injectFlirtsManager(ProfileDetailFragment instance,
      FlirtsManager flirtsManager) {
    instance.flirtsManager = flirtsManager;
  }

  public static void injectGaManager(ProfileDetailFragment instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectStoreManager(ProfileDetailFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectDirectRequestManager(ProfileDetailFragment instance,
      DirectRequestManager directRequestManager) {
    instance.directRequestManager = directRequestManager;
  }

  public static void injectIgSettings(ProfileDetailFragment instance, IGSettings igSettings) {
    instance.igSettings = igSettings;
  }

  public static void injectIgManager(ProfileDetailFragment instance, IGManager igManager) {
    instance.igManager = igManager;
  }

  public static void injectInstagramAuthenticatorResultHandler(
      ProfileDetailFragment instance,
      InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler) {
    instance.instagramAuthenticatorResultHandler = instagramAuthenticatorResultHandler;
  }

  public static void injectHomeCardInfoVisibilityManager(ProfileDetailFragment instance,
      HomeCardInfoVisibilityManager homeCardInfoVisibilityManager) {
    instance.homeCardInfoVisibilityManager = homeCardInfoVisibilityManager;
  }

  public static void injectTutorialHelper(ProfileDetailFragment instance,
      TutorialHelper tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }

  public static void injectMatchListManager(ProfileDetailFragment instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }

  public static void injectProfileInfoLabelManager(ProfileDetailFragment instance,
      ProfileInfoLabelManager profileInfoLabelManager) {
    instance.profileInfoLabelManager = profileInfoLabelManager;
  }

  public static void injectTodaysSpecialManager(ProfileDetailFragment instance,
      TodaysSpecialManager todaysSpecialManager) {
    instance.todaysSpecialManager = todaysSpecialManager;
  }

  public static void injectVoiceTaglineHelper(ProfileDetailFragment instance,
      VoiceTaglineHelper voiceTaglineHelper) {
    instance.voiceTaglineHelper = voiceTaglineHelper;
  }

  public static void injectVoiceTaglineAudioRecorder(ProfileDetailFragment instance,
      VoiceTaglineAudioRecorder voiceTaglineAudioRecorder) {
    instance.voiceTaglineAudioRecorder = voiceTaglineAudioRecorder;
  }

  public static void injectLocalVoiceTaglineRepository(ProfileDetailFragment instance,
      LocalVoiceTaglineRepository localVoiceTaglineRepository) {
    instance.localVoiceTaglineRepository = localVoiceTaglineRepository;
  }

  public static void injectFirebaseVoiceTaglineRepository(ProfileDetailFragment instance,
      FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository) {
    instance.firebaseVoiceTaglineRepository = firebaseVoiceTaglineRepository;
  }

  public static void injectThriftUserLabelsRepository(ProfileDetailFragment instance,
      ThriftUserLabelsRepository thriftUserLabelsRepository) {
    instance.thriftUserLabelsRepository = thriftUserLabelsRepository;
  }

  public static void injectSchedulerProvider(ProfileDetailFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The view model arrives as an injected object and is stored like any other dependency; this
   * class does not create it.
   */
  public static void injectVoiceTaglineViewModel2(ProfileDetailFragment instance,
      VoiceTaglineViewModel2 voiceTaglineViewModel2) {
    instance.voiceTaglineViewModel2 = voiceTaglineViewModel2;
  }

  public static void injectVoiceTaglineProfilesStackViewBinder(
      ProfileDetailFragment instance,
      VoiceTaglineProfilesStackViewBinder voiceTaglineProfilesStackViewBinder) {
    instance.voiceTaglineProfilesStackViewBinder = voiceTaglineProfilesStackViewBinder;
  }
}
