/*
 * Builds FiltersStateReducer objects for Dagger by taking a SubscriptionManager, a
 * PreferencesManager and a SchedulerProvider from the three stored providers on every get() call
 * and passing them to the reducer's constructor. The static create method only wraps providers
 * into a factory, while newInstance skips providers and builds a reducer straight from objects
 * already in hand.
 */
package com.solrolor.filters.reducer;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.PreferencesManager;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersStateReducer_Factory implements Factory<FiltersStateReducer> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public FiltersStateReducer_Factory(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public FiltersStateReducer get() {
    // Every call asks each provider again, so whether the reducer's dependencies are shared or
    // fresh is decided by the providers passed to create; the argument order must match
    // newInstance.
    return newInstance(subscriptionManagerProvider.get(), preferencesManagerProvider.get(), schedulerProvider.get());
  }

  public static FiltersStateReducer_Factory create(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new FiltersStateReducer_Factory(subscriptionManagerProvider, preferencesManagerProvider, schedulerProvider);
  }

  public static FiltersStateReducer newInstance(SubscriptionManager subscriptionManager,
      PreferencesManager preferencesManager, SchedulerProvider schedulerProvider) {
    return new FiltersStateReducer(subscriptionManager, preferencesManager, schedulerProvider);
  }
}
