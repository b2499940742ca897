/*
 * Makes AvatarRepository instances for Dagger. get reads a ProfileManager from the stored provider
 * and hands it to newInstance, which calls the repository constructor.
 */
package com.solrolor.videochat.main.repository;

import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarRepository_Factory implements Factory<AvatarRepository> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AvatarRepository_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public AvatarRepository get() {
    // A new repository is built on every call. Any reuse of the ProfileManager comes from the
    // provider's binding.
    return newInstance(profileManagerProvider.get());
  }

  public static AvatarRepository_Factory create(Provider<ProfileManager> profileManagerProvider) {
    return new AvatarRepository_Factory(profileManagerProvider);
  }

  public static AvatarRepository newInstance(ProfileManager profileManager) {
    return new AvatarRepository(profileManager);
  }
}
