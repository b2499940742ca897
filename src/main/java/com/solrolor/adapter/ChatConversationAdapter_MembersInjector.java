/*
 * Assigns a ChatConversationAdapter's dependencies one field at a time. It has one static setter
 * for each of eight services: profiles, gifts, ORM storage, subscriptions, metrics, the Thrift and
 * REST connectors, and configuration. Each setter writes straight to the instance field, so those
 * fields must be visible within the package, and the setters can be called in any order.
 */
package com.solrolor.adapter;

import com.solrolor.api.RestConnector;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;
import com.solrolor.room.CommonOrmService;

import dagger.MembersInjector;

/**
 * Declared abstract and holding only static members, so it cannot be instantiated; callers use the
 * setters by class name.
 */
public abstract class ChatConversationAdapter_MembersInjector implements MembersInjector<ChatConversationAdapter> {
  public static void injectProfileManager(ChatConversationAdapter instance,
      ProfileManager profileManager) {
    // Overwrites any earlier value without checks; passing null leaves the field null.
    instance.profileManager = profileManager;
  }

  public static void injectGiftsManager(ChatConversationAdapter instance,
      GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectCommonOrmService(ChatConversationAdapter instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }

  public static void injectSubscriptionManager(ChatConversationAdapter instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectMetricsReporter(ChatConversationAdapter instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectThriftConnector(ChatConversationAdapter instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectConfigManager(ChatConversationAdapter instance,
      ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectRestConnector(ChatConversationAdapter instance,
      RestConnector restConnector) {
    instance.restConnector = restConnector;
  }
}
