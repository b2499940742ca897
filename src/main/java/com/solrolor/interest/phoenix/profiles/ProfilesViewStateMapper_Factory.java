/*
 * Creates ProfilesViewStateMapper instances from an InterestTextProvider and a ProfilesRepository,
 * both resolved from providers at each get call.
 */
package com.solrolor.interest.phoenix.profiles;

import com.solrolor.interest.phoenix.common.InterestTextProvider;
import com.solrolor.interest.phoenix.repository.ProfilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilesViewStateMapper_Factory implements Factory<ProfilesViewStateMapper> {
  // This field is the Provider, not the InterestTextProvider itself; calling get on it yields the
  // instance the mapper receives.
  private final Provider<InterestTextProvider> interestTextProvider;

  private final Provider<ProfilesRepository> profileRepositoryProvider;

  public ProfilesViewStateMapper_Factory(Provider<InterestTextProvider> interestTextProvider,
      Provider<ProfilesRepository> profileRepositoryProvider) {
    this.interestTextProvider = interestTextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfilesViewStateMapper get() {
    // One new mapper per call, with the text source passed first and the repository second,
    // matching the constructor.
    return newInstance(interestTextProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfilesViewStateMapper_Factory create(
      Provider<InterestTextProvider> interestTextProvider,
      Provider<ProfilesRepository> profileRepositoryProvider) {
    return new ProfilesViewStateMapper_Factory(interestTextProvider, profileRepositoryProvider);
  }

  // Direct construction with no null checks for callers already holding both dependencies.
  public static ProfilesViewStateMapper newInstance(InterestTextProvider interestTextProvider,
      ProfilesRepository profileRepository) {
    return new ProfilesViewStateMapper(interestTextProvider, profileRepository);
  }
}
