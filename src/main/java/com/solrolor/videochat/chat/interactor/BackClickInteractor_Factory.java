/*
 * Creates BackClickInteractor objects from providers of the chat reporter, close action and video
 * chat manager. get() resolves all three providers at call time and hands them to newInstance,
 * which calls the interactor constructor.
 */
package com.solrolor.videochat.chat.interactor;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.action.CloseAction;
import com.solrolor.videochat.chat.common.ChatReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackClickInteractor_Factory implements Factory<BackClickInteractor> {
    /**
     * These are held as providers, so their values are fetched on each get() call rather than when
     * the factory is built.
     */
    private final Provider<ChatReporter> chatReporterProvider;

    private final Provider<CloseAction> closeActionProvider;

    private final Provider<VideoChatManager> videoChatManagerProvider;

    public BackClickInteractor_Factory(Provider<ChatReporter> chatReporterProvider,
            Provider<CloseAction> closeActionProvider,
            Provider<VideoChatManager> videoChatManagerProvider) {
        this.chatReporterProvider = chatReporterProvider;
        this.closeActionProvider = closeActionProvider;
        this.videoChatManagerProvider = videoChatManagerProvider;
    }

    /**
     * Queries the providers left to right and returns a fresh interactor each time. An exception
     * from one provider stops the later ones from being called.
     */
    @Override
    public BackClickInteractor get() {
        return newInstance(chatReporterProvider.get(), closeActionProvider.get(), videoChatManagerProvider.get());
    }

    public static BackClickInteractor_Factory create(Provider<ChatReporter> chatReporterProvider,
            Provider<CloseAction> closeActionProvider,
            Provider<VideoChatManager> videoChatManagerProvider) {
        return new BackClickInteractor_Factory(chatReporterProvider, closeActionProvider, videoChatManagerProvider);
    }

    public static BackClickInteractor newInstance(ChatReporter chatReporter, CloseAction closeAction,
            VideoChatManager videoChatManager) {
        return new BackClickInteractor(chatReporter, closeAction, videoChatManager);
    }
}
