/*
 * Dagger factory that assembles an AllowAccessViewStateReducer from a PermissionRepository, an
 * AllowAccessViewStateMapper and a SchedulerProvider, each obtained through its own provider. The
 * graph calls create with the three providers and then calls get for each request, and every
 * request produces a new reducer. newInstance is the direct path when all three objects already
 * exist.
 */
package com.solrolor.videochat.allowaccess.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowAccessViewStateReducer_Factory
    implements Factory<AllowAccessViewStateReducer> {
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<AllowAccessViewStateMapper> allowAccessViewStateMapperProvider;

  /**
   * This field is a Provider of SchedulerProvider, so calling get on it yields the
   * SchedulerProvider itself, not a scheduler.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public AllowAccessViewStateReducer_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AllowAccessViewStateMapper> allowAccessViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.allowAccessViewStateMapperProvider = allowAccessViewStateMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AllowAccessViewStateReducer get() {
    // The providers are read in the reducer constructor's order: repository, mapper, scheduler.
    // The three types differ, so swapping arguments would not compile.
    return newInstance(
        permissionRepositoryProvider.get(),
        allowAccessViewStateMapperProvider.get(),
        schedulerProvider.get());
  }

  public static AllowAccessViewStateReducer_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AllowAccessViewStateMapper> allowAccessViewStateMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AllowAccessViewStateReducer_Factory(
        permissionRepositoryProvider,
        allowAccessViewStateMapperProvider,
        schedulerProvider);
  }

  public static AllowAccessViewStateReducer newInstance(
      PermissionRepository permissionRepository,
      AllowAccessViewStateMapper allowAccessViewStateMapper,
      SchedulerProvider schedulerProvider) {
    return new AllowAccessViewStateReducer(
        permissionRepository, allowAccessViewStateMapper, schedulerProvider);
  }
}
