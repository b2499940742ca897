/*
 * Builds a SendLikeTextProvider from an Android Context supplied by a Provider, and resolves the
 * Context only inside get. Each get returns a new text provider; which Context it receives, and
 * how long that Context lives, is decided by the provider's binding.
 */
package com.solrolor.videochat.sendlike.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLikeTextProvider_Factory implements Factory<SendLikeTextProvider> {
  private final Provider<Context> contextProvider;

  public SendLikeTextProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SendLikeTextProvider get() {
    return newInstance(contextProvider.get());
  }

  public static SendLikeTextProvider_Factory create(Provider<Context> contextProvider) {
    return new SendLikeTextProvider_Factory(contextProvider);
  }

  public static SendLikeTextProvider newInstance(Context context) {
    return new SendLikeTextProvider(context);
  }
}
