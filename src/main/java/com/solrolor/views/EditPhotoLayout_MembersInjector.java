/*
 * Static setters that assign each injected dependency directly into EditPhotoLayout's
 * package-private fields. They can reach those fields only because both classes sit in the
 * com.solrolor.views package.
 */
package com.solrolor.views;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class EditPhotoLayout_MembersInjector implements MembersInjector<EditPhotoLayout> {
  public static void injectProfileManager(EditPhotoLayout instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectBusProvider(EditPhotoLayout instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

  public static void injectSubscriptionManager(EditPhotoLayout instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }
}
