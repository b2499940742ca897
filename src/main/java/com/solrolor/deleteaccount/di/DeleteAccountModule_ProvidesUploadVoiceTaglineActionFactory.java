/*
 * Supplies an UploadVoiceTaglineAction that DeleteAccountModule.providesUploadVoiceTaglineAction
 * builds from a ProfileManager, a ProfileInfoLabelManager, a Firebase voice tagline repository and
 * a SchedulerProvider. Construction only records the module and the four providers. get() resolves
 * them in that order and passes them to the static providesUploadVoiceTaglineAction, which calls
 * the module and rejects a null result. Nothing is cached, so every get() repeats all four lookups
 * and the module call.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.profileinfolabel.ProfileInfoLabelManager;
import com.solrolor.voicetagline.action.UploadVoiceTaglineAction;
import com.solrolor.voicetagline.repository.FirebaseVoiceTaglineRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesUploadVoiceTaglineActionFactory implements Factory<UploadVoiceTaglineAction> {
    private final DeleteAccountModule module;

    private final Provider<ProfileManager> profileManagerProvider;

    private final Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider;

    private final Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider;

    /**
     * This field is a Provider of SchedulerProvider. get() calls its get() to obtain the
     * SchedulerProvider itself.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Stores the providers without null checks, so a missing one fails only when get() reaches it.
     */
    public DeleteAccountModule_ProvidesUploadVoiceTaglineActionFactory(DeleteAccountModule module,
                                                                       Provider<ProfileManager> profileManagerProvider, Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider, Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        this.module = module;
        this.profileManagerProvider = profileManagerProvider;
        this.profileInfoLabelManagerProvider = profileInfoLabelManagerProvider;
        this.firebaseVoiceTaglineRepositoryProvider = firebaseVoiceTaglineRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public UploadVoiceTaglineAction get() {
        // A provider that throws halts the sequence, so the later providers are not asked and no
        // action is built.
        return providesUploadVoiceTaglineAction(module, profileManagerProvider.get(), profileInfoLabelManagerProvider.get(), firebaseVoiceTaglineRepositoryProvider.get(), schedulerProvider.get());
    }

    public static DeleteAccountModule_ProvidesUploadVoiceTaglineActionFactory create(
            DeleteAccountModule module,
            Provider<ProfileManager> profileManagerProvider, Provider<ProfileInfoLabelManager> profileInfoLabelManagerProvider, Provider<FirebaseVoiceTaglineRepository> firebaseVoiceTaglineRepositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
        return new DeleteAccountModule_ProvidesUploadVoiceTaglineActionFactory(module, profileManagerProvider, profileInfoLabelManagerProvider, firebaseVoiceTaglineRepositoryProvider, schedulerProvider);
    }

    public static UploadVoiceTaglineAction providesUploadVoiceTaglineAction(
            DeleteAccountModule instance,
            ProfileManager profileManager,
            ProfileInfoLabelManager profileInfoLabelManager,
            FirebaseVoiceTaglineRepository firebaseVoiceTaglineRepository,
            SchedulerProvider schedulerProvider) {
        // checkNotNullFromProvides passes a non-null result through unchanged and throws a
        // NullPointerException for null.
        return Preconditions.<UploadVoiceTaglineAction>checkNotNullFromProvides(instance.providesUploadVoiceTaglineAction(profileManager, profileInfoLabelManager, firebaseVoiceTaglineRepository, schedulerProvider));
    }
}
