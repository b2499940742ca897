/*
 * Makes LikeClickInteractor objects by resolving the LikeRepository provider when get() is called
 * and passing the result to newInstance, which calls the interactor constructor.
 */
package com.solrolor.videochat.chat.interactor;

import com.solrolor.videochat.chat.repository.LikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeClickInteractor_Factory implements Factory<LikeClickInteractor> {
    private final Provider<LikeRepository> likeRepositoryProvider;

    public LikeClickInteractor_Factory(Provider<LikeRepository> likeRepositoryProvider) {
        this.likeRepositoryProvider = likeRepositoryProvider;
    }

    /**
     * A new interactor is built on each call, and the repository it receives is whatever the
     * provider returns at that moment.
     */
    @Override
    public LikeClickInteractor get() {
        return newInstance(likeRepositoryProvider.get());
    }

    public static LikeClickInteractor_Factory create(
            Provider<LikeRepository> likeRepositoryProvider) {
        return new LikeClickInteractor_Factory(likeRepositoryProvider);
    }

    public static LikeClickInteractor newInstance(LikeRepository likeRepository) {
        return new LikeClickInteractor(likeRepository);
    }
}
