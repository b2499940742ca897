/*
 * Creates ProfileSwipeInteractor objects from providers of the chat reporter, close action and
 * video chat manager. These are the same three dependencies, in the same order, that the
 * back-click interactor factory takes. get() resolves them at call time and passes them to
 * newInstance.
 */
package com.solrolor.videochat.chat.interactor;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.action.CloseAction;
import com.solrolor.videochat.chat.common.ChatReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSwipeInteractor_Factory implements Factory<ProfileSwipeInteractor> {
    /**
     * These fields hold providers, not values: each get() call fetches objects from them, and a
     * null provider fails only at that point.
     */
    private final Provider<ChatReporter> chatReporterProvider;

    private final Provider<CloseAction> closeActionProvider;

    private final Provider<VideoChatManager> videoChatManagerProvider;

    public ProfileSwipeInteractor_Factory(Provider<ChatReporter> chatReporterProvider,
            Provider<CloseAction> closeActionProvider,
            Provider<VideoChatManager> videoChatManagerProvider) {
        this.chatReporterProvider = chatReporterProvider;
        this.closeActionProvider = closeActionProvider;
        this.videoChatManagerProvider = videoChatManagerProvider;
    }

    /**
     * Arguments are evaluated left to right, so the reporter is fetched first and the video chat
     * manager last. Every call returns a new interactor.
     */
    @Override
    public ProfileSwipeInteractor get() {
        return newInstance(chatReporterProvider.get(), closeActionProvider.get(), videoChatManagerProvider.get());
    }

    public static ProfileSwipeInteractor_Factory create(
            Provider<ChatReporter> chatReporterProvider, Provider<CloseAction> closeActionProvider,
            Provider<VideoChatManager> videoChatManagerProvider) {
        return new ProfileSwipeInteractor_Factory(chatReporterProvider, closeActionProvider, videoChatManagerProvider);
    }

    public static ProfileSwipeInteractor newInstance(ChatReporter chatReporter,
            CloseAction closeAction, VideoChatManager videoChatManager) {
        return new ProfileSwipeInteractor(chatReporter, closeAction, videoChatManager);
    }
}
