/*
 * Builds CameraCaptureEventHandler instances from four providers: the fragment, the
 * VideoChatManager, the PermissionRepository and the SchedulerProvider. The constructor or create
 * stores the providers. Each get() resolves all four and passes them, in that fixed order, to
 * newInstance, which calls the handler's constructor. Nothing is cached here, so each get() yields
 * a new handler.
 */
package com.solrolor.videochat.background.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.background.ui.BackgroundFragment;
import com.solrolor.videochat.main.repository.PermissionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraCaptureEventHandler_Factory implements Factory<CameraCaptureEventHandler> {
  private final Provider<BackgroundFragment> backgroundFragmentProvider;

  private final Provider<VideoChatManager> videoChatManagerProvider;

  private final Provider<PermissionRepository> permissionRepositoryProvider;

  /**
   * Named schedulerProvider though it is a Provider of SchedulerProvider; get() unwraps it once
   * per handler built.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public CameraCaptureEventHandler_Factory(
      Provider<BackgroundFragment> backgroundFragmentProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.backgroundFragmentProvider = backgroundFragmentProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.permissionRepositoryProvider = permissionRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CameraCaptureEventHandler get() {
    // Every provider is queried on each call, so a provider that throws stops the handler from
    // being built.
    return newInstance(backgroundFragmentProvider.get(), videoChatManagerProvider.get(), permissionRepositoryProvider.get(), schedulerProvider.get());
  }

  public static CameraCaptureEventHandler_Factory create(
      Provider<BackgroundFragment> backgroundFragmentProvider,
      Provider<VideoChatManager> videoChatManagerProvider,
      Provider<PermissionRepository> permissionRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new CameraCaptureEventHandler_Factory(backgroundFragmentProvider, videoChatManagerProvider, permissionRepositoryProvider, schedulerProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers that own the instances can build a handler
   * without any providers.
   */
  public static CameraCaptureEventHandler newInstance(BackgroundFragment backgroundFragment,
      VideoChatManager videoChatManager, PermissionRepository permissionRepository,
      SchedulerProvider schedulerProvider) {
    return new CameraCaptureEventHandler(backgroundFragment, videoChatManager, permissionRepository, schedulerProvider);
  }
}
