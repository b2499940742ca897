/*
 * Supplies an IsProfilePausedUseCase by resolving a ProfileManager and passing it to
 * DeleteAccountModule.providesIsProfilePausedUseCase. get() goes through the static
 * providesIsProfilePausedUseCase, which calls the module and turns a null result into a
 * NullPointerException. Nothing is cached between calls.
 */
package com.solrolor.deleteaccount.di;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.deleteaccount.usecase.IsProfilePausedUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeleteAccountModule_ProvidesIsProfilePausedUseCaseFactory implements Factory<IsProfilePausedUseCase> {
    private final DeleteAccountModule module;

    private final Provider<ProfileManager> profileManagerProvider;

    public DeleteAccountModule_ProvidesIsProfilePausedUseCaseFactory(DeleteAccountModule module,
                                                                     Provider<ProfileManager> profileManagerProvider) {
        this.module = module;
        this.profileManagerProvider = profileManagerProvider;
    }

    @Override
    public IsProfilePausedUseCase get() {
        // The ProfileManager is fetched from its provider on every get(), so whether the same
        // manager is reused depends on that provider, not on this class.
        return providesIsProfilePausedUseCase(module, profileManagerProvider.get());
    }

    public static DeleteAccountModule_ProvidesIsProfilePausedUseCaseFactory create(
            DeleteAccountModule module, Provider<ProfileManager> profileManagerProvider) {
        return new DeleteAccountModule_ProvidesIsProfilePausedUseCaseFactory(module, profileManagerProvider);
    }

    public static IsProfilePausedUseCase providesIsProfilePausedUseCase(
            DeleteAccountModule instance, ProfileManager profileManager) {
        return Preconditions.<IsProfilePausedUseCase>checkNotNullFromProvides(instance.providesIsProfilePausedUseCase(profileManager));
    }
}
