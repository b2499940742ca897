/*
 * A Dagger factory for ChatLoggerLauncher that needs no dependencies. create() hands out one
 * shared factory, held in a nested holder class that the JVM initialises on first access. get()
 * builds a new ChatLoggerLauncher on every call.
 */
package com.solrolor.chat.logger;

import dagger.internal.Factory;

public final class ChatLoggerLauncher_Factory implements Factory<ChatLoggerLauncher> {

    private static final class InstanceHolder {
        private static final ChatLoggerLauncher_Factory INSTANCE = new ChatLoggerLauncher_Factory();
    }

    @Override // javax.inject.Provider
    public ChatLoggerLauncher get() {
        return newInstance();
    }

    public static ChatLoggerLauncher_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ChatLoggerLauncher newInstance() {
        return new ChatLoggerLauncher();
    }
}
