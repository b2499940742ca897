/*
 * Creates a LiveMessagesEventHandler from eight dependencies: the ChatFragment, a ProfileManager,
 * a ThriftConnector, a LiveMessagesAdapter, the VideoChatManager, a LiveMessageMapper, a
 * SchedulerProvider and a CompositeDisposable. Each get resolves every provider in that order and
 * passes the results by position to the handler's constructor, producing a new handler each time.
 * There is no null check or module method in between, so the values reach the constructor exactly
 * as the providers return them. create builds a reusable factory from providers, and newInstance
 * builds a handler directly from values.
 */
package com.solrolor.videochat.chat.event;

import com.solrolor.SchedulerProvider;
import com.solrolor.api.ThriftConnector;
import com.solrolor.data.managers.ProfileManager;
import com.solrolor.videochat.VideoChatManager;
import com.solrolor.videochat.chat.mapper.LiveMessageMapper;
import com.solrolor.videochat.chat.ui.ChatFragment;
import com.solrolor.videochat.chat.ui.livemessages.LiveMessagesAdapter;

import dagger.internal.Factory;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class LiveMessagesEventHandler_Factory implements Factory {
  private final Provider chatFragmentProvider;

  private final Provider profileManagerProvider;

  private final Provider thriftConnectorProvider;

  /**
   * The adapter arrives through a provider, so the handler uses whichever adapter instance that
   * binding supplies.
   */
  private final Provider liveMessagesAdapterProvider;

  private final Provider videoChatManagerProvider;

  private final Provider liveMessageMapperProvider;

  private final Provider schedulerProvider;

  private final Provider disposableProvider;

  /**
   * The eight providers are raw and stored in declaration order. Because they all share one type,
   * mixing two of them up still compiles and only surfaces as a ClassCastException in get.
   */
  public LiveMessagesEventHandler_Factory(Provider chatFragmentProvider,
      Provider profileManagerProvider, Provider thriftConnectorProvider,
      Provider liveMessagesAdapterProvider, Provider videoChatManagerProvider,
      Provider liveMessageMapperProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    this.chatFragmentProvider = chatFragmentProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.thriftConnectorProvider = thriftConnectorProvider;
    this.liveMessagesAdapterProvider = liveMessagesAdapterProvider;
    this.videoChatManagerProvider = videoChatManagerProvider;
    this.liveMessageMapperProvider = liveMessageMapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.disposableProvider = disposableProvider;
  }

  @Override
  public LiveMessagesEventHandler get() {
    // Evaluation runs left to right, so the fragment provider runs first and the disposable
    // provider last, and a failing cast stops the call before later providers are asked.
    return newInstance((ChatFragment) chatFragmentProvider.get(), (ProfileManager) profileManagerProvider.get(), (ThriftConnector) thriftConnectorProvider.get(), (LiveMessagesAdapter) liveMessagesAdapterProvider.get(), (VideoChatManager) videoChatManagerProvider.get(), (LiveMessageMapper) liveMessageMapperProvider.get(), (SchedulerProvider) schedulerProvider.get(), (CompositeDisposable) disposableProvider.get());
  }

  public static LiveMessagesEventHandler_Factory create(Provider chatFragmentProvider,
      Provider profileManagerProvider, Provider thriftConnectorProvider,
      Provider liveMessagesAdapterProvider, Provider videoChatManagerProvider,
      Provider liveMessageMapperProvider, Provider schedulerProvider,
      Provider disposableProvider) {
    return new LiveMessagesEventHandler_Factory(chatFragmentProvider, profileManagerProvider, thriftConnectorProvider, liveMessagesAdapterProvider, videoChatManagerProvider, liveMessageMapperProvider, schedulerProvider, disposableProvider);
  }

  public static LiveMessagesEventHandler newInstance(ChatFragment chatFragment,
      ProfileManager profileManager, ThriftConnector thriftConnector,
      LiveMessagesAdapter liveMessagesAdapter, VideoChatManager videoChatManager,
      LiveMessageMapper liveMessageMapper, SchedulerProvider schedulerProvider,
      CompositeDisposable disposable) {
    return new LiveMessagesEventHandler(chatFragment, profileManager, thriftConnector, liveMessagesAdapter, videoChatManager, liveMessageMapper, schedulerProvider, disposable);
  }
}
