/*
 * Supplies NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler instances to Dagger. The
 * constructor stores four providers, and get() pulls one value from each and passes them to the
 * handler's constructor. create() wraps providers into a factory, while newInstance() skips
 * providers and takes values that are already resolved. Between calls, the factory keeps only the
 * stored providers.
 */
package com.solrolor.videochat.allowaccess.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.allowaccess.common.AllowAccessNavigator;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler_Factory implements Factory<NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() runs. Each of the
   * four fields feeds the constructor argument in the same position.
   */
  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<AllowAccessNavigator> allowAccessNavigatorProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> disposableProvider;

  public NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler_Factory(
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AllowAccessNavigator> allowAccessNavigatorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.allowAccessNavigatorProvider = allowAccessNavigatorProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  /**
   * Each call resolves all four providers again, left to right in argument order, and builds a new
   * handler. Whether handlers share the repository, navigator, scheduler provider or
   * CompositeDisposable depends on how those providers are bound, not on this code.
   */
  @Override
  public NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler get() {
    return new NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler(
        permissionRepositoryProvider.get(),
        allowAccessNavigatorProvider.get(),
        schedulerProvider.get(),
        disposableProvider.get());
  }

  /**
   * Static entry point that builds a factory from the four providers, which must be passed in the
   * constructor's parameter order.
   */
  public static NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler_Factory create(
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AllowAccessNavigator> allowAccessNavigatorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> disposableProvider) {
    return new NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler_Factory(permissionRepositoryProvider, allowAccessNavigatorProvider, schedulerProvider, disposableProvider);
  }

  /** Proxies {@link NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler#NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler} */
  public static NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler newInstance(
      PermissionRepository permissionRepository,
      AllowAccessNavigator allowAccessNavigator,
      SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    // Builds the handler straight from already-resolved dependencies, for callers that hold values
    // instead of providers.
    return new NavigateToCameraSetupWhenPermissionsAreAllGrantedEventHandler(permissionRepository, allowAccessNavigator, schedulerProvider, disposable);
  }
}
