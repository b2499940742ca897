/*
 * Builds InterestViewBinder objects from an EmptyViewBinder provider and a ProfilesViewBinder
 * provider. The constructor stores both providers. get() fetches one binder of each kind and
 * passes them to newInstance, which constructs the combined binder. create() returns a new factory
 * for the given pair of providers each time it is called.
 */
package com.solrolor.interest.phoenix.common;

import com.solrolor.interest.phoenix.empty.EmptyViewBinder;
import com.solrolor.interest.phoenix.profiles.ProfilesViewBinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestViewBinder_Factory implements Factory<InterestViewBinder> {
  private final Provider<EmptyViewBinder> emptyViewBinderProvider;

  private final Provider<ProfilesViewBinder> profilesViewBinderProvider;

  public InterestViewBinder_Factory(Provider<EmptyViewBinder> emptyViewBinderProvider,
      Provider<ProfilesViewBinder> profilesViewBinderProvider) {
    this.emptyViewBinderProvider = emptyViewBinderProvider;
    this.profilesViewBinderProvider = profilesViewBinderProvider;
  }

  @Override
  public InterestViewBinder get() {
    // The empty binder is fetched before the profiles binder; each get() asks both providers again
    // rather than caching their results.
    return newInstance(emptyViewBinderProvider.get(), profilesViewBinderProvider.get());
  }

  public static InterestViewBinder_Factory create(Provider<EmptyViewBinder> emptyViewBinderProvider,
      Provider<ProfilesViewBinder> profilesViewBinderProvider) {
    return new InterestViewBinder_Factory(emptyViewBinderProvider, profilesViewBinderProvider);
  }

  /**
   * The empty binder comes first and the profiles binder second, matching the InterestViewBinder
   * constructor; swapping them would not compile because the types differ.
   */
  public static InterestViewBinder newInstance(EmptyViewBinder emptyViewBinder,
      ProfilesViewBinder profilesViewBinder) {
    return new InterestViewBinder(emptyViewBinder, profilesViewBinder);
  }
}
