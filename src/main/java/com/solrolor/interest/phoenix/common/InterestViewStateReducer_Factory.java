/*
 * Builds InterestViewStateReducer objects from three providers: an empty-state reducer, a profiles
 * reducer and the scheduler provider. The constructor saves the providers. Each get() pulls one
 * value from each provider and forwards them to newInstance, which calls the reducer's
 * constructor. create() makes a new factory around the given providers on every call.
 */
package com.solrolor.interest.phoenix.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.interest.phoenix.empty.EmptyViewStateReducer;
import com.solrolor.interest.phoenix.profiles.ProfilesViewStateReducer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestViewStateReducer_Factory implements Factory<InterestViewStateReducer> {
  private final Provider<EmptyViewStateReducer> emptyReducerProvider;

  private final Provider<ProfilesViewStateReducer> profilesReducerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Only references are saved here; no provider is called until get() runs.
   */
  public InterestViewStateReducer_Factory(Provider<EmptyViewStateReducer> emptyReducerProvider,
      Provider<ProfilesViewStateReducer> profilesReducerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.emptyReducerProvider = emptyReducerProvider;
    this.profilesReducerProvider = profilesReducerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InterestViewStateReducer get() {
    // Order of fetching is empty reducer, profiles reducer, then scheduler. A new reducer is built
    // on every call, and no result is cached.
    return newInstance(emptyReducerProvider.get(), profilesReducerProvider.get(), schedulerProvider.get());
  }

  public static InterestViewStateReducer_Factory create(
      Provider<EmptyViewStateReducer> emptyReducerProvider,
      Provider<ProfilesViewStateReducer> profilesReducerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InterestViewStateReducer_Factory(emptyReducerProvider, profilesReducerProvider, schedulerProvider);
  }

  /**
   * Positional forwarding: the two reducer parameters have different types, so the compiler
   * enforces their order against the InterestViewStateReducer constructor.
   */
  public static InterestViewStateReducer newInstance(EmptyViewStateReducer emptyReducer,
      ProfilesViewStateReducer profilesReducer, SchedulerProvider schedulerProvider) {
    return new InterestViewStateReducer(emptyReducer, profilesReducer, schedulerProvider);
  }
}
