/*
 * Builds GetLikeForSubscriptionUseEvent instances for Dagger. The three Providers are captured
 * once, either by the constructor or by create. Each get() then asks every provider for a value in
 * a fixed order: subscription manager, likes mapper, then likes use case. It passes those values
 * to newInstance, which calls the use-event constructor directly.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.mapper.LikesMapper;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLikeForSubscriptionUseEvent_Factory implements Factory<GetLikeForSubscriptionUseEvent> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<LikesMapper> likesMapperProvider;

  private final Provider<GetLikesUseCase> getLikesUseCaseProvider;

  public GetLikeForSubscriptionUseEvent_Factory(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<LikesMapper> likesMapperProvider, Provider<GetLikesUseCase> getLikesUseCaseProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.likesMapperProvider = likesMapperProvider;
    this.getLikesUseCaseProvider = getLikesUseCaseProvider;
  }

  @Override
  public GetLikeForSubscriptionUseEvent get() {
    // Nothing is cached here, so every call yields a new use-event object. Its dependencies are
    // shared only if their own providers are scoped.
    return newInstance(subscriptionManagerProvider.get(), likesMapperProvider.get(), getLikesUseCaseProvider.get());
  }

  public static GetLikeForSubscriptionUseEvent_Factory create(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<LikesMapper> likesMapperProvider, Provider<GetLikesUseCase> getLikesUseCaseProvider) {
    return new GetLikeForSubscriptionUseEvent_Factory(subscriptionManagerProvider, likesMapperProvider, getLikesUseCaseProvider);
  }

  /**
   * Builds the object without any providers, for callers that already hold the three dependencies.
   */
  public static GetLikeForSubscriptionUseEvent newInstance(SubscriptionManager subscriptionManager,
      LikesMapper likesMapper, GetLikesUseCase getLikesUseCase) {
    return new GetLikeForSubscriptionUseEvent(subscriptionManager, likesMapper, getLikesUseCase);
  }
}
