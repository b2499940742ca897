/*
 * Creates an EmptyViewStateReducer around a ProfilesRepository taken from a provider at each get
 * call, so each call yields a new reducer.
 */
package com.solrolor.interest.phoenix.empty;

import com.solrolor.interest.phoenix.repository.ProfilesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmptyViewStateReducer_Factory implements Factory<EmptyViewStateReducer> {
  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  public EmptyViewStateReducer_Factory(Provider<ProfilesRepository> profilesRepositoryProvider) {
    this.profilesRepositoryProvider = profilesRepositoryProvider;
  }

  @Override
  public EmptyViewStateReducer get() {
    return newInstance(profilesRepositoryProvider.get());
  }

  public static EmptyViewStateReducer_Factory create(
      Provider<ProfilesRepository> profilesRepositoryProvider) {
    return new EmptyViewStateReducer_Factory(profilesRepositoryProvider);
  }

  // Passes the repository straight to the constructor without a null check; shared repository
  // state across reducers depends on the provider's scoping.
  public static EmptyViewStateReducer newInstance(ProfilesRepository profilesRepository) {
    return new EmptyViewStateReducer(profilesRepository);
  }
}
