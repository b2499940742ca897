/*
 * Produces a SendLikeViewBinder bound to a SendLikeViewModel taken from its Provider when get
 * runs. Every get creates a new binder; whether successive binders share one view model depends on
 * how the view model provider is scoped, not on this class.
 */
package com.solrolor.videochat.sendlike.common;

import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLikeViewBinder_Factory implements Factory<SendLikeViewBinder> {
  private final Provider<SendLikeViewModel> viewModelProvider;

  public SendLikeViewBinder_Factory(Provider<SendLikeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SendLikeViewBinder get() {
    return newInstance(viewModelProvider.get());
  }

  public static SendLikeViewBinder_Factory create(Provider<SendLikeViewModel> viewModelProvider) {
    return new SendLikeViewBinder_Factory(viewModelProvider);
  }

  public static SendLikeViewBinder newInstance(SendLikeViewModel viewModel) {
    return new SendLikeViewBinder(viewModel);
  }
}
