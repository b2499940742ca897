/*
 * Static setters, one for each of the six @Inject fields of RewardingWebActivity, each assigning
 * its field directly.
 */
package com.solrolor.activity;

import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ClaimManager;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.NotificationGroupManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.room.CommonOrmService;

import dagger.MembersInjector;

public abstract class RewardingWebActivity_MembersInjector implements MembersInjector<RewardingWebActivity> {
  /**
   * Direct assignment relies on the target fields being package-private in this package; making
   * one private would break the matching setter. The setters do not depend on one another, so the
   * order of calls does not matter, but all six fields must be set before onCreate uses them.
   */
  public static void injectProfileManager(RewardingWebActivity instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectThriftConnector(RewardingWebActivity instance,
      ThriftConnector thriftConnector) {
    instance.thriftConnector = thriftConnector;
  }

  public static void injectClaimManager(RewardingWebActivity instance,
      ClaimManager claimManager) {
    instance.claimManager = claimManager;
  }

  public static void injectContactsManager(RewardingWebActivity instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectNotificationGroupManager(RewardingWebActivity instance,
      NotificationGroupManager notificationGroupManager) {
    instance.notificationGroupManager = notificationGroupManager;
  }

  public static void injectCommonOrmService(RewardingWebActivity instance,
      CommonOrmService commonOrmService) {
    instance.commonOrmService = commonOrmService;
  }
}
