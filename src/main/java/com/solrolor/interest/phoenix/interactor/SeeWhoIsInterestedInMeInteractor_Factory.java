/*
 * Creates SeeWhoIsInterestedInMeInteractor instances from an InterestNavigator and a
 * ProfilesRepository, both fetched from providers on each get call.
 */
package com.solrolor.interest.phoenix.interactor;

import com.solrolor.interest.phoenix.common.InterestNavigator;
import com.solrolor.interest.phoenix.repository.ProfilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SeeWhoIsInterestedInMeInteractor_Factory implements Factory<SeeWhoIsInterestedInMeInteractor> {
  // Field order here, navigator then repository, is the order the constructor and newInstance
  // expect.
  private final Provider<InterestNavigator> interestNavigatorProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public SeeWhoIsInterestedInMeInteractor_Factory(
      Provider<InterestNavigator> interestNavigatorProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.interestNavigatorProvider = interestNavigatorProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public SeeWhoIsInterestedInMeInteractor get() {
    // Each call yields a new interactor; whether two interactors share a navigator or repository
    // is decided by those providers.
    return newInstance(interestNavigatorProvider.get(), profilesRepositoryProvider.get());
  }

  public static SeeWhoIsInterestedInMeInteractor_Factory create(
      Provider<InterestNavigator> interestNavigatorProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new SeeWhoIsInterestedInMeInteractor_Factory(interestNavigatorProvider, profilesRepositoryProvider);
  }

  // Direct construction for callers holding both dependencies; arguments pass through without null
  // checks.
  public static SeeWhoIsInterestedInMeInteractor newInstance(InterestNavigator interestNavigator,
      ProfilesRepository profilesRepository) {
    return new SeeWhoIsInterestedInMeInteractor(interestNavigator, profilesRepository);
  }
}
