/*
 * Supplies a DownloadVoiceTaglineAction that
 * DeleteAccountModule.providesDownloadVoiceTaglineAction builds from a local and a Firebase voice
 * tagline repository. The constructor and create only store the module and both providers. get()
 * resolves the two repositories and passes them to the static providesDownloadVoiceTaglineAction,
 * which calls the module and rejects a null result. Each get() repeats both lookups and the module
 * call.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.voicetagline.action.DownloadVoiceTaglineAction;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDownloadVoiceTaglineActionFactory implements Factory<DownloadVoiceTaglineAction> {
    private final DeleteAccountModule module;

    /**
     * Resolved in each get(), the local repository first and then the Firebase one.
     */
    private final Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider;

    private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

    /**
     * No argument is checked here. A null provider surfaces as a NullPointerException on the first
     * get().
     */
    public DeleteAccountModule_ProvidesDownloadVoiceTaglineActionFactory(DeleteAccountModule module,
                                                                         Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider, Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider) {
        this.module = module;
        this.localVoiceTaglineRepositoryProvider = localVoiceTaglineRepositoryProvider;
        this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
    }

    @Override
    public DownloadVoiceTaglineAction get() {
        // If the local repository provider throws, the Firebase provider is never asked and the
        // module is not called.
        return providesDownloadVoiceTaglineAction(module, localVoiceTaglineRepositoryProvider.get(), firebaseVoiceTaglineRepositoryProvider.get());
    }

    public static DeleteAccountModule_ProvidesDownloadVoiceTaglineActionFactory create(
            DeleteAccountModule module,
            Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider, Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider) {
        return new DeleteAccountModule_ProvidesDownloadVoiceTaglineActionFactory(module, localVoiceTaglineRepositoryProvider, firebaseVoiceTaglineRepositoryProvider);
    }

    public static DownloadVoiceTaglineAction providesDownloadVoiceTaglineAction(
            DeleteAccountModule instance,
            LocalVoiceTaglineRepository localVoiceTaglineRepository,
            FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository) {
        // A null from the module becomes a NullPointerException here instead of reaching the code
        // that asked for the action.
        return Preconditions.<DownloadVoiceTaglineAction>checkNotNullFromProvides(instance.providesDownloadVoiceTaglineAction(localVoiceTaglineRepository, firebaseVoiceTaglineRepository));
    }
}
