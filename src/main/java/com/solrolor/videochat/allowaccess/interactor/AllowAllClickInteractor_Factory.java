/*
 * Builds AllowAllClickInteractor objects for Dagger from five providers: the fragment, the
 * navigator, the permission repository, the permission manager and the scheduler provider. get()
 * resolves each provider once per call and hands the results to the interactor's constructor in
 * that order. create() wraps the providers, and newInstance() takes values that are already
 * resolved.
 */
package com.solrolor.videochat.allowaccess.interactor;

import com.solrolor.SchedulerProvider;
import com.solrolor.permission.PermissionManager;
import com.solrolor.videochat.allowaccess.common.AllowAccessNavigator;
import com.solrolor.videochat.allowaccess.ui.AllowAccessFragment;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllowAllClickInteractor_Factory implements Factory<AllowAllClickInteractor> {
  /**
   * The fragment is obtained through a provider like the other dependencies. The interactor
   * therefore receives whatever AllowAccessFragment that binding yields at the moment get() is
   * called.
   */
  private final Provider<AllowAccessFragment> allowAccessFragmentProvider;

  private final Provider<AllowAccessNavigator> allowAccessNavigatorProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public AllowAllClickInteractor_Factory(
      Provider<AllowAccessFragment> allowAccessFragmentProvider,
      Provider<AllowAccessNavigator> allowAccessNavigatorProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.allowAccessFragmentProvider = allowAccessFragmentProvider;
    this.allowAccessNavigatorProvider = allowAccessNavigatorProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves the five providers left to right on every call and returns a new interactor. No
   * instance is cached here, so two calls give two interactors.
   */
  @Override
  public AllowAllClickInteractor get() {
    return new AllowAllClickInteractor(
        allowAccessFragmentProvider.get(),
        allowAccessNavigatorProvider.get(),
        permissionRepositoryProvider.get(),
        permissionManagerProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor fields. Each provider has a distinct
   * type parameter, so two of them cannot be swapped by mistake.
   */
  public static AllowAllClickInteractor_Factory create(
      Provider<AllowAccessFragment> allowAccessFragmentProvider,
      Provider<AllowAccessNavigator> allowAccessNavigatorProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new AllowAllClickInteractor_Factory(allowAccessFragmentProvider, allowAccessNavigatorProvider, permissionRepositoryProvider, permissionManagerProvider, schedulerProvider);
  }

  /** Proxies {@link AllowAllClickInteractor#AllowAllClickInteractor} */
  public static AllowAllClickInteractor newInstance(
      AllowAccessFragment allowAccessFragment,
      AllowAccessNavigator allowAccessNavigator,
      PermissionRepository permissionRepository,
      PermissionManager permissionManager,
      SchedulerProvider schedulerProvider) {
    return new AllowAllClickInteractor(allowAccessFragment, allowAccessNavigator, permissionRepository, permissionManager, schedulerProvider);
  }
}
