/*
 * Static helpers that inject the view model and the adapter into a PickSchoolActivity by direct
 * field assignment.
 */
package com.solrolor.pickschool.ui;

import com.solrolor.pickschool.SchoolAdapter;
import com.solrolor.pickschool.viewmodel.PickSchoolViewModel;

import dagger.MembersInjector;

public abstract class PickSchoolActivity_MembersInjector implements MembersInjector<PickSchoolActivity> {
  /**
   * The field is assigned directly, so it must stay non-private and visible within this package.
   */
  public static void injectPickSchoolViewModel(PickSchoolActivity instance,
      PickSchoolViewModel pickSchoolViewModel) {
    instance.pickSchoolViewModel = pickSchoolViewModel;
  }

  public static void injectSchoolAdapter(PickSchoolActivity instance, SchoolAdapter schoolAdapter) {
    instance.schoolAdapter = schoolAdapter;
  }
}
