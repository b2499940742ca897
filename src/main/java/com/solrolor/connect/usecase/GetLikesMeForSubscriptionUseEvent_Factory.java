/*
 * Produces GetLikesMeForSubscriptionUseEvent objects for Dagger from a subscription manager, a
 * LikesMapper and a GetLikesMeUseCase; the mapper and the likes use case are types that other
 * factories here also build. The providers are stored at construction and read only in get. There
 * the three resolved values pass through newInstance to the constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.mapper.LikesMapper;
import com.solrolor.data.managers.SubscriptionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLikesMeForSubscriptionUseEvent_Factory implements Factory<GetLikesMeForSubscriptionUseEvent> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<LikesMapper> likesMapperProvider;

  /**
   * This dependency is another use case rather than a manager, so obtaining it can itself
   * construct a GetLikesMeUseCase and the LikesMeManager it needs.
   */
  private final Provider<GetLikesMeUseCase> getLikesMeUseCaseProvider;

  public GetLikesMeForSubscriptionUseEvent_Factory(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<LikesMapper> likesMapperProvider,
      Provider<GetLikesMeUseCase> getLikesMeUseCaseProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.likesMapperProvider = likesMapperProvider;
    this.getLikesMeUseCaseProvider = getLikesMeUseCaseProvider;
  }

  /**
   * Returns a new event object on every call, with the three providers read in constructor order.
   */
  @Override
  public GetLikesMeForSubscriptionUseEvent get() {
    return newInstance(subscriptionManagerProvider.get(), likesMapperProvider.get(), getLikesMeUseCaseProvider.get());
  }

  public static GetLikesMeForSubscriptionUseEvent_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<LikesMapper> likesMapperProvider,
      Provider<GetLikesMeUseCase> getLikesMeUseCaseProvider) {
    return new GetLikesMeForSubscriptionUseEvent_Factory(subscriptionManagerProvider, likesMapperProvider, getLikesMeUseCaseProvider);
  }

  /**
   * Builds the event type directly, outside Dagger, from instances given in constructor order.
   */
  public static GetLikesMeForSubscriptionUseEvent newInstance(
      SubscriptionManager subscriptionManager, LikesMapper likesMapper,
      GetLikesMeUseCase getLikesMeUseCase) {
    return new GetLikesMeForSubscriptionUseEvent(subscriptionManager, likesMapper, getLikesMeUseCase);
  }
}
