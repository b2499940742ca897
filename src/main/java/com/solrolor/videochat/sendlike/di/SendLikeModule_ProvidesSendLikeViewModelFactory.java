/*
 * Builds a SendLikeViewModel on each get(). It takes a SendLikeViewModelFactory from its provider,
 * hands it to the module's providesSendLikeViewModel, and checks the result for null before
 * returning it.
 */
package com.solrolor.videochat.sendlike.di;

import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModel;
import com.solrolor.videochat.sendlike.viewmodel.SendLikeViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendLikeModule_ProvidesSendLikeViewModelFactory implements Factory<SendLikeViewModel> {
  private final SendLikeModule module;

  /**
   * The factory is fetched from this provider only when get() runs, not when this object is
   * constructed.
   */
  private final Provider<SendLikeViewModelFactory> sendLikeViewModelFactoryProvider;

  public SendLikeModule_ProvidesSendLikeViewModelFactory(SendLikeModule module,
      Provider<SendLikeViewModelFactory> sendLikeViewModelFactoryProvider) {
    this.module = module;
    this.sendLikeViewModelFactoryProvider = sendLikeViewModelFactoryProvider;
  }

  @Override
  public SendLikeViewModel get() {
    return providesSendLikeViewModel(module, sendLikeViewModelFactoryProvider.get());
  }

  public static SendLikeModule_ProvidesSendLikeViewModelFactory create(SendLikeModule module,
      Provider<SendLikeViewModelFactory> sendLikeViewModelFactoryProvider) {
    return new SendLikeModule_ProvidesSendLikeViewModelFactory(module, sendLikeViewModelFactoryProvider);
  }

  /**
   * Static path for callers that already hold a SendLikeViewModelFactory, so no provider lookup is
   * needed.
   */
  public static SendLikeViewModel providesSendLikeViewModel(SendLikeModule instance,
      SendLikeViewModelFactory sendLikeViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providesSendLikeViewModel(sendLikeViewModelFactory));
  }
}
