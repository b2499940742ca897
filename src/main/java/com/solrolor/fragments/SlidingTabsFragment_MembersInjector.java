/*
 * Dagger MembersInjector for SlidingTabsFragment, with thirteen static setters that each assign
 * one package-private field of the given instance directly. The class is abstract, holds no state
 * and declares no instance members, so only its static methods are used. Every setter writes a
 * different field, so they can run in any order. Calling a setter again replaces the earlier
 * value.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.boost.BoostLauncher;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.data.managers.BoostManager;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.MembersInjector;

public abstract class SlidingTabsFragment_MembersInjector implements MembersInjector<SlidingTabsFragment> {

  /**
   * None of these setters checks its argument, so a null is stored as is.
   */
  public static void injectConfigManager(SlidingTabsFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectThriftConnector(SlidingTabsFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(SlidingTabsFragment instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(SlidingTabsFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectFlirtsManager(SlidingTabsFragment instance, FlirtsManager flirtsManager) {
    instance.flirtsManager = flirtsManager;
  }

  public static void injectCommonOrmService(SlidingTabsFragment instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  public static void injectMetricsReporter(SlidingTabsFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectFirebaseDBConfigManager(SlidingTabsFragment instance,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    instance.firebaseDBConfigManager = firebaseDBConfigManager;
  }

  /**
   * boostManager and boostLauncher are set by separate methods; calling only one leaves the other
   * field unset.
   */
  public static void injectBoostManager(SlidingTabsFragment instance, BoostManager boostManager) {
    instance.boostManager = boostManager;
  }

  public static void injectBoostLauncher(SlidingTabsFragment instance, BoostLauncher boostLauncher) {
    instance.boostLauncher = boostLauncher;
  }

  /**
   * chatService and chatRevivedManager are also separate fields with their own setters.
   */
  public static void injectChatService(SlidingTabsFragment instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectContactsManager(SlidingTabsFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectChatRevivedManager(SlidingTabsFragment instance,
      ChatRevivedManager chatRevivedManager) {
    instance.chatRevivedManager = chatRevivedManager;
  }
}
