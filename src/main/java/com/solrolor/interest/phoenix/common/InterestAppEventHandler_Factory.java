/*
 * Builds InterestAppEventHandler objects from three providers: the interest view model, the
 * profiles repository and the scheduler provider. The providers are stored once at construction.
 * Each get() then pulls a current value from every provider and passes it to newInstance, which
 * calls the handler's constructor. Because newInstance is static, a handler can also be built
 * directly from ready-made objects without a factory.
 */
package com.solrolor.interest.phoenix.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.interest.phoenix.repository.ProfilesRepository;
import com.solrolor.interest.phoenix.viewmodel.InterestViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestAppEventHandler_Factory implements Factory<InterestAppEventHandler> {
  private final Provider<InterestViewModel> viewModelProvider;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Keeps the providers rather than their values, so whatever each provider returns is fetched
   * again on every get().
   */
  public InterestAppEventHandler_Factory(Provider<InterestViewModel> viewModelProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public InterestAppEventHandler get() {
    // Arguments are evaluated left to right, so the view model is fetched first, then the
    // repository, then the scheduler; a failing provider stops construction before the later ones
    // are asked.
    return newInstance(viewModelProvider.get(), profilesRepositoryProvider.get(), schedulerProvider.get());
  }

  public static InterestAppEventHandler_Factory create(
      Provider<InterestViewModel> viewModelProvider,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new InterestAppEventHandler_Factory(viewModelProvider, profilesRepositoryProvider, schedulerProvider);
  }

  /**
   * Argument order here must match the InterestAppEventHandler constructor: view model,
   * repository, scheduler.
   */
  public static InterestAppEventHandler newInstance(InterestViewModel viewModel,
      ProfilesRepository profilesRepository, SchedulerProvider schedulerProvider) {
    return new InterestAppEventHandler(viewModel, profilesRepository, schedulerProvider);
  }
}
