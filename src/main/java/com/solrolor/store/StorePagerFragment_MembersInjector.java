/*
 * Dagger injector for StorePagerFragment that sets eight fields by direct assignment: the same
 * seven dependencies as the StoreFragment injector plus a UrlProcessor. Each static setter just
 * stores its argument, so callers decide the order, and the fields cannot be private.
 */
package com.solrolor.store;

import com.solrolor.billing.BillingRepository;
import com.solrolor.data.managers.ContactsManager;
import com.solrolor.data.managers.MatchListManager;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.urlprocessor.UrlProcessor;

import dagger.MembersInjector;

public abstract class StorePagerFragment_MembersInjector implements MembersInjector<StorePagerFragment> {
  public StorePagerFragment_MembersInjector() {
  }

  /**
   * A repeated call overwrites the factory, and a null argument is stored without complaint.
   */
  public static void injectViewModelFactory(StorePagerFragment instance,
      StoreViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectContactsManager(StorePagerFragment instance,
      ContactsManager contactsManager) {
    instance.contactsManager = contactsManager;
  }

  public static void injectPreferencesManager(StorePagerFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectStoreManager(StorePagerFragment instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectSubscriptionManager(StorePagerFragment instance,
      SubscriptionManager subscriptionManager) {
    instance.subscriptionManager = subscriptionManager;
  }

  /**
   * The UrlProcessor is the one dependency here that StoreFragment's injector lacks; the same type
   * is also set on SlotMachineDialog.
   */
  public static void injectUrlProcessor(StorePagerFragment instance, UrlProcessor urlProcessor) {
    instance.urlProcessor = urlProcessor;
  }

  public static void injectBillingRepository(StorePagerFragment instance,
      BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectMatchListManager(StorePagerFragment instance,
      MatchListManager matchListManager) {
    instance.matchListManager = matchListManager;
  }
}
