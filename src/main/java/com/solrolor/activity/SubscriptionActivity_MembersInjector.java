/*
 * Dagger members injector that assigns SubscriptionActivity's four @Inject fields, one per static
 * method, directly on the given instance. This works because those fields are package-private or
 * protected and the class shares their package. StoreActivity's own injector sets only its three
 * fields, so these four come from here.
 */
package com.solrolor.activity;

import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.room.CommonOrmService;

import dagger.MembersInjector;

public abstract class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  public static void injectSubscriptionManager(SubscriptionActivity instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectContactsManager(SubscriptionActivity instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNotificationGroupManager(SubscriptionActivity instance,
      NotificationGroupManager notificationGroupManager) {
    instance.notificationGroupManager = notificationGroupManager;
  }

  public static void injectCommonOrmService(SubscriptionActivity instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }
}
