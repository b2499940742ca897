/*
 * Makes LiveMessageMapper objects from a profile manager provider and a chat text provider. get()
 * resolves both, profile manager first, and passes them to newInstance, which calls the mapper
 * constructor.
 */
package com.solrolor.videochat.chat.mapper;

import com.solrolor.data.managers.ProfileManager;
import com.solrolor.videochat.chat.common.ChatTextProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveMessageMapper_Factory implements Factory<LiveMessageMapper> {
    private final Provider<ProfileManager> profileManagerProvider;

    /**
     * Although it has no Provider suffix, this field, like the other one, holds a javax.inject
     * Provider whose get() yields the ChatTextProvider.
     */
    private final Provider<ChatTextProvider> chatTextProvider;

    public LiveMessageMapper_Factory(Provider<ProfileManager> profileManagerProvider,
            Provider<ChatTextProvider> chatTextProvider) {
        this.profileManagerProvider = profileManagerProvider;
        this.chatTextProvider = chatTextProvider;
    }

    @Override
    public LiveMessageMapper get() {
        return newInstance(profileManagerProvider.get(), chatTextProvider.get());
    }

    public static LiveMessageMapper_Factory create(
            Provider<ProfileManager> profileManagerProvider,
            Provider<ChatTextProvider> chatTextProvider) {
        return new LiveMessageMapper_Factory(profileManagerProvider, chatTextProvider);
    }

    /**
     * Builds the mapper directly from objects already in hand, with no providers involved.
     */
    public static LiveMessageMapper newInstance(ProfileManager profileManager,
            ChatTextProvider chatTextProvider) {
        return new LiveMessageMapper(profileManager, chatTextProvider);
    }
}
