/*
 * Wraps LikesModule.providesLikesFactProvider as a factory; each get() resolves a Context, calls
 * the module method on the stored module, and returns its non-null result.
 */
package com.solrolor.likes.di;

import android.content.Context;

import com.solrolor.likes.LikeFactProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesModule_ProvidesLikesFactProviderFactory implements Factory<LikeFactProvider> {
  /**
   * Held as a plain object rather than behind a provider, so every get() calls into this same
   * module instance.
   */
  private final LikesModule module;

  private final Provider<Context> contextProvider;

  public LikesModule_ProvidesLikesFactProviderFactory(LikesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LikeFactProvider get() {
    return providesLikesFactProvider(module, contextProvider.get());
  }

  public static LikesModule_ProvidesLikesFactProviderFactory create(LikesModule module,
      Provider<Context> contextProvider) {
    return new LikesModule_ProvidesLikesFactProviderFactory(module, contextProvider);
  }

  /**
   * If the module method returns null, this throws a NullPointerException instead of handing back
   * a null LikeFactProvider.
   */
  public static LikeFactProvider providesLikesFactProvider(LikesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesLikesFactProvider(context));
  }
}
