/*
 * Sets GuessFragment's six injectable fields, one per static method: each method takes the
 * fragment and one dependency and assigns it to the matching field. The fields must be visible
 * from this package for these writes to compile. A method that is never called leaves its field as
 * the fragment had it.
 */
package com.solrolor.guess.v4;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.GiftsManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class GuessFragment_MembersInjector implements MembersInjector<GuessFragment> {
  /**
   * No null check is made, so a null argument is stored as is.
   */
  public static void injectGuessViewModelFactory(GuessFragment instance,
      GuessViewModelFactory guessViewModelFactory) {
    instance.guessViewModelFactory = guessViewModelFactory;
  }

  public static void injectConfigManager(GuessFragment instance, ConfigManager configManager) {
    instance.configManager = configManager;
  }

  public static void injectProfileManager(GuessFragment instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }

  public static void injectGiftsManager(GuessFragment instance, GiftsManager giftsManager) {
    instance.giftsManager = giftsManager;
  }

  public static void injectSubscriptionManager(GuessFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectStoreManager(GuessFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }
}
