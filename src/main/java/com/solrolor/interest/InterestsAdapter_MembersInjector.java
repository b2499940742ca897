/*
 * Fills four fields of an InterestsAdapter: its subscription, config, responsive-helper and
 * home-card-visibility dependencies. Each static setter writes one field directly and checks
 * nothing, so a null argument leaves that field null. The setters share no state and may run in
 * any order. Calling one twice keeps only the last value passed.
 */
package com.solrolor.interest;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.helper.ResponsiveHelper;
import com.solrolor.homecardinfovisibility.HomeCardInfoVisibilityManager;

import dagger.MembersInjector;

public abstract class InterestsAdapter_MembersInjector implements MembersInjector<InterestsAdapter> {
  public static void injectSubscriptionManager(InterestsAdapter instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectConfigManager(InterestsAdapter instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectResponsiveHelper(InterestsAdapter instance,
      ResponsiveHelper responsiveHelper) {
    instance.responsiveHelper = responsiveHelper;
  }

  public static void injectHomeCardInfoVisibilityManager(InterestsAdapter instance,
      HomeCardInfoVisibilityManager homeCardInfoVisibilityManager) {
    instance.homeCardInfoVisibilityManager = homeCardInfoVisibilityManager;
  }
}
