/*
 * Twenty static setters that each copy one dependency into the matching package-visible field of
 * ChatFragment. The dependencies include managers, services, a metrics reporter, a tutorial
 * helper, a ticket creator and a profile model object. Each method only assigns: it reads nothing
 * else, calls nothing on its argument and does not check for null, so a null argument leaves the
 * field null. The setters write disjoint fields, so they may run in any order, and repeating one
 * replaces the value stored earlier.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.chat.ChatRevivedManager;
import com.solrolor.chat.ChatService;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.DirectRequestManager;
import com.solrolor.data.managers.FirebaseDBConfigManager;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.data.managers.model.SolrolorProfile;
import com.solrolor.remotebackground.RemoteBackgroundManager;
import com.solrolor.report.GAManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;
import com.solrolor.store.StoreManager;
import com.solrolor.tutorial.TutorialHelper;
import com.solrolor.zendesk.ZendeskTicketCreator;

import dagger.MembersInjector;

/**
 * Abstract and stateless, so every method is static and acts on the fragment passed as its first
 * argument.
 */
public abstract class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
  /**
   * Stores a SolrolorProfile model object rather than a manager or service; the fragment keeps a
   * reference to the exact instance passed in.
   */
  public static void injectSolrolorProfile(ChatFragment instance, SolrolorProfile solrolorProfile) {
    instance.solrolorProfile = solrolorProfile;
  }

  public static void injectNotificationGroupManager(ChatFragment instance,
      NotificationGroupManager notificationGroupManager) {
    instance.notificationGroupManager = notificationGroupManager;
  }

  /**
   * The method name spells it Ga while the parameter type spells it GAManager; the field it writes
   * is gaManager.
   */
  public static void injectGaManager(ChatFragment instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectContactsManager(ChatFragment instance, ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectDirectRequestManager(ChatFragment instance,
      DirectRequestManager directRequestManager) {
    instance.directRequestManager = directRequestManager;
  }

  public static void injectFlirtsManager(ChatFragment instance, FlirtsManager flirtsManager) {
    instance.flirtsManager = flirtsManager;
  }

  public static void injectChatService(ChatFragment instance, ChatService chatService) {
    instance.chatService = chatService;
  }

  public static void injectMetricsReporter(ChatFragment instance, MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectCommonOrmService(ChatFragment instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  public static void injectThriftConnector(ChatFragment instance, ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectConfigManager(ChatFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectSubscriptionManager(ChatFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  /**
   * ChatFragment receives both a ProfileManager and the separate SolrolorProfile object, each
   * through its own setter.
   */
  public static void injectProfileManager(ChatFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectStoreManager(ChatFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectFirebaseDBConfigManager(ChatFragment instance,
      FirebaseDBConfigManager firebaseDBConfigManager) {
    instance.firebaseDBConfigManager = firebaseDBConfigManager;
  }

  public static void injectGiftsManager(ChatFragment instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectTutorialHelper(ChatFragment instance, TutorialHelper tutorialHelper) {
    instance.tutorialHelper = tutorialHelper;
  }

  public static void injectChatRevivedManager(ChatFragment instance,
      ChatRevivedManager chatRevivedManager) {
    instance.chatRevivedManager = chatRevivedManager;
  }

  public static void injectRemoteBackgroundManager(ChatFragment instance,
      RemoteBackgroundManager remoteBackgroundManager) {
    instance.remoteBackgroundManager = remoteBackgroundManager;
  }

  public static void injectZendeskTicketCreator(ChatFragment instance,
      ZendeskTicketCreator zendeskTicketCreator) {
    // The class defines no method that calls these setters together, so the caller must invoke
    // each one that ChatFragment needs before the fragment reads that field.
    instance.zendeskTicketCreator = zendeskTicketCreator;
  }
}
