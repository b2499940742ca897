/*
 * Builds VideoStreamTypeEventHandler objects from nine providers, one per argument that
 * newInstance passes to the handler constructor. The constructor and the static create method only
 * store the providers. Nothing is resolved until get() runs: it asks every provider for a value
 * and passes the nine results to newInstance, which calls the handler constructor. Callers that
 * already hold all nine objects can call newInstance directly and skip the providers.
 */
package com.solrolor.videochat.chat.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.data.managers.ConfigManager;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.common.ChatReporter;
import com.solrolor.videochat.chat.common.ChatTextProvider;
import com.solrolor.videochat.chat.common.ChatViewBinder;
import com.solrolor.videochat.chat.ui.ChatFragment;
import com.solrolor.videochat.webrtc.common.RTCStreamProcessor;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class VideoStreamTypeEventHandler_Factory implements Factory<VideoStreamTypeEventHandler> {
    /**
     * Each field holds a provider rather than a value, so the object behind it is fetched anew on
     * every get() call. Whether that object is shared between calls depends on whatever supplies
     * the provider.
     */
    private final Provider<ChatFragment> chatFragmentProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<ChatReporter> chatReporterProvider;

    private final Provider<RTCStreamProcessor> streamProcessorProvider;

    private final Provider<VideoChatManager> videoChatManagerProvider;

    private final Provider<ChatTextProvider> chatTextProvider;

    private final Provider<ChatViewBinder> chatViewBinderProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    private final Provider<CompositeDisposable> disposableProvider;

    /**
     * Stores the providers without calling them or checking them for null. A null provider only
     * shows up as a NullPointerException when get() reaches it.
     */
    public VideoStreamTypeEventHandler_Factory(Provider<ChatFragment> chatFragmentProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<ChatReporter> chatReporterProvider,
            Provider<RTCStreamProcessor> streamProcessorProvider,
            Provider<VideoChatManager> videoChatManagerProvider,
            Provider<ChatTextProvider> chatTextProvider,
            Provider<ChatViewBinder> chatViewBinderProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        this.chatFragmentProvider = chatFragmentProvider;
        this.configManagerProvider = configManagerProvider;
        this.chatReporterProvider = chatReporterProvider;
        this.streamProcessorProvider = streamProcessorProvider;
        this.videoChatManagerProvider = videoChatManagerProvider;
        this.chatTextProvider = chatTextProvider;
        this.chatViewBinderProvider = chatViewBinderProvider;
        this.schedulerProvider = schedulerProvider;
        this.disposableProvider = disposableProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are queried in field order, chat
     * fragment first and disposable last. If one throws, the later ones are not called and no
     * handler is built. Each successful call yields a new handler instance.
     */
    @Override
    public VideoStreamTypeEventHandler get() {
        return newInstance(chatFragmentProvider.get(), configManagerProvider.get(), chatReporterProvider.get(), streamProcessorProvider.get(), videoChatManagerProvider.get(), chatTextProvider.get(), chatViewBinderProvider.get(), schedulerProvider.get(), disposableProvider.get());
    }

    /**
     * Returns a new factory wrapping the given providers, with the same effect as calling the
     * constructor.
     */
    public static VideoStreamTypeEventHandler_Factory create(
            Provider<ChatFragment> chatFragmentProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<ChatReporter> chatReporterProvider,
            Provider<RTCStreamProcessor> streamProcessorProvider,
            Provider<VideoChatManager> videoChatManagerProvider,
            Provider<ChatTextProvider> chatTextProvider,
            Provider<ChatViewBinder> chatViewBinderProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> disposableProvider) {
        return new VideoStreamTypeEventHandler_Factory(chatFragmentProvider, configManagerProvider, chatReporterProvider, streamProcessorProvider, videoChatManagerProvider, chatTextProvider, chatViewBinderProvider, schedulerProvider, disposableProvider);
    }

    /**
     * Passes the nine objects to the handler constructor in the order given, without touching any
     * provider, so it can be used where the dependencies are already at hand.
     */
    public static VideoStreamTypeEventHandler newInstance(ChatFragment chatFragment,
            ConfigManager configManager, ChatReporter chatReporter,
            RTCStreamProcessor streamProcessor, VideoChatManager videoChatManager,
            ChatTextProvider chatTextProvider, ChatViewBinder chatViewBinder,
            SchedulerProvider schedulerProvider, CompositeDisposable disposable) {
        return new VideoStreamTypeEventHandler(chatFragment, configManager, chatReporter, streamProcessor, videoChatManager, chatTextProvider, chatViewBinder, schedulerProvider, disposable);
    }
}
