/*
 * Dagger factory that builds an AllowAccessViewBinder around an AllowAccessViewModel taken from a
 * provider.
 */
package com.solrolor.videochat.allowaccess.common;

import com.solrolor.videochat.allowaccess.viewmodel.AllowAccessViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowAccessViewBinder_Factory implements Factory<AllowAccessViewBinder> {
  private final Provider<AllowAccessViewModel> viewModelProvider;

  public AllowAccessViewBinder_Factory(Provider<AllowAccessViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public AllowAccessViewBinder get() {
    // Each call builds a new binder and asks the provider again, so whether binders share a view
    // model depends on the provider's scope.
    return newInstance(viewModelProvider.get());
  }

  public static AllowAccessViewBinder_Factory create(
      Provider<AllowAccessViewModel> viewModelProvider) {
    return new AllowAccessViewBinder_Factory(viewModelProvider);
  }

  public static AllowAccessViewBinder newInstance(AllowAccessViewModel viewModel) {
    return new AllowAccessViewBinder(viewModel);
  }
}
