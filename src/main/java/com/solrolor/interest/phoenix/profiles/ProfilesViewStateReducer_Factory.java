/*
 * Builds ProfilesViewStateReducer instances from the profiles repository, the subscription
 * manager, a ProfilesViewStateMapper and the profile and config managers. The mapper is itself an
 * injected dependency, so a ProfilesViewStateMapper_Factory, being a Dagger Factory and therefore
 * a Provider, can fill that slot and build a mapper each time a reducer is made. All five
 * providers are read only inside get, and each call constructs a new reducer.
 */
package com.solrolor.interest.phoenix.profiles;

import com.solrolor.data.managers.ConfigManager;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.data.managers.SubscriptionManager;
import com.solrolor.interest.phoenix.repository.ProfilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfilesViewStateReducer_Factory implements Factory<ProfilesViewStateReducer> {
  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  // When filled by ProfilesViewStateMapper_Factory, each read constructs a new mapper, which in
  // turn reads its text and repository providers.
  private final Provider<ProfilesViewStateMapper> profilesViewStateMapperProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public ProfilesViewStateReducer_Factory(Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ProfilesViewStateMapper> profilesViewStateMapperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.profilesViewStateMapperProvider = profilesViewStateMapperProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public ProfilesViewStateReducer get() {
    // Providers are asked in constructor-parameter order; a failure in any one stops construction
    // before the later ones are read.
    return newInstance(profilesRepositoryProvider.get(), subscriptionManagerProvider.get(), profilesViewStateMapperProvider.get(), profileManagerProvider.get(), configManagerProvider.get());
  }

  public static ProfilesViewStateReducer_Factory create(
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<ProfilesViewStateMapper> profilesViewStateMapperProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new ProfilesViewStateReducer_Factory(profilesRepositoryProvider, subscriptionManagerProvider, profilesViewStateMapperProvider, profileManagerProvider, configManagerProvider);
  }

  // Parameter order matches the ProfilesViewStateReducer constructor; the five distinct types make
  // a misordered call a compile error.
  public static ProfilesViewStateReducer newInstance(ProfilesRepository profilesRepository,
      SubscriptionManager subscriptionManager,
      ProfilesViewStateMapper profilesViewStateMapper, ProfileManager profileManager,
      ConfigManager configManager) {
    return new ProfilesViewStateReducer(profilesRepository, subscriptionManager, profilesViewStateMapper, profileManager, configManager);
  }
}
