/*
 * Supplies a ProfilesItemDecoration from a Context and a ProfilesAdapter: create() stores the two
 * providers, and get() resolves both on each call and passes them to newInstance.
 */
package com.solrolor.interest.phoenix.ui.profiles;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesItemDecoration_Factory implements Factory<ProfilesItemDecoration> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfilesAdapter> profilesAdapterProvider;

  public ProfilesItemDecoration_Factory(Provider<Context> contextProvider,
      Provider<ProfilesAdapter> profilesAdapterProvider) {
    this.contextProvider = contextProvider;
    this.profilesAdapterProvider = profilesAdapterProvider;
  }

  @Override
  public ProfilesItemDecoration get() {
    return newInstance(contextProvider.get(), profilesAdapterProvider.get());
  }

  public static ProfilesItemDecoration_Factory create(Provider<Context> contextProvider,
      Provider<ProfilesAdapter> profilesAdapterProvider) {
    return new ProfilesItemDecoration_Factory(contextProvider, profilesAdapterProvider);
  }

  /**
   * Static path for callers that already hold a context and an adapter; it calls the constructor
   * directly and adds no null checks.
   */
  public static ProfilesItemDecoration newInstance(Context context, ProfilesAdapter adapter) {
    return new ProfilesItemDecoration(context, adapter);
  }
}
