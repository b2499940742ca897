/*
 * Builds LikeTodaysSpecialUseCase from a LikeHelper provider. get reads the provider on each call
 * and hands the result to newInstance, which calls the constructor.
 */
package com.solrolor.todaysspecials.usecase;

import com.solrolor.helper.LikeHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeTodaysSpecialUseCase_Factory implements Factory<LikeTodaysSpecialUseCase> {
  private final Provider<LikeHelper> likeHelperProvider;

  public LikeTodaysSpecialUseCase_Factory(Provider<LikeHelper> likeHelperProvider) {
    this.likeHelperProvider = likeHelperProvider;
  }

  @Override
  public LikeTodaysSpecialUseCase get() {
    // Each call makes a new use case object; nothing is cached here.
    return newInstance(likeHelperProvider.get());
  }

  public static LikeTodaysSpecialUseCase_Factory create(Provider<LikeHelper> likeHelperProvider) {
    return new LikeTodaysSpecialUseCase_Factory(likeHelperProvider);
  }

  public static LikeTodaysSpecialUseCase newInstance(LikeHelper likeHelper) {
    return new LikeTodaysSpecialUseCase(likeHelper);
  }
}
