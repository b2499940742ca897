/*
 * Assigns the ViewModel's injected collaborators under Dagger's MembersInjector contract. Each
 * static method writes one package-visible field of the given instance. All three must be set
 * before init, loadRankingList or refreshSubscriptionStatus run, since each dereferences one of
 * them.
 */
package com.solrolor.regionrating;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class RegionRatingListViewModel_MembersInjector implements MembersInjector<RegionRatingListViewModel> {
  public static void injectThriftConnector(RegionRatingListViewModel instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectProfileManager(RegionRatingListViewModel instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectSubscriptionManager(RegionRatingListViewModel instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
