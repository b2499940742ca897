/*
 * Sets TodaysSpecialsFragment's todaysSpecialsViewModel field by direct assignment, so that field
 * must stay visible from this package and must not be final.
 */
package com.solrolor.todaysspecials.ui;

import com.solrolor.todaysspecials.viewmodel.TodaysSpecialsViewModel;

import dagger.MembersInjector;

public abstract class TodaysSpecialsFragment_MembersInjector implements MembersInjector<TodaysSpecialsFragment> {
  public static void injectTodaysSpecialsViewModel(TodaysSpecialsFragment instance,
      TodaysSpecialsViewModel todaysSpecialsViewModel) {
    instance.todaysSpecialsViewModel = todaysSpecialsViewModel;
  }
}
