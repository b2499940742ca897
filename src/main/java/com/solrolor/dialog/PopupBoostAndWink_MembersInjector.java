/*
 * Static setters that store the view-model factory, store manager, flirts manager and bus into the
 * matching fields of a PopupBoostAndWink instance, one method per field. Each is a plain
 * assignment with no checks, and being abstract the class cannot be instantiated, so callers use
 * the methods statically.
 */
package com.solrolor.dialog;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.FlirtsManager;
import com.solrolor.dialog.viewmodel.PopupBoostAndWinkViewModelFactory;
import com.solrolor.store.StoreManager;

import dagger.MembersInjector;

public abstract class PopupBoostAndWink_MembersInjector implements MembersInjector<PopupBoostAndWink> {
  public static void injectViewModelFactory(PopupBoostAndWink instance,
      PopupBoostAndWinkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectStoreManager(PopupBoostAndWink instance, StoreManager storeManager) {
    instance.storeManager = storeManager;
  }

  public static void injectFlirtsManager(PopupBoostAndWink instance, FlirtsManager flirtsManager) {
    instance.flirtsManager = flirtsManager;
  }

  public static void injectBus(PopupBoostAndWink instance, BusProvider bus) {
    instance.bus = bus;
  }
}
