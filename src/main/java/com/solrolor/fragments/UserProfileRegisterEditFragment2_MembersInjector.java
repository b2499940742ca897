/*
 * Gives the dependency framework four static setters that each write one collaborator straight
 * into a field of UserProfileRegisterEditFragment2: the Thrift connector, profile manager, bus
 * provider and metrics reporter. Each setter is independent, so they can run in any order, and the
 * target fields must not be private for these direct writes to compile.
 */
package com.solrolor.fragments;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.report.MetricsReporter;

import dagger.MembersInjector;

public abstract class UserProfileRegisterEditFragment2_MembersInjector implements MembersInjector<UserProfileRegisterEditFragment2> {
  public static void injectThriftConnector(UserProfileRegisterEditFragment2 instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(UserProfileRegisterEditFragment2 instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectBusProvider(UserProfileRegisterEditFragment2 instance,
      BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectMetricsReporter(UserProfileRegisterEditFragment2 instance,
      MetricsReporter metricsReporter) {
    instance.metricsReporter = metricsReporter;
  }
}
