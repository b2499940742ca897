/*
 * Dagger injector that sets seven StoreFragment fields by direct assignment, one static setter
 * each, so those fields must stay non-private. The setters are independent and can run in any
 * order. They pass values through unchecked, so a null argument leaves a null field.
 */
package com.solrolor.store;

import com.solrolor.billing.BillingRepository;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.MembersInjector;

public abstract class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  public StoreFragment_MembersInjector() {
  }

  /**
   * The factory type is StoreViewModelFactory from this package, so no import is needed for it or
   * for StoreManager.
   */
  public static void injectViewModelFactory(StoreFragment instance,
      StoreViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectContactsManager(StoreFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectPreferencesManager(StoreFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Writing the field replaces any value set earlier, including one from a prior injection.
   */
  public static void injectStoreManager(StoreFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectSubscriptionManager(StoreFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  public static void injectBillingRepository(StoreFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectMatchListManager(StoreFragment instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }
}
