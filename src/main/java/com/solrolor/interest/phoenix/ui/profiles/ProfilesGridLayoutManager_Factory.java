/*
 * Supplies a ProfilesGridLayoutManager built from a Context and a ProfilesAdapter, both taken from
 * providers only when get() runs.
 */
package com.solrolor.interest.phoenix.ui.profiles;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesGridLayoutManager_Factory implements Factory<ProfilesGridLayoutManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfilesAdapter> profilesAdapterProvider;

  public ProfilesGridLayoutManager_Factory(Provider<Context> contextProvider,
      Provider<ProfilesAdapter> profilesAdapterProvider) {
    this.contextProvider = contextProvider;
    this.profilesAdapterProvider = profilesAdapterProvider;
  }

  /**
   * The adapter comes from its own provider, so this layout manager shares an adapter with other
   * consumers only when that provider returns the same instance on each call.
   */
  @Override
  public ProfilesGridLayoutManager get() {
    return newInstance(contextProvider.get(), profilesAdapterProvider.get());
  }

  public static ProfilesGridLayoutManager_Factory create(Provider<Context> contextProvider,
      Provider<ProfilesAdapter> profilesAdapterProvider) {
    return new ProfilesGridLayoutManager_Factory(contextProvider, profilesAdapterProvider);
  }

  public static ProfilesGridLayoutManager newInstance(Context context,
      ProfilesAdapter profilesAdapter) {
    return new ProfilesGridLayoutManager(context, profilesAdapter);
  }
}
