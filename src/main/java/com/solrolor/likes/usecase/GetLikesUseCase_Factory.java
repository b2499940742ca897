/*
 * Builds GetLikesUseCase instances for Dagger: the factory holds providers for a LikesManager and
 * a LikesMapper and, on each get call, pulls one value from each and passes them to the
 * constructor through newInstance.
 */
package com.solrolor.likes.usecase;

import com.solrolor.data.managers.LikesManager;
import com.solrolor.likes.LikesMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLikesUseCase_Factory implements Factory<GetLikesUseCase> {
  private final Provider<LikesManager> likesManagerProvider;

  private final Provider<LikesMapper> likesMapperProvider;

  public GetLikesUseCase_Factory(Provider<LikesManager> likesManagerProvider,
      Provider<LikesMapper> likesMapperProvider) {
    this.likesManagerProvider = likesManagerProvider;
    this.likesMapperProvider = likesMapperProvider;
  }

  @Override
  public GetLikesUseCase get() {
    // Both providers are asked anew on every call, so whether use cases share their dependencies
    // depends on how those bindings are scoped.
    return newInstance(likesManagerProvider.get(), likesMapperProvider.get());
  }

  public static GetLikesUseCase_Factory create(Provider<LikesManager> likesManagerProvider,
      Provider<LikesMapper> likesMapperProvider) {
    return new GetLikesUseCase_Factory(likesManagerProvider, likesMapperProvider);
  }

  public static GetLikesUseCase newInstance(LikesManager likesManager, LikesMapper likesMapper) {
    return new GetLikesUseCase(likesManager, likesMapper);
  }
}
