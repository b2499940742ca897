/*
 * Dagger factory for GetLikesUseCase, which has a single dependency. get() resolves the
 * LikesManager provider and forwards the result to newInstance, which invokes the constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.data.managers.LikesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLikesUseCase_Factory implements Factory<GetLikesUseCase> {
  private final Provider<LikesManager> likesManagerProvider;

  public GetLikesUseCase_Factory(Provider<LikesManager> likesManagerProvider) {
    this.likesManagerProvider = likesManagerProvider;
  }

  @Override
  public GetLikesUseCase get() {
    // Each call builds a new GetLikesUseCase. Whether the LikesManager is shared is left to that
    // provider's scope.
    return newInstance(likesManagerProvider.get());
  }

  public static GetLikesUseCase_Factory create(Provider<LikesManager> likesManagerProvider) {
    return new GetLikesUseCase_Factory(likesManagerProvider);
  }

  /**
   * Proxies {@link GetLikesUseCase#GetLikesUseCase(LikesManager)}.
   */
  public static GetLikesUseCase newInstance(LikesManager likesManager) {
    return new GetLikesUseCase(likesManager);
  }
}
