/*
 * Static helpers that give a PhoneInputActivity its ThriftConnector and MetricsReporter through
 * the activity's own setters, one dependency per call.
 */
package com.solrolor.verification;

import com.solrolor.api.ThriftConnector;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class PhoneInputActivity_MembersInjector implements MembersInjector<PhoneInputActivity> {
  public static void injectSetThriftConnector(PhoneInputActivity instance,
      ThriftConnector setThriftConnector) {
    // The value is passed on as given, and nothing is checked for null at this point.
    instance.setThriftConnector(setThriftConnector);
  }

  public static void injectSetMetricsReporter(PhoneInputActivity instance,
      MetricsReporter setMetricsReporter) {
    instance.setMetricsReporter(setMetricsReporter);
  }
}
