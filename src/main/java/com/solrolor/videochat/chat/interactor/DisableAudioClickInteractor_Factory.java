/*
 * Makes a DisableAudioClickInteractor from a provider of AudioRepository, fetching the repository
 * only when get() is called and passing it to newInstance.
 */
package com.solrolor.videochat.chat.interactor;

import com.solrolor.videochat.chat.repository.AudioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisableAudioClickInteractor_Factory implements Factory<DisableAudioClickInteractor> {
    private final Provider<AudioRepository> audioRepositoryProvider;

    public DisableAudioClickInteractor_Factory(Provider<AudioRepository> audioRepositoryProvider) {
        this.audioRepositoryProvider = audioRepositoryProvider;
    }

    /**
     * Every call asks the provider again and builds a new interactor around the repository it
     * returns.
     */
    @Override
    public DisableAudioClickInteractor get() {
        return newInstance(audioRepositoryProvider.get());
    }

    public static DisableAudioClickInteractor_Factory create(
            Provider<AudioRepository> audioRepositoryProvider) {
        return new DisableAudioClickInteractor_Factory(audioRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository skip the provider.
     */
    public static DisableAudioClickInteractor newInstance(AudioRepository audioRepository) {
        return new DisableAudioClickInteractor(audioRepository);
    }
}
