/*
 * Fills six fields of an InterestsFragment: metrics reporting, config, profile, subscription,
 * contacts and boost launching. Each dependency has its own static setter that assigns the
 * argument to the matching field on the given instance. The setters never read each other's
 * fields, so their order does not matter. No argument is checked, so a null value is stored as is.
 * A later call for the same field replaces the earlier value.
 */
package com.solrolor.interest;

import com.solrolor.boost.BoostLauncher;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class InterestsFragment_MembersInjector implements MembersInjector<InterestsFragment> {
  public static void injectMetricsReporter(InterestsFragment instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }

  public static void injectConfigManager(InterestsFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectProfileManager(InterestsFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(InterestsFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectContactsManager(InterestsFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  /**
   * The parameter and the field share the name boostLauncher, so the write lands in
   * InterestsFragment.boostLauncher.
   */
  public static void injectBoostLauncher(InterestsFragment instance, BoostLauncher boostLauncher) {
    instance.boostLauncher = boostLauncher;
  }
}
