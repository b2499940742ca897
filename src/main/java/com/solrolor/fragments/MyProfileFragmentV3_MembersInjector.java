/*
 * Fourteen setters, one per MyProfileFragmentV3 dependency, each writing its argument into the
 * field named in the method. No setter reads a field or depends on another, so they can run in any
 * order, and calling one again overwrites the earlier value. Several of these types are also set
 * on HomeFragment, where each fragment has its own field.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileCompletionManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.QuestionsAndGuessesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.ig.IGManager;
import com.solrolor.ig.IGSettings;
import com.solrolor.instagram.InstagramAuthenticatorResultHandler;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.tutorial.TutorialHelper;

import dagger.MembersInjector;

/**
 * Static setters for MyProfileFragmentV3 fields. Each assigns its argument directly with no null
 * check, so every target field must stay non-private in com.solrolor.fragments. The class is
 * abstract, so the methods are called without an instance.
 */
public abstract class MyProfileFragmentV3_MembersInjector implements MembersInjector<MyProfileFragmentV3> {
  public static void injectProfileManager(MyProfileFragmentV3 instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(MyProfileFragmentV3 instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  /**
   * Stores the connector object itself; HomeFragment gets its own connector through a setter of
   * the same name.
   */
  public static void injectThriftConnector(MyProfileFragmentV3 instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectMetricsReporter(MyProfileFragmentV3 instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  /**
   * GiftsManager is also set on HomeFragment and MyGiftsFragment through setters of the same name.
   */
  public static void injectGiftsManager(MyProfileFragmentV3 instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectConfigManager(MyProfileFragmentV3 instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectQuestionsAndGuessesManager(MyProfileFragmentV3 instance,
      QuestionsAndGuessesManager questionsAndGuessesManager) {
    instance.questionsAndGuessesManager = questionsAndGuessesManager;
  }

  public static void injectCommonOrmService(MyProfileFragmentV3 instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  /**
   * IGManager and IGSettings, set just below, are different types in separate fields; both setters
   * use the lower-case prefix ig.
   */
  public static void injectIgManager(MyProfileFragmentV3 instance, IGManager igManager) {
    instance.igManager = igManager;
  }

  public static void injectIgSettings(MyProfileFragmentV3 instance, IGSettings igSettings) {
    instance.igSettings = igSettings;
  }

  /**
   * A setter with the same name sets this handler type on HomeFragment.
   */
  public static void injectInstagramAuthenticatorResultHandler(MyProfileFragmentV3 instance,
      InstagramAuthenticatorResultHandler instagramAuthenticatorResultHandler) {
    instance.instagramAuthenticatorResultHandler = instagramAuthenticatorResultHandler;
  }

  /**
   * ResponsiveHelper is set only in this fragment's setters.
   */
  public static void injectResponsiveHelper(MyProfileFragmentV3 instance,
      ResponsiveHelper responsiveHelper) {
    instance.responsiveHelper = responsiveHelper;
  }

  public static void injectTutorialHelper(MyProfileFragmentV3 instance,
      TutorialHelper tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }

  /**
   * The method is named after the field completionManager, not after its type
   * ProfileCompletionManager, so searching for the type name will not find it by its name.
   */
  public static void injectCompletionManager(MyProfileFragmentV3 instance,
      ProfileCompletionManager completionManager) {
    instance.completionManager = completionManager;
  }
}
