/*
 * Supplies a DeleteVoiceTaglineAction by resolving a local voice tagline repository, a Firebase
 * voice tagline repository, a user labels repository and a ProfileManager, and handing them to
 * DeleteAccountModule.providesDeleteVoiceTaglineAction. The constructor and create only record the
 * module and the four providers. get() resolves the providers and calls the static
 * providesDeleteVoiceTaglineAction, which invokes the module and refuses a null result. Nothing is
 * cached, so each get() repeats the lookups and the module call.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.userlabels.ThriftUserLabelsRepository;
import com.solrolor.voicetagline.action.DeleteVoiceTaglineAction;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;
import com.solrolor.voicetagline.repository.LocalVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesDeleteVoiceTaglineActionFactory implements Factory<DeleteVoiceTaglineAction> {
    private final DeleteAccountModule module;

    /**
     * The four providers are read only in get(), in this order: local repository, Firebase
     * repository, user labels repository, ProfileManager.
     */
    private final Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider;

    private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

    private final Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider;

    private final Provider<ProfileManager> profileManagerProvider;

    /**
     * Stores the providers without null checks, so a null provider surfaces only when get() calls
     * it.
     */
    public DeleteAccountModule_ProvidesDeleteVoiceTaglineActionFactory(DeleteAccountModule module,
                                                                       Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider, Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider, Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
        this.module = module;
        this.localVoiceTaglineRepositoryProvider = localVoiceTaglineRepositoryProvider;
        this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
        this.thriftUserLabelsRepositoryProvider = thriftUserLabelsRepositoryProvider;
        this.profileManagerProvider = profileManagerProvider;
    }

    @Override
    public DeleteVoiceTaglineAction get() {
        // All four arguments are resolved before the module method is entered, so a provider that
        // throws stops the build before any action exists.
        return providesDeleteVoiceTaglineAction(module, localVoiceTaglineRepositoryProvider.get(), firebaseVoiceTaglineRepositoryProvider.get(), thriftUserLabelsRepositoryProvider.get(), profileManagerProvider.get());
    }

    public static DeleteAccountModule_ProvidesDeleteVoiceTaglineActionFactory create(
            DeleteAccountModule module,
            Provider<LocalVoiceTaglineRepository> localVoiceTaglineRepositoryProvider, Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider, Provider<ThriftUserLabelsRepository> thriftUserLabelsRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
        return new DeleteAccountModule_ProvidesDeleteVoiceTaglineActionFactory(module, localVoiceTaglineRepositoryProvider, firebaseVoiceTaglineRepositoryProvider, thriftUserLabelsRepositoryProvider, profileManagerProvider);
    }

    /**
     * A null module throws a NullPointerException at the call. A null returned by the module is
     * turned into a NullPointerException by checkNotNullFromProvides.
     */
    public static DeleteVoiceTaglineAction providesDeleteVoiceTaglineAction(
            DeleteAccountModule instance,
            LocalVoiceTaglineRepository localVoiceTaglineRepository,
            FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository,
            ThriftUserLabelsRepository thriftUserLabelsRepository,
            ProfileManager profileManager) {
        return Preconditions.<DeleteVoiceTaglineAction>checkNotNullFromProvides(instance.providesDeleteVoiceTaglineAction(localVoiceTaglineRepository, firebaseVoiceTaglineRepository, thriftUserLabelsRepository, profileManager));
    }
}
