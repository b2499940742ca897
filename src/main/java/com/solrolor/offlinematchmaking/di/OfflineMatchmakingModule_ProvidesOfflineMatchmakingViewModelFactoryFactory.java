/*
 * Builds the OfflineMatchmakingViewModelFactory from four collaborators: the URL creator, the
 * deeplink handler, the settings and the visibility reload use case. The constructor and create
 * only store the module and the four Providers, so nothing is resolved until get runs. get pulls
 * one instance from each Provider and hands them to the static method. That method calls the
 * module and rejects a null result. Code that already holds the four objects can call the static
 * method directly and bypass the Providers.
 */
package com.solrolor.offlinematchmaking.di;

import com.solrolor.offlinematchmaking.OfflineMatchmakingDeeplinkHandler;
import com.solrolor.offlinematchmaking.OfflineMatchmakingSettings;
import com.solrolor.offlinematchmaking.OfflineUrlCreator;
import com.solrolor.offlinematchmaking.usecase.ReloadOfflineMatchmakingVisibilityUseCase;
import com.solrolor.offlinematchmaking.viewmodel.OfflineMatchmakingViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfflineMatchmakingModule_ProvidesOfflineMatchmakingViewModelFactoryFactory implements Factory<OfflineMatchmakingViewModelFactory> {
  private final OfflineMatchmakingModule module;

  /**
   * Providers are stored rather than instances, so each dependency is resolved on every get
   * instead of once when this factory is created.
   */
  private final Provider<OfflineUrlCreator> offlineUrlCreatorProvider;

  private final Provider<OfflineMatchmakingDeeplinkHandler> offlineMatchmakingDeeplinkHandlerProvider;

  private final Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider;

  /**
   * When this Provider is backed by the reload use case factory, resolving it also resolves a
   * visibility helper. That helper asks for settings too, so one get may request settings twice
   * unless those Providers cache.
   */
  private final Provider<ReloadOfflineMatchmakingVisibilityUseCase> reloadOfflineMatchmakingVisibilityUseCaseProvider;

  public OfflineMatchmakingModule_ProvidesOfflineMatchmakingViewModelFactoryFactory(
      OfflineMatchmakingModule module, Provider<OfflineUrlCreator> offlineUrlCreatorProvider,
      Provider<OfflineMatchmakingDeeplinkHandler> offlineMatchmakingDeeplinkHandlerProvider,
      Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider,
      Provider<ReloadOfflineMatchmakingVisibilityUseCase> reloadOfflineMatchmakingVisibilityUseCaseProvider) {
    this.module = module;
    this.offlineUrlCreatorProvider = offlineUrlCreatorProvider;
    this.offlineMatchmakingDeeplinkHandlerProvider = offlineMatchmakingDeeplinkHandlerProvider;
    this.offlineMatchmakingSettingsProvider = offlineMatchmakingSettingsProvider;
    this.reloadOfflineMatchmakingVisibilityUseCaseProvider = reloadOfflineMatchmakingVisibilityUseCaseProvider;
  }

  @Override
  public OfflineMatchmakingViewModelFactory get() {
    // Java evaluates arguments left to right, so the Providers are asked in order: URL creator,
    // deeplink handler, settings, then the reload use case. An exception from one stops the later
    // lookups and the module call.
    return providesOfflineMatchmakingViewModelFactory(module, offlineUrlCreatorProvider.get(), offlineMatchmakingDeeplinkHandlerProvider.get(), offlineMatchmakingSettingsProvider.get(), reloadOfflineMatchmakingVisibilityUseCaseProvider.get());
  }

  public static OfflineMatchmakingModule_ProvidesOfflineMatchmakingViewModelFactoryFactory create(
      OfflineMatchmakingModule module, Provider<OfflineUrlCreator> offlineUrlCreatorProvider,
      Provider<OfflineMatchmakingDeeplinkHandler> offlineMatchmakingDeeplinkHandlerProvider,
      Provider<OfflineMatchmakingSettings> offlineMatchmakingSettingsProvider,
      Provider<ReloadOfflineMatchmakingVisibilityUseCase> reloadOfflineMatchmakingVisibilityUseCaseProvider) {
    return new OfflineMatchmakingModule_ProvidesOfflineMatchmakingViewModelFactoryFactory(module, offlineUrlCreatorProvider, offlineMatchmakingDeeplinkHandlerProvider, offlineMatchmakingSettingsProvider, reloadOfflineMatchmakingVisibilityUseCaseProvider);
  }

  /**
   * The use case arrives under the name reloadOfflineMatchmaking and is passed on unchanged as the
   * module method's fourth argument.
   */
  public static OfflineMatchmakingViewModelFactory providesOfflineMatchmakingViewModelFactory(
      OfflineMatchmakingModule instance, OfflineUrlCreator offlineUrlCreator,
      OfflineMatchmakingDeeplinkHandler offlineMatchmakingDeeplinkHandler,
      OfflineMatchmakingSettings offlineMatchmakingSettings,
      ReloadOfflineMatchmakingVisibilityUseCase reloadOfflineMatchmaking) {
    // A null from the module raises NullPointerException here instead of handing a null factory to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesOfflineMatchmakingViewModelFactory(offlineUrlCreator, offlineMatchmakingDeeplinkHandler, offlineMatchmakingSettings, reloadOfflineMatchmaking));
  }
}
