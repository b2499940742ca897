/*
 * Builds ProfileClickInteractor instances from five dependencies: the profiles repository, the
 * navigator and the subscription, profile and config managers. The factory stores only providers,
 * and each get call resolves all five before constructing a fresh interactor, so sharing between
 * interactors rests on the providers' scoping.
 */
package com.solrolor.interest.phoenix.interactor;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.interest.phoenix.common.InterestNavigator;
import com.solrolor.interest.phoenix.repository.ProfilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileClickInteractor_Factory implements Factory<ProfileClickInteractor> {
  // Provider fields are not read in the constructor, so creating the factory constructs none of
  // the dependencies.
  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  private final Provider<InterestNavigator> interestNavigatorProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ProfileClickInteractor_Factory(Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<InterestNavigator> interestNavigatorProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.interestNavigatorProvider = interestNavigatorProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ProfileClickInteractor get() {
    // Providers are resolved left to right in constructor-parameter order; if one throws, no
    // interactor is built and the later providers are not asked.
    return newInstance(profilesRepositoryProvider.get(), interestNavigatorProvider.get(), subscriptionManagerProvider.get(), profileManagerProvider.get(), configManagerProvider.get());
  }

  // Static alternative to the constructor; it only stores the providers and resolves nothing.
  public static ProfileClickInteractor_Factory create(
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<InterestNavigator> interestNavigatorProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ProfileClickInteractor_Factory(profilesRepositoryProvider, interestNavigatorProvider, subscriptionManagerProvider, profileManagerProvider, configManagerProvider);
  }

  // Argument order matches the ProfileClickInteractor constructor; since all five types differ, a
  // reordering would fail to compile rather than swap dependencies.
  public static ProfileClickInteractor newInstance(ProfilesRepository profilesRepository,
      InterestNavigator interestNavigator, SubscriptionManager subscriptionManager,
      ProfileManager profileManager, ConfigManager configManager) {
    return new ProfileClickInteractor(profilesRepository, interestNavigator, subscriptionManager, profileManager, configManager);
  }
}
