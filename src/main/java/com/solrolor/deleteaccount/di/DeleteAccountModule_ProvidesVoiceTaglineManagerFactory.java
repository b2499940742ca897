/*
 * Supplies a VoiceTaglineManager by resolving delete, upload and download voice tagline actions, a
 * VoiceTaglineHelper and a SchedulerProvider, then passing them to
 * DeleteAccountModule.providesVoiceTaglineManager. The constructor and create only record the
 * module and the five providers. get() delegates to the static providesVoiceTaglineManager, which
 * invokes the module and throws a NullPointerException on a null result. No result is cached, so
 * each get() resolves all five dependencies again.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.voicetagline.VoiceTaglineHelper;
import com.solrolor.voicetagline.VoiceTaglineManager;
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction;
import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction;
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesVoiceTaglineManagerFactory implements Factory<VoiceTaglineManager> {
    private final DeleteAccountModule module;

    /**
     * The three action providers are resolved in delete, upload, download order, followed by the
     * helper and the scheduler provider.
     */
    private final Provider<DeleteVoiceTaglineAction> deleteVoiceTaglineActionProvider;

    private final Provider<UploadVoiceTaglineAction> uploadVoiceTaglineActionProvider;

    private final Provider<DownloadVoiceTaglineAction> downloadVoiceTaglineActionProvider;

    private final Provider<VoiceTaglineHelper> voiceTaglineHelperProvider;

    /**
     * A Provider that yields a SchedulerProvider, unwrapped once per get().
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Stores the providers without resolving or null-checking them, so problems show up only when
     * get() runs.
     */
    public DeleteAccountModule_ProvidesVoiceTaglineManagerFactory(DeleteAccountModule module,
                                                                  Provider<DeleteVoiceTaglineAction> deleteVoiceTaglineActionProvider, Provider<UploadVoiceTaglineAction> uploadVoiceTaglineActionProvider, Provider<DownloadVoiceTaglineAction> downloadVoiceTaglineActionProvider, Provider<VoiceTaglineHelper> voiceTaglineHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.deleteVoiceTaglineActionProvider = deleteVoiceTaglineActionProvider;
        this.uploadVoiceTaglineActionProvider = uploadVoiceTaglineActionProvider;
        this.downloadVoiceTaglineActionProvider = downloadVoiceTaglineActionProvider;
        this.voiceTaglineHelperProvider = voiceTaglineHelperProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public VoiceTaglineManager get() {
        // All five dependencies are fully resolved before the module method starts. An exception
        // from any of them aborts the build, and the providers after it are not called.
        return providesVoiceTaglineManager(module, deleteVoiceTaglineActionProvider.get(), uploadVoiceTaglineActionProvider.get(), downloadVoiceTaglineActionProvider.get(), voiceTaglineHelperProvider.get(), schedulerProvider.get());
    }

    public static DeleteAccountModule_ProvidesVoiceTaglineManagerFactory create(
            DeleteAccountModule module,
            Provider<DeleteVoiceTaglineAction> deleteVoiceTaglineActionProvider, Provider<UploadVoiceTaglineAction> uploadVoiceTaglineActionProvider, Provider<DownloadVoiceTaglineAction> downloadVoiceTaglineActionProvider, Provider<VoiceTaglineHelper> voiceTaglineHelperProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new DeleteAccountModule_ProvidesVoiceTaglineManagerFactory(module, deleteVoiceTaglineActionProvider, uploadVoiceTaglineActionProvider, downloadVoiceTaglineActionProvider, voiceTaglineHelperProvider, schedulerProvider);
    }

    /**
     * Lets callers that already hold all five dependencies get the manager without going through
     * providers, still under the null check on the module's result.
     */
    public static VoiceTaglineManager providesVoiceTaglineManager(DeleteAccountModule instance,
                                                                  DeleteVoiceTaglineAction deleteVoiceTaglineAction,
                                                                  UploadVoiceTaglineAction uploadVoiceTaglineAction,
                                                                  DownloadVoiceTaglineAction downloadVoiceTaglineAction,
                                                                  VoiceTaglineHelper voiceTaglineHelper, SchedulerProvider schedulerProvider) {
        // Arguments pass straight through in the module method's parameter order, and a null
        // result becomes a NullPointerException.
        return Preconditions.<VoiceTaglineManager>checkNotNullFromProvides(instance.providesVoiceTaglineManager(deleteVoiceTaglineAction, uploadVoiceTaglineAction, downloadVoiceTaglineAction, voiceTaglineHelper, schedulerProvider));
    }
}
