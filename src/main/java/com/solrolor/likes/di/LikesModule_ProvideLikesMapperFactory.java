/*
 * Turns LikesModule.provideLikesMapper into a Dagger factory: get() resolves the LikeFactProvider,
 * calls the module method with it, and rejects a null result.
 */
package com.solrolor.likes.di;

import com.solrolor.likes.LikeFactProvider;
import com.solrolor.likes.LikesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LikesModule_ProvideLikesMapperFactory implements Factory<LikesMapper> {
  private final LikesModule module;

  private final Provider<LikeFactProvider> likeFactProvider;

  public LikesModule_ProvideLikesMapperFactory(LikesModule module,
      Provider<LikeFactProvider> likeFactProvider) {
    this.module = module;
    this.likeFactProvider = likeFactProvider;
  }

  @Override
  public LikesMapper get() {
    return provideLikesMapper(module, likeFactProvider.get());
  }

  public static LikesModule_ProvideLikesMapperFactory create(LikesModule module,
      Provider<LikeFactProvider> likeFactProvider) {
    return new LikesModule_ProvideLikesMapperFactory(module, likeFactProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so callers never get a null mapper through this path.
   */
  public static LikesMapper provideLikesMapper(LikesModule instance,
      LikeFactProvider likeFactProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLikesMapper(likeFactProvider));
  }
}
