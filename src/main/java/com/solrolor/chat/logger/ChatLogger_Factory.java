/*
 * A Dagger factory that builds a ChatLogger from a ProfileManager and a BusProvider. Each get()
 * call reads both providers and passes them to newInstance, which calls the ChatLogger constructor
 * directly, so every call yields a new ChatLogger.
 */
package com.solrolor.chat.logger;

import com.solrolor.bus.BusProvider;
import com.solrolor.data.managers.ProfileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatLogger_Factory implements Factory<ChatLogger> {
    /**
     * The fields are declared bus first, but the constructor, create and newInstance all take the
     * profile manager first.
     */
    private final Provider<BusProvider> busProvider;
    private final Provider<ProfileManager> profileManagerProvider;

    public ChatLogger_Factory(Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider) {
        this.profileManagerProvider = profileManagerProvider;
        this.busProvider = busProvider;
    }

    @Override // javax.inject.Provider
    public ChatLogger get() {
        return newInstance(this.profileManagerProvider.get(), this.busProvider.get());
    }

    public static ChatLogger_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<BusProvider> busProvider) {
        return new ChatLogger_Factory(profileManagerProvider, busProvider);
    }

    public static ChatLogger newInstance(ProfileManager profileManager, BusProvider busProvider) {
        return new ChatLogger(profileManager, busProvider);
    }
}
