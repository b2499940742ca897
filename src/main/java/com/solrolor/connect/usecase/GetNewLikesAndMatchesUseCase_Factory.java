/*
 * Dagger factory that assembles GetNewLikesAndMatchesUseCase from four dependencies: config
 * manager, contact helper, the subscription likes use-event and the matches use case. The
 * providers are captured once, by the constructor or by the static create method. Each get()
 * resolves all four in that fixed order and passes them positionally to newInstance, which calls
 * the constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.helper.ContactHelper;
import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewLikesAndMatchesUseCase_Factory implements Factory<GetNewLikesAndMatchesUseCase> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<GetLikeForSubscriptionUseEvent> getLikeForSubscriptionUseEventProvider;

  private final Provider<GetMatchesUseCase> getMatchesUseCaseProvider;

  public GetNewLikesAndMatchesUseCase_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<GetLikeForSubscriptionUseEvent> getLikeForSubscriptionUseEventProvider,
      Provider<GetMatchesUseCase> getMatchesUseCaseProvider) {
    this.configManagerProvider = configManagerProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.getLikeForSubscriptionUseEventProvider = getLikeForSubscriptionUseEventProvider;
    this.getMatchesUseCaseProvider = getMatchesUseCaseProvider;
  }

  @Override
  public GetNewLikesAndMatchesUseCase get() {
    // Arguments are evaluated left to right, so the config manager is obtained before the contact
    // helper, and so on. If any provider throws, the use case is never constructed.
    return newInstance(configManagerProvider.get(), contactHelperProvider.get(), getLikeForSubscriptionUseEventProvider.get(), getMatchesUseCaseProvider.get());
  }

  /**
   * Works the same as the constructor. Its parameter order mirrors newInstance and the use case
   * constructor, so reordering one requires reordering all three.
   */
  public static GetNewLikesAndMatchesUseCase_Factory create(Provider<ConfigManager> configManagerProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<GetLikeForSubscriptionUseEvent> getLikeForSubscriptionUseEventProvider,
      Provider<GetMatchesUseCase> getMatchesUseCaseProvider) {
    return new GetNewLikesAndMatchesUseCase_Factory(configManagerProvider, contactHelperProvider, getLikeForSubscriptionUseEventProvider, getMatchesUseCaseProvider);
  }

  /**
   * Skips providers entirely, for callers that already have the four dependencies built.
   */
  public static GetNewLikesAndMatchesUseCase newInstance(ConfigManager configManager, ContactHelper contactHelper,
      GetLikeForSubscriptionUseEvent getLikeForSubscriptionUseEvent, GetMatchesUseCase getMatchesUseCase) {
    return new GetNewLikesAndMatchesUseCase(configManager, contactHelper, getLikeForSubscriptionUseEvent, getMatchesUseCase);
  }
}
