/*
 * Assembles GetNewLikesMeAndMatchesUseCase objects for Dagger from a ConfigManager, a
 * ContactHelper and two other use cases: the likes-for-subscription event and the matches use
 * case. It sits at the top of the dependency chain shown here, because both of those use cases are
 * built by factories here that in turn need their own use cases and managers. The providers are
 * kept at construction. In get, all four are read in constructor order before newInstance calls
 * the constructor.
 */
package com.solrolor.connect.usecase;

import com.solrolor.connect.helper.ContactHelper;
import com.solrolor.data.managers.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNewLikesMeAndMatchesUseCase_Factory implements Factory<GetNewLikesMeAndMatchesUseCase> {
  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  /**
   * Obtaining this value may also build GetLikesMeForSubscriptionUseEvent together with the
   * GetLikesMeUseCase and LikesMapper it needs.
   */
  private final Provider<GetLikesMeForSubscriptionUseEvent> getLikesMeForSubscriptionUseEventProvider;

  private final Provider<GetMatchesUseCase> getMatchesUseCaseProvider;

  public GetNewLikesMeAndMatchesUseCase_Factory(Provider<ConfigManager> configManagerProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<GetLikesMeForSubscriptionUseEvent> getLikesMeForSubscriptionUseEventProvider,
      Provider<GetMatchesUseCase> getMatchesUseCaseProvider) {
    this.configManagerProvider = configManagerProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.getLikesMeForSubscriptionUseEventProvider = getLikesMeForSubscriptionUseEventProvider;
    this.getMatchesUseCaseProvider = getMatchesUseCaseProvider;
  }

  /**
   * Returns a new use case on each call, reading the four providers from left to right.
   */
  @Override
  public GetNewLikesMeAndMatchesUseCase get() {
    return newInstance(configManagerProvider.get(), contactHelperProvider.get(), getLikesMeForSubscriptionUseEventProvider.get(), getMatchesUseCaseProvider.get());
  }

  public static GetNewLikesMeAndMatchesUseCase_Factory create(
      Provider<ConfigManager> configManagerProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<GetLikesMeForSubscriptionUseEvent> getLikesMeForSubscriptionUseEventProvider,
      Provider<GetMatchesUseCase> getMatchesUseCaseProvider) {
    return new GetNewLikesMeAndMatchesUseCase_Factory(configManagerProvider, contactHelperProvider, getLikesMeForSubscriptionUseEventProvider, getMatchesUseCaseProvider);
  }

  /**
   * Constructs the use case directly without providers, so the caller must create all four
   * arguments.
   */
  public static GetNewLikesMeAndMatchesUseCase newInstance(ConfigManager configManager,
      ContactHelper contactHelper,
      GetLikesMeForSubscriptionUseEvent getLikesMeForSubscriptionUseEvent,
      GetMatchesUseCase getMatchesUseCase) {
    return new GetNewLikesMeAndMatchesUseCase(configManager, contactHelper, getLikesMeForSubscriptionUseEvent, getMatchesUseCase);
  }
}
