/*
 * Static helpers that give a PhoneVerificationActivity its ThriftConnector, ProfileManager and
 * MetricsReporter through its setters. Each call sets exactly one dependency, and nothing here
 * fixes an order among the three calls.
 */
package com.solrolor.verification;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PhoneVerificationActivity_MembersInjector implements MembersInjector<PhoneVerificationActivity> {
  public static void injectSetThriftConnector(PhoneVerificationActivity instance,
      ThriftConnector setThriftConnector) {
    instance.setThriftConnector(setThriftConnector);
  }

  public static void injectSetProfileManager(PhoneVerificationActivity instance,
      ProfileManager setProfileManager) {
    // The argument goes straight to the setter, so a null value reaches the activity unchanged.
    instance.setProfileManager(setProfileManager);
  }

  public static void injectSetMetricsReporter(PhoneVerificationActivity instance,
      MetricsReporter setMetricsReporter) {
    instance.setMetricsReporter(setMetricsReporter);
  }
}
