/*
 * Static setters place a ProfileManager, ThriftConnector, BusProvider and SchedulerProvider into a
 * ReportVideoChatFragment by assigning its fields directly, so those fields cannot be private.
 * Each call sets one field, and no call order is imposed.
 */
package com.solrolor.videochat.report;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;

import dagger.MembersInjector;

public abstract class ReportVideoChatFragment_MembersInjector implements MembersInjector<ReportVideoChatFragment> {
  public static void injectProfileManager(ReportVideoChatFragment instance,
      ProfileManager profileManager) {
    // Overwrites any earlier value without checking for null.
    instance.profileManager = profileManager;
  }

  public static void injectThriftConnector(ReportVideoChatFragment instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectBusProvider(ReportVideoChatFragment instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectSchedulerProvider(ReportVideoChatFragment instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
