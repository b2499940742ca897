/*
 * Writes a BusProvider straight into BaseFragment's package-visible bus field, storing null if it
 * is given null.
 */
package com.solrolor.fragments;

import com.solrolor.bus.BusProvider;

import dagger.MembersInjector;

public abstract class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public static void injectBus(BaseFragment instance, BusProvider bus) {
    instance.bus = bus;
  }
}
