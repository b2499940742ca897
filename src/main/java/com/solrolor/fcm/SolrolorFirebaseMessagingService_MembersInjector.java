/*
 * Static setters that assign the service's three injected fields. Each one writes the given value
 * straight into the instance's package-visible field, with no null check.
 */
package com.solrolor.fcm;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;

/**
 * Declared abstract and never instantiated, because the static methods need no instance.
 */
public abstract class SolrolorFirebaseMessagingService_MembersInjector implements MembersInjector<SolrolorFirebaseMessagingService> {

    public static void injectProfileManager(SolrolorFirebaseMessagingService instance, ProfileManager profileManager) {
        instance.profileManager = profileManager;
    }

    public static void injectThriftConnector(SolrolorFirebaseMessagingService instance, ThriftConnector thriftConnector) {
        instance.thriftConnector = thriftConnector;
    }

    public static void injectNotificationSender(SolrolorFirebaseMessagingService instance, NotificationSender notificationSender) {
        instance.notificationSender = notificationSender;
    }
}
