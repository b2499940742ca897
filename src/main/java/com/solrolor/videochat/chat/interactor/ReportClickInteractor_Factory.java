/*
 * Builds ReportClickInteractor objects from five providers: the chat fragment, video chat manager,
 * main navigator, dialog launcher and match screenshot repository. The constructor and create only
 * store these. get() fetches one value from each, in field order, and passes them to newInstance,
 * which calls the interactor constructor, so a fresh interactor is made per call.
 */
package com.solrolor.videochat.chat.interactor;

import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.ui.ChatFragment;
import com.solrolor.videochat.main.common.MainNavigator;
import com.solrolor.videochat.main.repository.MatchScreenshotRepository;
import com.solrolor.videochat.ui.VideoChatDialogLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportClickInteractor_Factory implements Factory<ReportClickInteractor> {
    /**
     * The fragment comes through a provider like the others. The interactor therefore gets
     * whatever fragment the provider returns when get() runs, not one fixed when the factory was
     * made.
     */
    private final Provider<ChatFragment> chatFragmentProvider;

    private final Provider<VideoChatManager> videoChatManagerProvider;

    private final Provider<MainNavigator> mainNavigatorProvider;

    private final Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider;

    private final Provider<MatchScreenshotRepository> matchScreenshotRepositoryProvider;

    /**
     * There are no null checks here, so a missing provider surfaces only as a NullPointerException
     * inside get().
     */
    public ReportClickInteractor_Factory(Provider<ChatFragment> chatFragmentProvider,
            Provider<VideoChatManager> videoChatManagerProvider,
            Provider<MainNavigator> mainNavigatorProvider,
            Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider,
            Provider<MatchScreenshotRepository> matchScreenshotRepositoryProvider) {
        this.chatFragmentProvider = chatFragmentProvider;
        this.videoChatManagerProvider = videoChatManagerProvider;
        this.mainNavigatorProvider = mainNavigatorProvider;
        this.videoChatDialogLauncherProvider = videoChatDialogLauncherProvider;
        this.matchScreenshotRepositoryProvider = matchScreenshotRepositoryProvider;
    }

    /**
     * If any provider throws, the ones after it in the argument list are not queried and no
     * interactor is returned.
     */
    @Override
    public ReportClickInteractor get() {
        return newInstance(chatFragmentProvider.get(), videoChatManagerProvider.get(), mainNavigatorProvider.get(), videoChatDialogLauncherProvider.get(), matchScreenshotRepositoryProvider.get());
    }

    public static ReportClickInteractor_Factory create(Provider<ChatFragment> chatFragmentProvider,
            Provider<VideoChatManager> videoChatManagerProvider,
            Provider<MainNavigator> mainNavigatorProvider,
            Provider<VideoChatDialogLauncher> videoChatDialogLauncherProvider,
            Provider<MatchScreenshotRepository> matchScreenshotRepositoryProvider) {
        return new ReportClickInteractor_Factory(chatFragmentProvider, videoChatManagerProvider, mainNavigatorProvider, videoChatDialogLauncherProvider, matchScreenshotRepositoryProvider);
    }

    /**
     * Takes ready objects instead of providers, for callers that already hold all five.
     */
    public static ReportClickInteractor newInstance(ChatFragment chatFragment,
            VideoChatManager videoChatManager, MainNavigator mainNavigator,
            VideoChatDialogLauncher videoChatDialogLauncher,
            MatchScreenshotRepository matchScreenshotRepository) {
        return new ReportClickInteractor(chatFragment, videoChatManager, mainNavigator, videoChatDialogLauncher, matchScreenshotRepository);
    }
}
