/*
 * Makes an EnableAudioClickInteractor from a provider of AudioRepository, fetching the repository
 * only when get() is called and passing it to newInstance.
 */
package com.solrolor.videochat.chat.interactor;

import com.solrolor.videochat.chat.repository.AudioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnableAudioClickInteractor_Factory implements Factory<EnableAudioClickInteractor> {
    private final Provider<AudioRepository> audioRepositoryProvider;

    public EnableAudioClickInteractor_Factory(Provider<AudioRepository> audioRepositoryProvider) {
        this.audioRepositoryProvider = audioRepositoryProvider;
    }

    /**
     * Every call asks the provider again and builds a new interactor around the repository it
     * returns.
     */
    @Override
    public EnableAudioClickInteractor get() {
        return newInstance(audioRepositoryProvider.get());
    }

    public static EnableAudioClickInteractor_Factory create(
            Provider<AudioRepository> audioRepositoryProvider) {
        return new EnableAudioClickInteractor_Factory(audioRepositoryProvider);
    }

    /**
     * Lets callers that already hold a repository skip the provider.
     */
    public static EnableAudioClickInteractor newInstance(AudioRepository audioRepository) {
        return new EnableAudioClickInteractor(audioRepository);
    }
}
