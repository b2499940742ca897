/*
 * Adapts SendLikeModule.providesParams to the Factory interface. get() delegates to the static
 * providesParams, which calls the module and rejects a null SendLike.Params.
 */
package com.solrolor.videochat.sendlike.di;

import com.solrolor.videochat.sendlike.SendLike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendLikeModule_ProvidesParamsFactory implements Factory<SendLike.Params> {
  private final SendLikeModule module;

  public SendLikeModule_ProvidesParamsFactory(SendLikeModule module) {
    this.module = module;
  }

  @Override
  public SendLike.Params get() {
    return providesParams(module);
  }

  public static SendLikeModule_ProvidesParamsFactory create(SendLikeModule module) {
    return new SendLikeModule_ProvidesParamsFactory(module);
  }

  public static SendLike.Params providesParams(SendLikeModule instance) {
    // A null from the module becomes an immediate NullPointerException here instead of a later
    // failure in whatever consumes the params.
    return Preconditions.checkNotNullFromProvides(instance.providesParams());
  }
}
