/*
 * Sets the viewModel field of a LocationDialogFragment directly, so member injection can supply
 * its view model.
 */
package com.solrolor.location.ui;

import com.solrolor.location.viewmodel.LocationViewModel;

import dagger.MembersInjector;

public abstract class LocationDialogFragment_MembersInjector implements MembersInjector<LocationDialogFragment> {
  public static void injectViewModel(LocationDialogFragment instance, LocationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
