/*
 * Static helpers that assign GoogleCurrencyCodeFinder's package-private injected fields, one
 * method per @Inject field, by writing the field directly with no null check.
 */
package com.solrolor.utils;

import com.solrolor.bus.BusProvider;
import com.solrolor.report.GAManager;

import dagger.MembersInjector;

public abstract class GoogleCurrencyCodeFinder_MembersInjector implements MembersInjector<GoogleCurrencyCodeFinder> {
  public static void injectGaManager(GoogleCurrencyCodeFinder instance, GAManager gaManager) {
    instance.gaManager = gaManager;
  }

  public static void injectBusProvider(GoogleCurrencyCodeFinder instance, BusProvider busProvider) {
    instance.busProvider = busProvider;
  }

}
