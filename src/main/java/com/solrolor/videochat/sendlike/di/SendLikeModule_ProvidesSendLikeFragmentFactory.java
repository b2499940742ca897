/*
 * Wraps a SendLikeModule so that each get() returns the SendLikeFragment from the module's
 * providesSendLikeFragment, after checking it for null.
 */
package com.solrolor.videochat.sendlike.di;

import com.solrolor.videochat.sendlike.ui.SendLikeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendLikeModule_ProvidesSendLikeFragmentFactory implements Factory<SendLikeFragment> {
  private final SendLikeModule module;

  public SendLikeModule_ProvidesSendLikeFragmentFactory(SendLikeModule module) {
    this.module = module;
  }

  @Override
  public SendLikeFragment get() {
    return providesSendLikeFragment(module);
  }

  public static SendLikeModule_ProvidesSendLikeFragmentFactory create(SendLikeModule module) {
    return new SendLikeModule_ProvidesSendLikeFragmentFactory(module);
  }

  /**
   * Nothing is cached here. Whether repeated get() calls return the same fragment depends only on
   * what providesSendLikeFragment returns.
   */
  public static SendLikeFragment providesSendLikeFragment(SendLikeModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSendLikeFragment());
  }
}
