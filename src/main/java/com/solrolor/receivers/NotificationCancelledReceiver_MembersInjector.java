/*
 * Writes the NotificationGroupManager straight into the receiver's field, so that field must stay
 * non-private and in this package for the assignment to compile.
 */
package com.solrolor.receivers;

import com.solrolor.data.managers.NotificationGroupManager;

import dagger.MembersInjector;

public abstract class NotificationCancelledReceiver_MembersInjector implements MembersInjector<NotificationCancelledReceiver> {
  public static void injectNotificationGroupManager(NotificationCancelledReceiver instance,
      NotificationGroupManager notificationGroupManager) {
    instance.notificationGroupManager = notificationGroupManager;
  }
}
