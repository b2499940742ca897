/*
 * Dagger injector for SubscriptionStoreActivity2023 with one static setter that writes a
 * SchedulerProvider directly into the activity's schedulerProvider field.
 */
package com.solrolor.store;

import com.solrolor.SchedulerProvider;

import dagger.MembersInjector;

public abstract class SubscriptionStoreActivity2023_MembersInjector implements MembersInjector<SubscriptionStoreActivity2023> {
  public SubscriptionStoreActivity2023_MembersInjector() {
  }

  public static void injectSchedulerProvider(SubscriptionStoreActivity2023 instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
