/*
 * Sets the @Inject fields of SubscriptionAddonForFlirtsView in Dagger's MembersInjector style:
 * each static method writes one package-private field on the given instance.
 */
package com.solrolor.views;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.GiftsManager;

import dagger.MembersInjector;

public abstract class SubscriptionAddonForFlirtsView_MembersInjector implements MembersInjector<SubscriptionAddonForFlirtsView> {
  public static void injectBus(SubscriptionAddonForFlirtsView instance, BusProvider bus) {
    instance.bus = bus;
  }

  public static void injectGiftsManager(SubscriptionAddonForFlirtsView instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }
}
