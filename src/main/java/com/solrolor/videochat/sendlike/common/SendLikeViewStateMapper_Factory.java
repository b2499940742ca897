/*
 * Builds a SendLikeViewStateMapper that depends on a SendLikeTextProvider, a type that
 * SendLikeTextProvider_Factory in this package also builds. get resolves the text provider once
 * and constructs a new mapper; newInstance does the same from a text provider the caller already
 * has.
 */
package com.solrolor.videochat.sendlike.common;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendLikeViewStateMapper_Factory implements Factory<SendLikeViewStateMapper> {
  private final Provider<SendLikeTextProvider> sendLikeTextProvider;

  public SendLikeViewStateMapper_Factory(Provider<SendLikeTextProvider> sendLikeTextProvider) {
    this.sendLikeTextProvider = sendLikeTextProvider;
  }

  @Override
  public SendLikeViewStateMapper get() {
    return newInstance(sendLikeTextProvider.get());
  }

  public static SendLikeViewStateMapper_Factory create(
      Provider<SendLikeTextProvider> sendLikeTextProvider) {
    return new SendLikeViewStateMapper_Factory(sendLikeTextProvider);
  }

  public static SendLikeViewStateMapper newInstance(SendLikeTextProvider sendLikeTextProvider) {
    return new SendLikeViewStateMapper(sendLikeTextProvider);
  }
}
