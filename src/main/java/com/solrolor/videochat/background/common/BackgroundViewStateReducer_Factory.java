/*
 * Builds BackgroundViewStateReducer objects for Dagger from five providers: the avatar and
 * permission repositories, the main navigator, the view mapper and the scheduler provider. get()
 * resolves them on each call and passes them to the reducer's constructor in that order. create()
 * wraps the providers, and newInstance() accepts values that are already resolved.
 */
package com.solrolor.videochat.background.common;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.main.common.MainNavigator;
import com.solrolor.videochat.main.repository.AvatarRepository;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundViewStateReducer_Factory implements Factory<BackgroundViewStateReducer> {
  private final Provider<AvatarRepository> avatarRepositoryProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  private final Provider<MainNavigator> mainNavigatorProvider;

  /**
   * BackgroundViewMapper_Factory.get() builds a new mapper on every call. If this provider is that
   * factory, each reducer gets its own mapper.
   */
  private final Provider<BackgroundViewMapper> backgroundViewMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public BackgroundViewStateReducer_Factory(Provider<AvatarRepository> avatarRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<BackgroundViewMapper> backgroundViewMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.avatarRepositoryProvider = avatarRepositoryProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.mainNavigatorProvider = mainNavigatorProvider;
    this.backgroundViewMapperProvider = backgroundViewMapperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Resolves all five providers left to right and returns a new reducer on every call; the reducer
   * is not cached.
   */
  @Override
  public BackgroundViewStateReducer get() {
    return new BackgroundViewStateReducer(
        avatarRepositoryProvider.get(),
        permissionRepositoryProvider.get(),
        mainNavigatorProvider.get(),
        backgroundViewMapperProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point that takes providers in the constructor's parameter order. Each has a
   * distinct type parameter, so they line up by type as well as by position.
   */
  public static BackgroundViewStateReducer_Factory create(
      Provider<AvatarRepository> avatarRepositoryProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<MainNavigator> mainNavigatorProvider,
      Provider<BackgroundViewMapper> backgroundViewMapperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new BackgroundViewStateReducer_Factory(avatarRepositoryProvider, permissionRepositoryProvider, mainNavigatorProvider, backgroundViewMapperProvider, schedulerProvider);
  }

  /** Proxies {@link BackgroundViewStateReducer#BackgroundViewStateReducer} */
  public static BackgroundViewStateReducer newInstance(
      AvatarRepository avatarRepository, PermissionRepository permissionRepository,
      MainNavigator mainNavigator, BackgroundViewMapper backgroundViewMapper,
      SchedulerProvider schedulerProvider) {
    return new BackgroundViewStateReducer(avatarRepository, permissionRepository, mainNavigator, backgroundViewMapper, schedulerProvider);
  }
}
