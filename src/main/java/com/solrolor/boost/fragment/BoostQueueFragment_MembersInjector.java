/*
 * Sets a BoostQueueFragment's viewModelFactory field by direct assignment; a repeated call
 * replaces the value, and null is stored unchanged.
 */
package com.solrolor.boost.fragment;

import com.solrolor.boost.viewmodel.BoostViewModelFactory;

import dagger.MembersInjector;

public abstract class BoostQueueFragment_MembersInjector implements MembersInjector<BoostQueueFragment> {
  public static void injectViewModelFactory(BoostQueueFragment instance,
                                            BoostViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
