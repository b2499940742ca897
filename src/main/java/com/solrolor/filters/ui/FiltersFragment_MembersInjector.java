/*
 * Static helpers write the view model and the dialogs creator straight into FiltersFragment's
 * fields, so those fields must be reachable from this package.
 */
package com.solrolor.filters.ui;

import com.solrolor.filters.viewmodel.FiltersViewModel;

import dagger.MembersInjector;

/**
 * Abstract and holding only static methods, so callers use the setters without an instance.
 */
public abstract class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  public static void injectFiltersViewModel(FiltersFragment instance,
      FiltersViewModel filtersViewModel) {
    instance.filtersViewModel = filtersViewModel;
  }

  public static void injectFiltersDialogsCreator(FiltersFragment instance,
      FiltersDialogsCreator filtersDialogsCreator) {
    instance.filtersDialogsCreator = filtersDialogsCreator;
  }
}
