/*
 * Assigns the given BoostViewModelFactory straight to a BoostActiveFragment's field; a later call
 * overwrites the earlier value, and a null argument is stored as null.
 */
package com.solrolor.boost.fragment;

import com.solrolor.boost.viewmodel.BoostViewModelFactory;

import dagger.MembersInjector;

public abstract class BoostActiveFragment_MembersInjector implements MembersInjector<BoostActiveFragment> {
  public static void injectViewModelFactory(BoostActiveFragment instance,
                                            BoostViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
