/*
 * Writes the three dependencies of a BoostActivity straight into its fields, with one static
 * helper per field. Each helper is a plain assignment, so a second call overwrites the earlier
 * value and a null argument is stored as null.
 */
package com.solrolor.boost;

import com.solrolor.billing.BillingRepository;
import com.solrolor.boost.viewmodel.BoostViewModelFactory;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class BoostActivity_MembersInjector implements MembersInjector<BoostActivity> {
  public static void injectViewModelFactory(BoostActivity instance,
                                            BoostViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStoreManager(BoostActivity instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectBillingRepository(BoostActivity instance,
                                             BillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }
}
