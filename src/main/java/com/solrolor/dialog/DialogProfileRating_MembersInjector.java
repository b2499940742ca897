/*
 * Static setters that assign six dependencies to the matching package-visible fields of a
 * DialogProfileRating: achievements, metrics, profile, Thrift connector, bus and contacts. Each
 * stores its argument unchecked, null included, and does nothing else.
 */
package com.solrolor.dialog;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.AchievementManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class DialogProfileRating_MembersInjector implements MembersInjector<DialogProfileRating> {
  public static void injectAchievementManager(DialogProfileRating instance,
      AchievementManager achievementManager) {
    instance.achievementManager = achievementManager;
  }

  public static void injectMetricsReporter(DialogProfileRating instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectProfileManager(DialogProfileRating instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectThriftConnector(DialogProfileRating instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectBus(DialogProfileRating instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectContactsManager(DialogProfileRating instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }
}
