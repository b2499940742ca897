/*
 * Supplies GetLikesMeUseCase objects for Dagger. Its one dependency is a LikesMeManager, whose
 * provider is stored at construction and read on each get call, so a new use case is produced
 * every time.
 */
package com.solrolor.connect.usecase;

import com.solrolor.data.managers.LikesMeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLikesMeUseCase_Factory implements Factory<GetLikesMeUseCase> {
  private final Provider<LikesMeManager> likesMeManagerProvider;

  public GetLikesMeUseCase_Factory(Provider<LikesMeManager> likesMeManagerProvider) {
    this.likesMeManagerProvider = likesMeManagerProvider;
  }

  @Override
  public GetLikesMeUseCase get() {
    return newInstance(likesMeManagerProvider.get());
  }

  public static GetLikesMeUseCase_Factory create(
      Provider<LikesMeManager> likesMeManagerProvider) {
    return new GetLikesMeUseCase_Factory(likesMeManagerProvider);
  }

  /**
   * Wraps the given manager directly, with no provider lookup.
   */
  public static GetLikesMeUseCase newInstance(LikesMeManager likesMeManager) {
    return new GetLikesMeUseCase(likesMeManager);
  }
}
