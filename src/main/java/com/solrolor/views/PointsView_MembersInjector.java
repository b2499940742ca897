/*
 * Static helpers that place each injected dependency into a PointsView by assigning its field
 * directly. This only works because those fields are not private and this class sits in the same
 * package.
 */
package com.solrolor.views;

import com.solrolor.api.ThriftConnector;
import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class PointsView_MembersInjector implements MembersInjector<PointsView>
{
  /**
   * Each method overwrites the field unconditionally. Null is stored as given.
   */
  public static void injectBus(PointsView instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectThriftConnector(PointsView instance, ThriftConnector thriftConnector)
  {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(PointsView instance, ProfileManager profileManager)
  {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(PointsView instance, SubscriptionManager subscriptionManager)
  {
    instance.subscriptionManager = subscriptionManager;
  }
}
