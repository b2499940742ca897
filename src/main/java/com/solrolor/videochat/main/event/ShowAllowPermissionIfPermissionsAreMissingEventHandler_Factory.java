/*
 * Creates ShowAllowPermissionIfPermissionsAreMissingEventHandler objects from five Dagger
 * providers: a navigator, a permission repository, a permissions-granted condition, a scheduler
 * source and a CompositeDisposable. The constructor and create only store the providers. Nothing
 * is resolved until get, which reads each provider once and forwards the values to newInstance.
 * newInstance is the only place in this file that calls the handler's constructor, so a change to
 * that constructor's parameters must be matched in get, create and the field list.
 */
package com.solrolor.videochat.main.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.common.condition.AllVideoChatPermissionsAreGrantedCondition;
import com.solrolor.videochat.main.common.MainNavigator;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ShowAllowPermissionIfPermissionsAreMissingEventHandler_Factory implements Factory<ShowAllowPermissionIfPermissionsAreMissingEventHandler> {
  private final Provider<MainNavigator> mainNavigatorProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<AllVideoChatPermissionsAreGrantedCondition> allVideoChatPermissionsAreGrantedConditionProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Read from its provider on each get call, so the provider's binding decides whether handlers
   * share one CompositeDisposable.
   */
  private final Provider<CompositeDisposable> disposableProvider;

  public ShowAllowPermissionIfPermissionsAreMissingEventHandler_Factory(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AllVideoChatPermissionsAreGrantedCondition> allVideoChatPermissionsAreGrantedConditionProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.allVideoChatPermissionsAreGrantedConditionProvider = allVideoChatPermissionsAreGrantedConditionProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public ShowAllowPermissionIfPermissionsAreMissingEventHandler get() {
    // The argument order here must line up with newInstance's parameters. All five providers are
    // read left to right on every call.
    return newInstance(mainNavigatorProvider.get(), permissionRepositoryProvider.get(), allVideoChatPermissionsAreGrantedConditionProvider.get(), schedulerProvider.get(), disposableProvider.get());
  }

  public static ShowAllowPermissionIfPermissionsAreMissingEventHandler_Factory create(
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<AllVideoChatPermissionsAreGrantedCondition> allVideoChatPermissionsAreGrantedConditionProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> disposableProvider) {
    return new ShowAllowPermissionIfPermissionsAreMissingEventHandler_Factory(mainNavigatorProvider, permissionRepositoryProvider, allVideoChatPermissionsAreGrantedConditionProvider, schedulerProvider, disposableProvider);
  }

  /**
   * Takes dependencies that are already resolved, so a handler can be built without going through
   * providers.
   */
  public static ShowAllowPermissionIfPermissionsAreMissingEventHandler newInstance(
      MainNavigator mainNavigator, PermissionRepository permissionRepository,
      AllVideoChatPermissionsAreGrantedCondition allVideoChatPermissionsAreGrantedCondition,
      SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
    return new ShowAllowPermissionIfPermissionsAreMissingEventHandler(mainNavigator, permissionRepository, allVideoChatPermissionsAreGrantedCondition, schedulerProvider, disposable);
  }
}
