/*
 * Supplies a VoiceTaglineManager from five dependencies: the delete, upload and download actions,
 * a VoiceTaglineHelper and a SchedulerProvider. The constructor only stores the providers, so no
 * dependency is resolved until get() runs. get() resolves all five in parameter order and hands
 * them to the static providesVoiceTaglineManager. That helper can also be called directly when the
 * caller already holds the dependencies, and it rejects a null result from the module.
 */
package com.solrolor.voicetagline.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.VoiceTaglineManager;
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction;
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction;
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory implements Factory<VoiceTaglineManager> {
  private final VoiceTaglineModule module;

  private final Provider<DeleteVoiceTaglineAction> deleteVoiceTaglineActionProvider;

  private final Provider<UploadVoiceTaglineAction> uploadVoiceTaglineActionProvider;

  private final Provider<DownloadVoiceTaglineAction> downloadVoiceTaglineActionProvider;

  private final Provider<VoiceTaglineHelper> voiceTaglineHelperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Stores the module and providers as given without checking them, so a null provider only fails
   * when get() calls it.
   */
  public VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory(VoiceTaglineModule module,
      Provider<DeleteVoiceTaglineAction> deleteVoiceTaglineActionProvider,
      Provider<UploadVoiceTaglineAction> uploadVoiceTaglineActionProvider,
      Provider<DownloadVoiceTaglineAction> downloadVoiceTaglineActionProvider,
      Provider<VoiceTaglineHelper> voiceTaglineHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.module = module;
    this.deleteVoiceTaglineActionProvider = deleteVoiceTaglineActionProvider;
    this.uploadVoiceTaglineActionProvider = uploadVoiceTaglineActionProvider;
    this.downloadVoiceTaglineActionProvider = downloadVoiceTaglineActionProvider;
    this.voiceTaglineHelperProvider = voiceTaglineHelperProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VoiceTaglineManager get() {
    // Each provider's get() is called once per call here. Whether the actions are shared or new
    // therefore depends on how those providers are bound, not on this factory.
    return providesVoiceTaglineManager(module, deleteVoiceTaglineActionProvider.get(),
        uploadVoiceTaglineActionProvider.get(), downloadVoiceTaglineActionProvider.get(),
        voiceTaglineHelperProvider.get(), schedulerProvider.get());
  }

  /**
   * Returns a new factory on each call, holding the same module and providers it is given.
   */
  public static VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory create(VoiceTaglineModule module,
      Provider<DeleteVoiceTaglineAction> deleteVoiceTaglineActionProvider,
      Provider<UploadVoiceTaglineAction> uploadVoiceTaglineActionProvider,
      Provider<DownloadVoiceTaglineAction> downloadVoiceTaglineActionProvider,
      Provider<VoiceTaglineHelper> voiceTaglineHelperProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new VoiceTaglineModule_ProvidesVoiceTaglineManagerFactory(module,
        deleteVoiceTaglineActionProvider, uploadVoiceTaglineActionProvider,
        downloadVoiceTaglineActionProvider, voiceTaglineHelperProvider, schedulerProvider);
  }

  public static VoiceTaglineManager providesVoiceTaglineManager(VoiceTaglineModule instance,
      DeleteVoiceTaglineAction deleteVoiceTaglineAction,
      UploadVoiceTaglineAction uploadVoiceTaglineAction,
      DownloadVoiceTaglineAction downloadVoiceTaglineAction, VoiceTaglineHelper voiceTaglineHelper,
      SchedulerProvider schedulerProvider) {
    // The module's result passes through checkNotNullFromProvides, which throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesVoiceTaglineManager(deleteVoiceTaglineAction,
        uploadVoiceTaglineAction, downloadVoiceTaglineAction, voiceTaglineHelper,
        schedulerProvider));
  }
}
