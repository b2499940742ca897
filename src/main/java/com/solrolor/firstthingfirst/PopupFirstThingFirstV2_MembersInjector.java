/*
 * Sets the view model and reporter fields of a PopupFirstThingFirstV2 through Dagger's
 * MembersInjector contract. The constructor keeps one Provider per field, and injectMembers takes
 * a value from each and hands it to a matching static setter, view model first and then reporter.
 */
package com.solrolor.firstthingfirst;

import com.solrolor.firstthingfirst.viewmodel.FirstThingFirstViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupFirstThingFirstV2_MembersInjector implements MembersInjector<PopupFirstThingFirstV2> {
  private final Provider<FirstThingFirstViewModel> firstThingFirstViewModelProvider;

  private final Provider<FirstThingFirstReporter> firstThingFirstReporterProvider;

  public PopupFirstThingFirstV2_MembersInjector(
      Provider<FirstThingFirstViewModel> firstThingFirstViewModelProvider,
      Provider<FirstThingFirstReporter> firstThingFirstReporterProvider) {
    this.firstThingFirstViewModelProvider = firstThingFirstViewModelProvider;
    this.firstThingFirstReporterProvider = firstThingFirstReporterProvider;
  }

  @Override
  public void injectMembers(PopupFirstThingFirstV2 instance) {
    // get() runs again on every injectMembers call, so whether the same object comes back depends
    // on how each provider is bound.
    injectFirstThingFirstViewModel(instance, firstThingFirstViewModelProvider.get());
    injectFirstThingFirstReporter(instance, firstThingFirstReporterProvider.get());
  }

  /**
   * Static so a caller that already holds a value can skip the Provider; the direct assignment
   * needs the field visible within this package.
   */
  public static void injectFirstThingFirstViewModel(PopupFirstThingFirstV2 instance,
      FirstThingFirstViewModel firstThingFirstViewModel) {
    instance.firstThingFirstViewModel = firstThingFirstViewModel;
  }

  public static void injectFirstThingFirstReporter(PopupFirstThingFirstV2 instance,
      FirstThingFirstReporter firstThingFirstReporter) {
    instance.firstThingFirstReporter = firstThingFirstReporter;
  }
}
